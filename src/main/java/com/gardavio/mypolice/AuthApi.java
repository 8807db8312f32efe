package com.gardavio.mypolice;

import com.gardavio.mypolice.model.api.police.oauth.OAuthBearerBody;
import com.gardavio.mypolice.model.api.police.oauth.OAuthBearerToken;
import com.gardavio.mypolice.model.api.police.registration.RegistrationDto;
import com.gardavio.mypolice.model.api.profile.UsernameRequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The endpoints used before a user is signed in: the OAuth token (password and refresh grants),
 * registration, the e-mail check, password reset and the e-mail confirmation resend.
 */
public interface AuthApi {

    @POST("v5/user/oauth/token")
    ApiCall<ApiResponse<OAuthBearerToken>> requestToken(@Body OAuthBearerBody body);

    @POST("v5/user/registration")
    ObservableTask<ApiResponse<EmptyBody>> register(@Body RegistrationDto registrationDto);

    /** 200 when the e-mail is free, 409 duplicate_email when it is taken. */
    @POST("v5/user/username/check")
    ApiCall<ApiResponse<EmptyBody>> checkUsername(@Body UsernameRequestBody body);

    @POST("v5/user/password/reset")
    ApiCall<ApiResponse<EmptyBody>> resetPassword(@Body UsernameRequestBody body);

    @POST("v5/user/verification/email/resend")
    ApiCall<ApiResponse<EmptyBody>> resendEmailConfirmation(@Body UsernameRequestBody body);
}
