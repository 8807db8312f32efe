package com.gardavio.mypolice;

import com.gardavio.mypolice.model.api.profile.ProfileDto;

import java.io.File;

/**
 * After an upload the photo's URL (its last segment is the new photo UUID) and the uploaded file
 * go to PhotoUploadTask, which stores both.
 */
public class AvatarUploadCallback extends RepositoryCallback<ProfileDto> {
    public final File avatar;

    public AvatarUploadCallback(File avatar, SessionListener listener) {
        super(listener);
        this.avatar = avatar;
    }

    @Override
    public void onSaved(ApiResponse<ProfileDto> response) {
        String photoUrl = response.headers().get("Location");
        if (photoUrl == null) {
            photoUrl = String.valueOf(response.body().getPersonalInfoDto().getPhotoUuid());
        }
        if (new PhotoUploadTask(listener, photoUrl, avatar).execute().isSuccessful()) {
            listener.onProfileLoaded();
        } else {
            listener.onProfileError("saving_photo_fail");
        }
    }
}
