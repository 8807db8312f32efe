package com.gardavio.mypolice;

import android.content.Intent;
import android.widget.Toast;

import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.fragment.profile.EditProfileFragment;
import com.gardavio.mypolice.model.api.profile.UsernameRequestBody;

import java.io.File;

/**
 * The profile edit screen's requests: the live e-mail check, and the save, which sends the form,
 * then uploads a picked photo or deletes the removed one on the server.
 */
public class EditProfilePresenter extends BasePresenter<EditProfileFragment> {
    /** The fragment's e-mail check states: no answer yet, free, held by another account. */
    public static final int EMAIL_UNCHECKED = 0;
    public static final int EMAIL_FREE = 1;
    public static final int EMAIL_TAKEN = 2;

    /**
     * Only the answer to the last check reaches the view; earlier ones still running are dropped.
     */
    public void checkUsername(String email) {
        getRequestState().reset();
        ApiCall<ApiResponse<EmptyBody>> call = PoliceApplication.getInstance().getSessionManager().getAuthApi()
                .checkUsername(new UsernameRequestBody(email));
        getDisposables().add(call.observeOn(MainThreadSchedulers.mainThread()).subscribeWith(new ResponseObserver<ApiResponse<EmptyBody>>() {
            @Override
            public void onSuccess(ApiResponse<EmptyBody> response) {
                if (!isViewAvailable()) {
                    return;
                }
                if (response.isSuccessful()) {
                    getView().setEmailCheckState(EMAIL_FREE);
                } else if (response.code() == 409) {
                    getView().setEmailCheckState(EMAIL_TAKEN);
                    getView().showEmailTaken(false);
                } else {
                    getView().setEmailCheckState(EMAIL_UNCHECKED);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (isViewAvailable()) {
                    getView().setEmailCheckState(EMAIL_UNCHECKED);
                }
            }
        }));
    }

    /**
     * The picked image is scaled and compressed into a cache file, which the save uploads.
     */
    public void onImagePicked(Intent data) {
        if (!isViewAvailable() || data == null || data.getData() == null) {
            return;
        }
        File photo = PhotoUtils.compressToCacheFile(data.getData(), getView().getContext());
        if (photo != null) {
            getView().setPhotoFile(photo);
        } else {
            DialogHelper.showToast(getView().getActivity(), R.string.camera_photo_error, Toast.LENGTH_LONG);
        }
    }

    /**
     * Shows the default picture; the stored photo is deleted on the server when the profile is
     * saved.
     */
    public void deletePhoto() {
        if (isViewAvailable()) {
            getView().setDefaultPhoto();
        }
    }

    public void saveProfile() {
        if (!isViewAvailable()) {
            return;
        }
        getView().showProgress();
        repository().updateProfile(getView().buildUpdateRequest(), new ProfileErrorListener() {
            @Override
            public void onComplete() {
                savePhoto();
            }

            @Override
            public void onFailure(String error) {
                onSaveFailed(error);
            }
        });
    }

    public final void savePhoto() {
        if (!isViewAvailable()) {
            return;
        }
        ProfileErrorListener listener = new ProfileErrorListener() {
            @Override
            public void onComplete() {
                onSaved();
            }

            @Override
            public void onFailure(String error) {
                onSaveFailed(error);
            }
        };
        EditProfileFragment view = getView();
        if (view.photoFilePath != null) {
            repository().uploadAvatar(new File(view.photoFilePath), listener);
        } else if (Boolean.TRUE.equals(view.photoDeleted) && repository().getProfile().getPhotoUuid() != null) {
            PoliceApplication.getInstance().getSessionManager().getPoliceApi()
                    .deleteProfilePhoto()
                    .observeOn(MainThreadScheduler.get())
                    .a()
                    .subscribe(new PhotoDeleteCallback(listener));
        } else {
            onSaved();
        }
    }

    /**
     * With nothing left unsaved, going back leaves the screen without asking.
     */
    public final void onSaved() {
        if (!isViewAvailable()) {
            return;
        }
        EditProfileFragment view = getView();
        view.hideProgress();
        view.photoFilePath = null;
        view.photoDeleted = null;
        view.hasChanges = false;
        DialogHelper.showToast(view.getActivity(), R.string.changes_are_saved, Toast.LENGTH_LONG);
        view.navigateBack();
    }

    /**
     * A profile refused or only partly saved: leaving then goes back to the tab's first screen.
     */
    public final void onSaveFailed(String error) {
        if (!isViewAvailable()) {
            return;
        }
        getView().hideProgress();
        getView().profileSaved = false;
        if ("409".equals(error) || "duplicate_email".equals(error)) {
            getView().setEmailCheckState(EMAIL_TAKEN);
            getView().showEmailTaken(true);
        } else {
            ConnectionHelper.showError();
        }
    }

    private static UserProfileRepository repository() {
        return PoliceApplication.getInstance().getSessionManager().getUserProfileRepository();
    }
}
