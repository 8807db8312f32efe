/*
 * Background task that records a new profile photo UUID and imports the downloaded temp file into
 * the photo store. The UUID comes from the photoUrl's last path segment, the profile is saved
 * before the import, and the temp file is deleted afterwards whatever the outcome.
 */
package com.gardavio.mypolice;

import android.util.Log;

import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.model.profile.UserProfile;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

public class PhotoUploadTask extends BaseTask {

    public final String photoUrl;
    public final File tempFile;

    public PhotoUploadTask(
            SessionListener listener,
            String photoUrl,
            File tempFile) {
        super(listener);
        this.photoUrl = photoUrl;
        this.tempFile = tempFile;
    }

    @Override
    public TaskResult execute() {
        // For example, ".../photos/123e4567-e89b-12d3-a456-426614174000" yields that UUID; a last
        // segment that is not a UUID makes fromString throw IllegalArgumentException, which this
        // method does not catch.
        String[] parts = photoUrl.split("/");
        String lastPart = parts[parts.length - 1];
        UUID uuid = UUID.fromString(lastPart);

        UserProfileRepository userProfileRepository = PoliceApplication.getInstance().getSessionManager().userProfileRepository();
        UserProfile userProfile = userProfileRepository.getProfile();
        // The profile gets the new UUID before the file save, so it is updated even when importPhoto
        // fails.
        userProfile.setPhotoUuid(uuid);
        userProfileRepository.setProfile(userProfile);

        try {
            PoliceApplication.getInstance().getSessionManager()
                    .fileManager()
                    .getPhotoStore()
                    .importPhoto(tempFile);

            return TaskResult.success();
        } catch (IOException e) {
            String stackTrace = Log.getStackTraceString(e);
            // An IOException becomes an error result with the code "saving_photo_fail".
            return TaskResult.error("saving_photo_fail");
        } finally {
            // The finally block deletes the temp file on both success and failure.
            boolean deleted = tempFile.delete();
            if (!deleted) {
            }
        }
    }

}
