/*
 * Saves a profile the server sent and brings the stored profile photo in line with it. execute
 * replaces the stored profile and the saved profile date first. It then picks one of three photo
 * cases by comparing the new photo UUID with the old one. Each path calls onProfileLoaded once
 * after its photo work, including a download that fails.
 */
package com.gardavio.mypolice;

import android.util.Log;

import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.model.api.profile.ProfileDto;
import com.gardavio.mypolice.model.profile.UserProfile;

import java.util.Date;
import java.util.UUID;

/**
 * Stores a profile the server sent, with its Last-Modified date, and fetches the profile photo
 * when the stored one is missing or outdated. The listener hears of success once the photo is
 * stored too.
 */
public class ProfileSaveTask {
    public final String lastModified;
    public final ProfileDto profileDto;
    public final SessionListener listener;

    public ProfileSaveTask(String lastModified, ProfileDto profileDto, SessionListener listener) {
        this.lastModified = lastModified;
        this.profileDto = profileDto;
        this.listener = listener;
    }

    public void execute() {
        AppComponent component = PoliceApplication.getInstance().getSessionManager();
        UserProfileRepository repository = component.getProfileRepository();
        // The old profile is read before setProfile overwrites it, so its photo UUID can be
        // compared below.
        UserProfile old = repository.getProfile();
        UserProfile profile = new UserProfile(profileDto);
        repository.setProfile(profile);
        // When parsing the header yields null, 0 is stored as the profile date.
        Date date = new DateFormatter().parse(lastModified, DateFormatType.PREFERENCES.getSecondaryPattern(), true);
        component.getPreferences().setProfileDate(date != null ? date.getTime() : 0L);

        ProfileStorage.ProfilePhotoStore photos = component.getFileManager().getPhotoStore();
        UUID photo = profile.getPhotoUuid();
        if (photo == null) {
            photos.deletePhoto();
            listener.onProfileLoaded();
        } else if (old != null && photo.equals(old.getPhotoUuid()) && photos.getPhotoFile() != null) {
            listener.onProfileLoaded();
        } else {
            // The old file is deleted before the download, so a failed download leaves no photo
            // rather than an outdated one.
            photos.deletePhoto();
            ObservableTask.fromCallable(() -> {
                ApiResponse<EmptyBody> response = component.getPoliceApi().downloadProfilePhoto().execute();
                if (response.isSuccessful()) {
                    try {
                        photos.savePhoto(response.body().byteStream(), response.body().contentLength());
                    } finally {
                        response.body().close();
                    }
                }
                // The status code is returned whether or not the request succeeded, and onResult
                // calls the listener for any code.
                return response.code();
            }).subscribe(new TaskObserver<Integer>() {
                @Override
                public void onResult(Integer code) {
                    listener.onProfileLoaded();
                }

                @Override
                public void failure(Throwable error) {
                    // The profile is stored; only its photo is missing.
                    Log.w("ProfileSaveTask", error);
                    photos.deletePhoto();
                    listener.onProfileLoaded();
                }
            });
        }
    }
}
