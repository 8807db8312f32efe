/*
 * Final class that declares no members and carries no behavior.
 */
package com.gardavio.mypolice;

public final class ViewHelperUtils {
}
