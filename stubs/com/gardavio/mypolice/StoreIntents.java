// Stand-in for Play services' store intents: open a package's page in the Play Store.
package com.gardavio.mypolice;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public final class StoreIntents {
    public static Intent forWearable() {
        return new Intent("com.google.android.clockwork.home.UPDATE_ANDROID_WEAR_ACTION").setPackage("com.google.android.wearable.app");
    }

    public static Intent forPackage(String packageName) {
        return new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", packageName, null));
    }

    public static Intent forPackageWithTag(String packageName, String tag) {
        Uri.Builder uri = Uri.parse("market://details").buildUpon().appendQueryParameter("id", packageName);
        if (!TextUtils.isEmpty(tag)) {
            uri.appendQueryParameter("pcampaignid", tag);
        }
        return new Intent(Intent.ACTION_VIEW, uri.build()).setPackage("com.android.vending").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
