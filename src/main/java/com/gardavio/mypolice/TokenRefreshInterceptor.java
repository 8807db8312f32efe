package com.gardavio.mypolice;

import android.app.Activity;
import android.content.Intent;

import com.gardavio.mypolice.activity.EnterActivity;
import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.model.api.police.oauth.OAuthBearerBody;
import com.gardavio.mypolice.model.api.police.oauth.OAuthBearerToken;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * On a 401 answer, gets new tokens with the refresh token (refresh_token grant) and sends the
 * request once more. A request that fails again after that, or a failed refresh, reaches the
 * caller as the 401.
 */
public final class TokenRefreshInterceptor implements Authenticator {
    /** The token endpoint on a client without this authenticator. */
    public final AuthApi authApi;

    public TokenRefreshInterceptor(AuthApi authApi) {
        this.authApi = authApi;
    }

    @Override
    public synchronized Request authenticate(Route route, Response response) throws IOException {
        if (response.priorResponse() != null) {
            return null;
        }
        UserSession session = PoliceApplication.getInstance().getSessionManager().getTokenStorage();
        String current = ClientFactory.authorization(session);
        if (current != null && !current.equals(response.request().header("Authorization"))) {
            // Another request has refreshed the tokens meanwhile.
            return retry(response, current);
        }
        String refreshToken = session.getRefreshToken();
        if (refreshToken == null) {
            return null;
        }
        OAuthBearerBody body = new OAuthBearerBody.Builder()
                .setClientId(ClientConfig.ClientIdentity.clientId)
                .setClientSecret(ClientConfig.ClientIdentity.clientSecret)
                .setRefreshToken(refreshToken)
                .setGrantType("refresh_token")
                .build();
        OAuthBearerToken token = authApi.requestToken(body).execute().body();
        if (token == null) {
            return null;
        }
        session.setAccessToken(token.getAccessToken());
        session.setRefreshToken(token.getRefreshToken());
        return retry(response, "Bearer " + token.getAccessToken());
    }

    public static Request retry(Response response, String authorization) {
        return response.request().newBuilder().header("Authorization", authorization).build();
    }

    /**
     * Revokes the access token on the server, then clears the tokens, the profile and the other
     * stores of the user, whatever the server answered.
     */
    public static void logoutAfterRevoke() {
        AppComponent component = PoliceApplication.getInstance().getSessionManager();
        String token = component.getTokenStorage().getToken();
        if (token == null) {
            logout(component);
            return;
        }
        component.getPoliceApi().revokeOAuthToken(token).subscribe(new TaskObserver<EmptyBody>() {
            @Override
            public void failure(Throwable error) {
                logout(component);
            }

            @Override
            public void onFinish() {
                logout(component);
            }
        });
    }

    public static void logout(AppComponent component) {
        component.getTokenStorage().clear();
        component.getStorageManager().getUserStorage().clear();
        // The login screen takes the place of the screen the user was on.
        Activity current = PoliceApplication.getInstance().getCurrentActivity();
        if (current != null && !current.isFinishing()) {
            current.startActivity(new Intent(current, EnterActivity.class));
            current.finish();
        }
    }
}
