/*
 * Declares the HTTP endpoints the app calls as a Retrofit interface whose annotations give the
 * method, relative path, headers, path and query values and bodies. Return types vary by endpoint
 * between ApiCall, ObservableTask and plain Call, so Retrofit must be given call adapters that can
 * produce each of them. Several endpoints come in pairs whose second method adds an
 * If-Modified-Since header, letting the server answer not modified instead of resending unchanged
 * data.
 */
package com.gardavio.mypolice;

import com.gardavio.mypolice.model.api.police.answers.AvailabilityStatusBody;
import com.gardavio.mypolice.model.api.police.feedback.FeedbackBody;
import com.gardavio.mypolice.model.api.police.news.NewsApiDto;
import com.gardavio.mypolice.model.api.police.notification.NotificationSettingDto;
import com.gardavio.mypolice.model.api.police.notification.NotificationShortDto;
import com.gardavio.mypolice.model.api.police.phone.CodeDto;
import com.gardavio.mypolice.model.api.police.phone.PhoneDto;
import com.gardavio.mypolice.model.api.police.place.Place;
import com.gardavio.mypolice.model.api.police.rating.RatingDto;
import com.gardavio.mypolice.model.api.police.region.RegionAlias;
import com.gardavio.mypolice.model.api.police.region.RegionAliasWithId;
import com.gardavio.mypolice.model.api.police.settings.SettingsDto;
import com.gardavio.mypolice.model.api.police.sos.EmergencySosDto;
import com.gardavio.mypolice.model.api.police.sos.QuickSosCallDto;
import com.gardavio.mypolice.model.api.police.sos.QuickSosCallWithEventIndexDto;
import com.gardavio.mypolice.model.api.police.sos.SosCallDto;
import com.gardavio.mypolice.model.api.police.sos.SosNumberDto;
import com.gardavio.mypolice.model.api.police.sos.photo.TemporaryFileBody;
import com.gardavio.mypolice.model.api.police.sos.photo.TemporaryFileResponseBody;
import com.gardavio.mypolice.model.api.profile.ChangeLanguageBody;
import com.gardavio.mypolice.model.api.profile.ChangePasswordBody;
import com.gardavio.mypolice.model.api.profile.ProfileDto;
import com.gardavio.mypolice.model.api.profile.ProfileWithSettingsDto;
import com.gardavio.mypolice.model.api.profile.UpdateProfileRequestBody;

import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface PoliceApi {

    /**
     * All three SOS creation methods POST to user/sos with an explicit JSON content type and
     * differ only in body type; each yields a RegionAliasWithId inside ApiResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("user/sos")
    ApiCall<ApiResponse<RegionAliasWithId>> createEmergencySos(@Body EmergencySosDto reviewsErrorDto);

    @Headers("Content-Type: application/json")
    @POST("user/sos")
    ApiCall<ApiResponse<RegionAliasWithId>> createQuickSos(@Body QuickSosCallDto reviewsErrorDto);

    @Headers("Content-Type: application/json")
    @POST("user/sos")
    ApiCall<ApiResponse<RegionAliasWithId>> createQuickSosWithEventIndex(@Body QuickSosCallWithEventIndexDto reviewsErrorDto);

    /**
     * The id fills {id} in the path, so id 42 sends PUT sos/42/location with the SosCallDto as
     * body.
     */
    @Headers("Content-Type: application/json")
    @PUT("sos/{id}/location")
    ApiCall<ApiResponse<EmptyBody>> sendSosLocation(@Path("id") long id, @Body SosCallDto reviewsErrorDto);

    /**
     * The result is the bare SosNumberDto, not wrapped in ApiResponse, so the converter parses it
     * directly.
     */
    @GET("user/config")
    ObservableTask<SosNumberDto> getSosNumbers();

    @PUT("v7/user/me/account/profile")
    ObservableTask<ApiResponse<ProfileDto>> updateProfile(@Body UpdateProfileRequestBody profileRequestBody);

    /**
     * Streaming stops Retrofit from buffering the whole response body in memory; this method
     * returns a plain Call rather than ApiCall or ObservableTask.
     */
    @GET("v7/user/me/account/profile/photo")
    @Streaming
    Call<EmptyBody> downloadProfilePhoto();

    /**
     * The part carries its own name and content, since Retrofit requires a MultipartBody.Part
     * parameter to have no name in the Part annotation.
     */
    @Multipart
    @PUT("v7/user/me/account/profile/photo")
    ObservableTask<ApiResponse<ProfileDto>> uploadProfilePhoto(@Part MultipartBody.Part files);

    @PUT("v7/user/me/account/region")
    @Headers("Content-Type: application/json")
    ObservableTask<ApiResponse<RegionAlias>> updateRegion(@Body RegionAlias regionAlias);

    @Headers("Content-Type: application/json")
    @POST("v1/user/temporary-files")
    ObservableTask<ApiResponse<TemporaryFileResponseBody>> createTemporaryFile(@Body TemporaryFileBody temporaryFileBody);

    @POST("v7/user/me/change-password")
    ObservableTask<ApiResponse<EmptyBody>> changePassword(@Body ChangePasswordBody changePasswordBody);

    /**
     * Sending the last known modification time lets the server skip the body; getAccount below is
     * the same GET without the header.
     */
    @GET("v7/user/me/account")
    ObservableTask<ApiResponse<ProfileDto>> getAccountIfModified(@Header("If-Modified-Since") String ifModifiedSinceHeaderValue);

    @GET("v7/user/me/account")
    ObservableTask<ApiResponse<ProfileDto>> getAccount();

    @DELETE("v7/user/me/account/profile/photo")
    ObservableTask<ApiResponse<EmptyBody>> deleteProfilePhoto();

    @DELETE("v7/user/me/account")
    ObservableTask<ApiResponse<EmptyBody>> deleteAccount();

    @GET("v7/user/me")
    ObservableTask<ApiResponse<ProfileWithSettingsDto>> getUserWithSettings();

    @GET("v7/user/me/settings")
    ApiCall<ApiResponse<SettingsDto>> getSettings();

    @Headers("Content-Type: application/json")
    @PUT("v7/user/me/settings/notifications")
    ApiCall<ApiResponse<SettingsDto>> updateNotificationSettings(@Body NotificationSettingDto notificationSettingDto);

    @Headers("Content-Type: application/json")
    @POST("v5/user/feedback")
    ApiCall<ApiResponse<EmptyBody>> sendFeedback(@Body FeedbackBody feedbackBody);

    /**
     * No explicit Content-Type header here, so the converter's request body sets it, as with
     * changePassword and updateProfile.
     */
    @PUT("v7/user/me/settings/language")
    ApiCall<ApiResponse<SettingsDto>> changeLanguage(@Body ChangeLanguageBody changeLanguageBody);

    /**
     * The locale argument is sent as the kind query parameter; Retrofit omits a query parameter
     * whose value is null, so getNotifications(null, x) sends no sent_after.
     */
    @GET("v5/user/notifications")
    ApiCall<List<NotificationShortDto>> getNotifications(@Query("sent_after") Long sentAfter,
                                                         @Query("kind") String locale);

    /**
     * Same request as getNotifications plus If-Modified-Since; both return a bare list, not an
     * ApiResponse.
     */
    @GET("v5/user/notifications")
    ApiCall<List<NotificationShortDto>> getNotificationsIfModified(@Query("sent_after") Long sentAfter,
                                                         @Query("kind") String locale,
                                                         @Header("If-Modified-Since") String ifModifiedSince);



    @POST("v4/user/rating")
    ApiCall<ApiResponse<RegionAlias>> submitRating(@Body RatingDto ratingDto);

    @PUT("v4/user/profile/phone")
    ApiCall<ApiResponse<EmptyBody>> updatePhone(@Body PhoneDto phoneDto);

    @POST("v4/user/verification/phone/resend")
    ApiCall<ApiResponse<EmptyBody>> resendPhoneVerification();

    @POST("v4/user/verification/phone")
    ApiCall<ApiResponse<EmptyBody>> verifyPhone(@Body CodeDto codeDto);

    @GET("v4/user/sos/quick/allowability")
    ApiCall<AvailabilityStatusBody> getQuickSosAvailability();

    /**
     * Retrofit URL-encodes path values by default, so reserved characters in the token are escaped
     * instead of splitting the path.
     */
    @DELETE("v5/user/oauth/token/{token}")
    ApiCall<EmptyBody> revokeOAuthToken(@Path("token") String token);

    /**
     * Region travels as a header; the nullable bounds and paging values are dropped when null, so
     * offset 20, limit 10 and no dates give v5/user/news?offset=20&limit=10.
     */
    @GET("v5/user/news")
    ObservableTask<ApiResponse<List<NewsApiDto>>> getNews(@Header("Region") String region,
                                                          @Query("updated_from") Long updatedFrom,
                                                          @Query("updated_to") Long updatedTo,
                                                          @Query("offset") Integer offset,
                                                          @Query("limit") Integer limit);

    /**
     * Here the header comes before the query values, so the argument order differs from getNews
     * beyond the added value.
     */
    @GET("v5/user/news")
    ObservableTask<ApiResponse<List<NewsApiDto>>> getNewsIfModified(@Header("Region") String region,
                                                                    @Header("If-Modified-Since") String ifModifiedSinceHeaderValue,
                                                                    @Query("updated_from") Long updatedFrom,
                                                                    @Query("updated_to") Long updatedTo,
                                                                    @Query("offset") Integer offset,
                                                                    @Query("limit") Integer limit);

    /**
     * Region again goes as a header; getPlacesIfModified is this GET plus If-Modified-Since.
     */
    @GET("user/places")
    ObservableTask<ApiResponse<List<Place>>> getPlaces(@Header("Region") String region);

    @GET("user/places")
    ObservableTask<ApiResponse<List<Place>>> getPlacesIfModified(@Header("Region") String region,
                                                                 @Header("If-Modified-Since") String ifModifiedSinceHeaderValue);

    /**
     * To Retrofit these are ordinary request headers, each carrying 30000; they set no timeout by
     * themselves, so their effect depends on whatever reads them.
     */
    @Multipart
    @Headers({"CONNECT_TIMEOUT:30000",
            "READ_TIMEOUT:30000",
            "WRITE_TIMEOUT:30000"})
    @PUT("v1/user/temporary-files/{uuid}")
    ObservableTask<ApiResponse<TemporaryFileResponseBody>> uploadTemporaryFile(@Path("uuid") String uuid, @Part MultipartBody.Part file);

}
