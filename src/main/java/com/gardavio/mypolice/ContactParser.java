package com.gardavio.mypolice;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

/**
 * Reads the name and number of a phone picked in the contacts app.
 */
public class ContactParser {

    /**
     * Null when the pick has no number or can't be read.
     */
    public ContactResult parse(Intent data, ContentResolver resolver) {
        if (data == null || data.getData() == null) {
            return null;
        }
        String[] columns = {ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
        try (Cursor cursor = resolver.query(data.getData(), columns, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !TextUtils.isEmpty(cursor.getString(0))) {
                return new ContactResult(cursor.getString(1), cursor.getString(0));
            }
        } catch (RuntimeException e) {
            // No access to the contact, or not a phone uri.
        }
        return null;
    }

    public static class ContactResult {
        public final String name;
        public final String phoneNumber;

        public ContactResult(String name, String phoneNumber) {
            this.name = name;
            this.phoneNumber = phoneNumber;
        }

        public String getName() {
            return name;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getPhone() {
            return phoneNumber;
        }
    }
}
