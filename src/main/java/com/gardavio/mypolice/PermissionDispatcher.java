/*
 * Forwards a permission answer unchanged to PermissionResultDispatcher, which hands it to the
 * waiting request that matches.
 */
package com.gardavio.mypolice;

/**
 * The registration screen's name for PermissionResultDispatcher.onRequestPermissionsResult.
 */
public final class PermissionDispatcher {

    public static void dispatch(String[] permissions, int[] grantResults) {
        PermissionResultDispatcher.onRequestPermissionsResult(permissions, grantResults);
    }
}
