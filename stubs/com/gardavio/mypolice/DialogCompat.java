// Stand-in for androidx AlertDialog under its renamed name: its Builder wraps android.app.AlertDialog.Builder.
package com.gardavio.mypolice;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

public class DialogCompat {

    public static class Builder {
        final AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public Builder(Context context, int themeResId) {
            builder = new AlertDialog.Builder(context, themeResId);
        }

        public Builder setView(View view) {
            builder.setView(view);
            return this;
        }

        /**
         * Gives the platform AlertDialog; the androidx Builder gives its own AlertDialog class.
         */
        public AlertDialog create() {
            return builder.create();
        }
    }
}
