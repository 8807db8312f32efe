// Stand-in for Play services' stats helpers: package names as a wake-lock event records them (none as null).
package com.gardavio.mypolice;

import android.text.TextUtils;

import java.util.List;

public final class StatsUtils {
    public static List<String> toPackageList(List<String> packages) {
        return packages == null || packages.isEmpty() ? null : packages;
    }

    public static String toPackageName(String packageName) {
        return TextUtils.isEmpty(packageName) ? null : packageName;
    }
}
