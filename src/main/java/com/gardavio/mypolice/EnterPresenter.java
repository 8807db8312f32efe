/*
 * Drives the password login screen. login makes a fresh key pair and sends the credentials and
 * encoded public key as a password-grant token request, and a LoginObserver handles the reply on
 * the main thread. A token body leads storeTokens to decrypt the returned session key and IV with
 * the private key and store them with both tokens, after which onSuccess clears user storage and
 * fetches the profile before the view moves on. An error body is mapped to an OAuthError, and
 * onError picks a dialog by its code. View calls are guarded by isViewAvailable because replies
 * can arrive after the fragment is gone.
 */
package com.gardavio.mypolice;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.fragment.dialog.UserBlockDialog;
import com.gardavio.mypolice.fragment.dialog.VerificationDialog;
import com.gardavio.mypolice.fragment.enter.DoubleConfirmationDialog;
import com.gardavio.mypolice.fragment.enter.EmailConfirmationDialog;
import com.gardavio.mypolice.fragment.enter.EnterFragment;
import com.gardavio.mypolice.fragment.enter.InvalidGrantDialog;
import com.gardavio.mypolice.model.api.police.oauth.OAuthBearerBody;
import com.gardavio.mypolice.model.api.police.oauth.OAuthBearerToken;
import com.gardavio.mypolice.model.api.police.oauth.OAuthError;
import com.gardavio.mypolice.service.RegistrationIntentService;

import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class EnterPresenter extends BasePresenter<EnterFragment> {
    /**
     * Carries the key pair and username of one login attempt, so the reply handler can decrypt the
     * key material and name the user in the email dialog.
     */
    public class LoginObserver extends ResponseObserver<ApiResponse<OAuthBearerToken>> {
        public String username;
        public KeyPair keyPair;

        public LoginObserver(final KeyPair keyPair, final String username) {
            this.keyPair = keyPair;
            this.username = username;
        }

        /**
         * Re-enables the login button first, then branches on the reply: a body is success, an
         * error body holds an OAuth error, and neither falls back to the generic connection error.
         */
        @Override
        public void check(final ApiResponse<OAuthBearerToken> successResponse) {
            if(!isViewAvailable()) {
                return;
            }

            getView().setLogInButtonEnabled(true);

            if(successResponse.body() != null) {
                storeTokens(successResponse.body());
            }
            else if(successResponse.errorBody() != null) {
                getView().hideProgress();
                // The Authorization header of the failed response is saved before parsing, so it
                // is stored even when the error body cannot be read.
                PoliceApplication.getInstance().getSessionManager().getTokenStorage().setAuthorizationHeader(successResponse.headers().get("Authorization"));

                try {
                    final OAuthError error = new JsonMapper().fromJson(successResponse.errorBody().string(), OAuthError.class);

                    // onError runs inside this try, so any exception it throws, for example from a
                    // missing error code, also ends in the generic connection error.
                    EnterPresenter.this.onError(error, username);
                } catch(final Exception ex) {
                    ConnectionHelper.showError();
                }
            }
            else {
                getView().hideProgress();
                ConnectionHelper.showError();
            }
        }

        /**
         * Transport failures have no body to parse, so they only undo the progress state and show
         * the generic error.
         */
        @Override
        public void failure(final Throwable throwable) {
            if(!isViewAvailable()) {
                return;
            }

            getView().hideProgress();
            getView().setLogInButtonEnabled(true);

            ConnectionHelper.showError();
        }

        /**
         * Both values must decrypt for anything to be stored. If decryptKey throws, decryptIv is
         * not attempted, one of the two stays null, and the security error is shown instead.
         */
        public final void storeTokens(final OAuthBearerToken bearerToken) {
            SecretKey encryptKey = null;
            IvParameterSpec iv = null;

            // The session key and IV arrive encrypted with the generated public key
            try {
                encryptKey = CipherUtil.decryptKey(bearerToken.getEncryptionKey(), keyPair.getPrivate());
                iv = CipherUtil.decryptIv(bearerToken.getInitialVector(), keyPair.getPrivate());
            } catch (final IllegalBlockSizeException|InvalidKeyException|NoSuchAlgorithmException|NoSuchPaddingException|BadPaddingException ex) {
                Log.getStackTraceString(ex);
            }

            // The key pair serves a single reply, and each login call builds a new observer with
            // its own pair.
            keyPair = null;

            if(encryptKey != null && iv != null) {
                final AppComponent component = PoliceApplication.getInstance().getSessionManager();

                // The two tokens, the key and the IV are written together here, so this path never
                // stores the tokens without their matching key material.
                component.getTokenStorage().setAccessToken(bearerToken.getAccessToken());
                component.getTokenStorage().setRefreshToken(bearerToken.getRefreshToken());
                component.getTokenStorage().setEncryptionKey(Base64Codec.encode(encryptKey));
                component.getTokenStorage().setInitialVector(Base64Codec.encode(iv));

                EnterPresenter.this.onSuccess();
            }
            else {
                getView().hideProgress();
                getView().showSecurityError();
            }
        }
    }

    /**
     * Progress is shown before key generation. If generation or encoding fails, no request is
     * sent, and the view gets the security error with its button re-enabled.
     */
    @SuppressLint("MissingPermission")
    public void login(final String username, final String password) {
        if(isViewAvailable()) {
            getView().showProgress();
        }

        final KeyPair keyPair;
        final String publicKey;

        try {
            keyPair = KeyPairUtil.generateKeyPair();
            publicKey = KeyPairUtil.encodePublicKey(keyPair.getPublic());
        } catch (final NoSuchAlgorithmException|InvalidKeySpecException ex) {
            Log.getStackTraceString(ex);

            if(isViewAvailable()) {
                getView().hideProgress();
                getView().showSecurityError();
                getView().setLogInButtonEnabled(true);
            }

            return;
        }

        // The encoded public key goes with the credentials so the server can return the session
        // key and IV encrypted under it, which is the form storeTokens decrypts.
        final OAuthBearerBody body = new OAuthBearerBody.Builder()
                                               .setClientId(ClientConfig.ClientIdentity.clientId)
                                               .setClientSecret("YOUR_CLIENT_SECRET")
                                               .setDeviceIdentifier(DeviceIdentity.getDeviceId(PoliceApplication.getInstance().getApplicationContext()))
                                               .setGcmToken(RegistrationIntentService.getToken())
                                               .setUsername(username)
                                               .setPassword(password)
                                               .setPublicKey(publicKey)
                                               .setGrantType("password")
                                               .build();

        final ApiCall<ApiResponse<OAuthBearerToken>> call = PoliceApplication.getInstance().getSessionManager().getAuthApi().requestToken(body);
        // Results are observed on the main thread because the observer touches the view, and the
        // subscription is kept in the presenter's disposables.
        getDisposables().add(call.observeOn(SchedulerProvider.mainThread()).subscribeWith(new LoginObserver(keyPair, username)));
    }

    /**
     * Stored user data is cleared before the new profile is fetched. Progress stays visible until
     * ProfileSessionListener ends it.
     */
    public final void onSuccess() {
        PoliceApplication.getInstance().getSessionManager().getStorageManager().getUserStorage().clear();

        PoliceApplication.getInstance().getSessionManager().getProfileManager().fetchProfile(new ProfileSessionListener());
    }

    /**
     * On completion it opens the next screen. On failure it only hides progress, leaving the user
     * on the login screen with the new tokens already stored.
     */
    private class ProfileSessionListener implements SessionListener {
        @Override
        public void onComplete() {
            if(isViewAvailable()) {
                getView().openNextScreen();
                getView().hideProgress();
            }
        }

        @Override
        public void onFailure(final String s) {
            if(isViewAvailable()) {
                getView().hideProgress();
            }
        }
    }

    /**
     * Each known error code maps to one dialog, and blocked_account and blocked_device share the
     * block dialog. A null error or an unknown code shows the generic connection error.
     */
    public final void onError(final OAuthError error, final String username) {
        if(error == null) {
            if(isViewAvailable()) {
                ConnectionHelper.showError();
            }
        }
        else if(error.getError().equals("invalid_grant")) {
            showInvalidGrantDialog();
        }
        else if(error.getError().equals("email_is_non_confirmed")) {
            showEmailConfirmationDialog(username);
        }
        else if(error.getError().equals("blocked_account") || error.getError().equals("blocked_device")) {
            showUserBlockDialog();
        }
        else if(error.getError().equals("non_confirmed_account")) {
            showVerificationDialog();
        }
        else if(error.getError().equals("ambiguous_identification")) {
            showDoubleConfirmationDialog();
        }
        else {
            if(isViewAvailable()) {
                ConnectionHelper.showError();
            }
        }
    }

    /**
     * Like the other simple dialogs, it is shown through the fragment's child fragment manager and
     * skipped when the view is gone.
     */
    public final void showDoubleConfirmationDialog() {
        if(isViewAvailable()) {
            final DoubleConfirmationDialog dialog = new DoubleConfirmationDialog();
            DialogHelper.show(getView().getChildFragmentManager(), dialog, getView().getActivity());
        }
    }

    public final void showInvalidGrantDialog() {
        if(isViewAvailable()) {
            final InvalidGrantDialog dialog = new InvalidGrantDialog();
            DialogHelper.show(getView().getChildFragmentManager(), dialog, getView().getActivity());
        }
    }

    /**
     * The username is used as the email address, both in the message text and as a dialog
     * argument. Unlike the other dialogs, it goes through the fragment's own fragment manager and
     * targets the login fragment with request code 200, so its result can come back there.
     */
    public final void showEmailConfirmationDialog(final String email) {
        if(isViewAvailable()) {
            final Fragment dialog = EmailConfirmationDialog.newInstance(getView().getString(R.string.email_sent_message, email),
                                                                        email);
            dialog.setTargetFragment(getView(), 200);
            DialogHelper.show(getView().getFragmentManager(), dialog, getView().getActivity());
        }
    }

    public final void showUserBlockDialog() {
        if(isViewAvailable()) {
            final UserBlockDialog dialog = new UserBlockDialog();
            DialogHelper.show(getView().getChildFragmentManager(), dialog, getView().getActivity());
        }
    }

    public final void showVerificationDialog() {
        if(isViewAvailable()) {
            final VerificationDialog dialog = new VerificationDialog();
            DialogHelper.show(getView().getChildFragmentManager(), dialog, getView().getActivity());
        }
    }

}
