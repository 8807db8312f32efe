/*
 * Exposes an Android account authenticator through a bound service so the system account manager
 * can add this app's account type. onCreate builds the authenticator, and onBind returns its
 * binder only for the authenticator action. Of the authenticator callbacks only addAccount does
 * work: it answers with an intent that opens the splash screen, and every other callback returns
 * null.
 */
package com.gardavio.mypolice.service.syncaccount;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.gardavio.mypolice.activity.SplashScreenActivity;

public class AccountAuthenticatorService extends Service {
    public AccountAuthenticator authenticator;

    @Override
    public IBinder onBind(Intent intent) {
        IBinder ret = null;
        // Any other action gets a null binder, so only the account framework's authenticator bind
        // succeeds.
        if (intent.getAction().equals(AccountManager.ACTION_AUTHENTICATOR_INTENT)) {
            ret = authenticator.getIBinder();
        }
        return ret;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        authenticator = new AccountAuthenticator(this);
    }

    public static class AccountAuthenticator extends AbstractAccountAuthenticator {
        /**
         * Kept so addAccount can build an explicit intent to the splash screen.
         */
        public Context context;

        public AccountAuthenticator(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
            return null;
        }

        @Override
        public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) {
            final Bundle bundle = new Bundle();

            final Intent intent = new Intent(context, SplashScreenActivity.class);

            // The response travels with the intent so the launched activity can report the outcome
            // back to the account manager.
            intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
            // Returning KEY_INTENT instead of account data tells the account manager to start this
            // activity to finish adding the account.
            bundle.putParcelable(AccountManager.KEY_INTENT, intent);
            return bundle;
        }

        @Override
        public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
            return null;
        }

        @Override
        public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
            return null;
        }

        @Override
        public String getAuthTokenLabel(String authTokenType) {
            return null;
        }

        @Override
        public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
            return null;
        }

        @Override
        public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
            return null;
        }
    }
}
