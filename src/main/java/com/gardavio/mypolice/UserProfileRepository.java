package com.gardavio.mypolice;

import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.model.api.police.registration.RegistrationDto;
import com.gardavio.mypolice.model.api.profile.ChangeLanguageBody;
import com.gardavio.mypolice.model.api.profile.ChangePasswordBody;
import com.gardavio.mypolice.model.api.profile.ProfileDto;
import com.gardavio.mypolice.model.api.profile.UpdateProfileRequestBody;
import com.gardavio.mypolice.model.profile.UserProfile;

import java.io.File;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Repository class that memory caches {@link UserProfile} instances retrieved from a data source.
 */
public class UserProfileRepository {

    /**
     * volatile makes writes visible across threads. The null check and load in getProfile are not
     * atomic, so concurrent first calls may each load and the last write wins.
     */
    public volatile UserProfile cachedProfile;
    public final ProfileStorage dataSource;

    public UserProfileRepository(ProfileStorage dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Gets the user profile from the memory cache or, if it's missing, loads it from the data source.
     *
     * @return the profile
     */
    public UserProfile getProfile() {
        // The field is null at first and after clearProfile, so the next read loads from storage.
        // If loadProfile returns null, every call loads again.
        if (cachedProfile == null) {
            cachedProfile = dataSource.loadProfile();
        }
        return cachedProfile;
    }

    /**
     * Fetches the user profile from the server.
     *
     * @param responseCallback the callback to be notified upon completion
     */
    public void fetchProfile(final SessionListener responseCallback) {
        // Only fetchProfile and loadProfile add the 10-second step tied to MainThreadScheduler;
        // the other requests here leave it out.
        PoliceApplication.getInstance().getSessionManager()
                .getPoliceApi()
                .getUserWithSettings()
                .observeOn(MainThreadScheduler.get())
                .timeout(10L, TimeUnit.SECONDS, MainThreadScheduler.get())
                .a()
                .subscribe(new ProfileLoadCallback(responseCallback));
    }

    /**
     * Clears the stored profile and the memory cache.
     */
    public void clearProfile() {
        // Storage is cleared first. Clearing the cache first would let a getProfile in between
        // reload the old stored profile.
        dataSource.clearProfile();
        cachedProfile = null;
    }

    /**
     * Stores the target user profile locally
     *
     * @param profile the target profile
     */
    public void setProfile(UserProfile profile) {
        // The profile is saved before it is cached, so a save that throws leaves the previous
        // cached profile in place.
        dataSource.saveProfile(profile);
        cachedProfile = profile;
    }

    /**
     * Loads the user profile from the server, passing the stored timestamp when there is one.
     *
     * @param useCached when true, requests the profile without the stored timestamp
     * @param listener  callback telling if the fetch has been successful
     */
    public void loadProfile(boolean useCached, final SessionListener listener) {
        final AppComponent sessionManager = PoliceApplication.getInstance().getSessionManager();
        // A value of 0 means no timestamp is stored, and the request is then sent without a date.
        long lastResetTs = sessionManager.getPreferences().getProfileDate();
        ObservableTask<ApiResponse<ProfileDto>> profileObservable;
        if (useCached || lastResetTs == 0) {
            profileObservable = sessionManager.getPoliceApi().getAccount();
        } else {
            Date date = new Date(lastResetTs);
            // The timestamp is formatted with the PREFERENCES primary pattern before it is sent.
            String formatDate = new DateFormatter().format(date, DateFormatType.PREFERENCES.getPrimaryPattern());
            profileObservable = sessionManager.getPoliceApi().getAccountIfModified(formatDate);
        }

        profileObservable.observeOn(MainThreadScheduler.get())
                .timeout(10L, TimeUnit.SECONDS, MainThreadScheduler.get())
                .a()
                .subscribe(new ProfileSyncCallback(listener));
    }

    /**
     * Fetches application settings.
     */
    public void fetchSettings() {
        // Unlike the other requests, this one and changeLanguage skip the trailing a() step before
        // subscribing.
        PoliceApplication.getInstance()
                .getSessionManager()
                .getPoliceApi()
                .getSettings()
                .observeOn(MainThreadScheduler.get())
                .subscribe(new SettingsResponseCallback());
    }

    /**
     * Sends the body and reports through ProfileUpdateCallback. The in-memory profile is not
     * touched here.
     */
    public void updateProfile(UpdateProfileRequestBody profile, final ProfileErrorListener listener) {
        PoliceApplication.getInstance()
                .getSessionManager()
                .getPoliceApi()
                .updateProfile(profile)
                .observeOn(MainThreadScheduler.get())
                .a()
                .subscribe(new ProfileUpdateCallback(listener));
    }

    /**
     * Sends a request to the server to change the password of the current user.
     *
     * @param oldPassword the old password
     * @param newPassword the new password
     * @param listener    callback telling if the request has been successful
     */
    public void changePassword(String oldPassword, String newPassword, final ProfileErrorListener listener) {

        PoliceApplication.getInstance()
                .getSessionManager()
                .getPoliceApi()
                .changePassword(new ChangePasswordBody(oldPassword, newPassword))
                .observeOn(MainThreadScheduler.get())
                .a()
                .subscribe(new PasswordChangeCallback(listener));
    }


    /**
     * Uploads a file to the server.
     *
     * @param avatar   is a file to upload
     * @param listener is a callback that should be called when uploading is complete.
     */
    public void uploadAvatar(File avatar, final ProfileErrorListener listener) {
        // Sent as a multipart part named "file", with the file's own name as the filename.
        final RequestBody mFile = RequestBody.create(MediaType.parse("multipart/form-data"), avatar);
        MultipartBody.Part avatarFile = MultipartBody.Part.createFormData("file", avatar.getName(), mFile);

        PoliceApplication.getInstance()
                .getSessionManager()
                .getPoliceApi()
                .uploadProfilePhoto(avatarFile)
                .observeOn(MainThreadScheduler.get())
                .a()
                .subscribe(new AvatarUploadCallback(avatar, listener));
    }

    /**
     * Deletes account
     *
     * @param listener is a callback that should be called when the request is complete.
     */
    public void deleteAccount(final ProfileErrorListener listener) {
        PoliceApplication.getInstance()
                .getSessionManager()
                .getPoliceApi()
                .deleteAccount()
                .observeOn(MainThreadScheduler.get())
                .a()
                .subscribe(new AccountDeleteCallback(listener));
    }

    /**
     * Goes through the AuthApi instead of the PoliceApi, unlike the other requests here.
     */
    public void register(RegistrationDto dto, final SessionListener listener) {
        PoliceApplication.getInstance()
                .getSessionManager()
                .getAuthApi()
                .register(dto)
                .observeOn(MainThreadScheduler.get())
                .a()
                .subscribe(new RegistrationCallback(listener));
    }

    public void changeLanguage(final String lang, final ProfileErrorListener listener) {
        PoliceApplication.getInstance()
                .getSessionManager()
                .getPoliceApi()
                .changeLanguage(new ChangeLanguageBody(lang))
                .observeOn(MainThreadScheduler.get())
                .subscribe(new LanguageChangeCallback(listener));
    }

    // The names other callers use for the members above.

    public UserProfile getCurrentProfile() {
        return getProfile();
    }

    public UserProfile getUserProfile() {
        return getProfile();
    }

    public UserProfile getCurrentUser() {
        return getProfile();
    }

    public UserProfile getUser() {
        return getProfile();
    }

    /**
     * Brings the stored profile up to date with the server, if it changed there.
     */
    public void refreshUser() {
        loadProfile(false, new SessionListener() {
        });
    }
}
