package com.gardavio.mypolice;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

/**
 * Finds the name under which a phone number is saved in the contacts (READ_CONTACTS needed).
 */
public final class ContactNameFormatter {

    private ContactNameFormatter() {
    }

    /**
     * Null for an empty number, a number no contact has, or no context.
     */
    public static String getContactName(String phone, Context context) {
        if (context == null || phone == null || phone.trim().isEmpty()) {
            return null;
        }
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phone));
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }
}
