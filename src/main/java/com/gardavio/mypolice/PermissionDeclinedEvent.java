/*
 * Analytics event for a runtime permission the user declined. getParams turns the Android
 * permission string into a short label and stores it under permission_name. A permission with no
 * label produces no parameters at all.
 */
package com.gardavio.mypolice;

import android.Manifest;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PermissionDeclinedEvent extends BaseEvent {
    public String permissionName;

    public PermissionDeclinedEvent(String permissionName) {
        this.permissionName = permissionName;
    }

    @Nullable
    @Override
    public Bundle getParams() {
        // This null check is needed because the string switch in mapPermissionName would throw on
        // null.
        if(permissionName == null) {
            return null;
        }
        final String name = mapPermissionName(permissionName);
        if(name != null) {
            Bundle result = new Bundle();
            result.putString("permission_name", name);
            return result;
        }
        return null;
    }

    @Nullable
    public final String mapPermissionName(@NonNull String permission) {
        String permissionName = null;
        // Only four permissions have labels; for example, ACCESS_FINE_LOCATION becomes location.
        // Any other string falls through and returns null.
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
                permissionName = "location";
                break;
            case Manifest.permission.READ_CONTACTS:
                permissionName = "read_contacts";
                break;
            case Manifest.permission.CALL_PHONE:
                permissionName = "call_phone";
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                permissionName = "write_external_storage";
                break;
        }
        return permissionName;
    }

    @NonNull
    @Override
    public String getName() {
        return "permission_declined";
    }
}
