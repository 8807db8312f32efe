/*
 * Saves a friend's phone and optional name into the user profile, then moves on to the
 * location-sending dialog after both completion and failure. setFriendName stores a name in
 * pendingName beforehand, and submitProfile reads it, edits the profile in place, sends it and
 * reacts in the listener. The view is checked for attachment before each use because the callback
 * can arrive after the dialog has gone.
 */
package com.gardavio.mypolice;

import com.gardavio.mypolice.activity.PoliceBaseActivity;
import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.fragment.dialog.AskFriendDataDialogFragment;
import com.gardavio.mypolice.fragment.dialog.SendLocationDialogFragment;
import com.gardavio.mypolice.model.api.profile.UpdateProfileRequestBody;
import com.gardavio.mypolice.model.profile.UserProfile;

public class AskFriendDataPresenter extends BasePresenter<AskFriendDataDialogFragment> {

    /**
     * Null keeps the friend's current name; a longer value is cut to 100 characters when
     * submitted.
     */
    public String pendingName;

    //Set new name for the friend
    public void setFriendName(String name) {
        this.pendingName = name;
    }

    //Change friend's name and phone
    public void submitProfile(final String phone) {
        AppComponent sessionManager = PoliceApplication.getInstance().getSessionManager();
        if (isViewAttached()) {
            getView().setOkEnabled(false);
            getView().showLoading();
        }

        // The current friend values are kept so onFailure can write them back, because the edits
        // below go straight onto this profile object.
        final UserProfile profile = sessionManager.getProfileRepository().getProfile();
        final String oldName = profile.getFriend().getName();
        final String oldPhone = profile.getFriend().getPhone();

        profile.getFriend().setPhone(phone);
        if (pendingName != null) {
            // Example: a 150-character name becomes its first 100 characters, and pendingName
            // keeps the shortened value for any later call.
            if (pendingName.length() > 100) {
                pendingName = pendingName.substring(0, 100);
            }
            profile.getFriend().setName(pendingName);
        }


        ProfileErrorListener profileChangeListener = new ProfileErrorListener() {
            @Override
            public void onComplete() {
                SendLocationDialogFragment dialog = new SendLocationDialogFragment();
                // Loading state and the OK button are reset only while the view is attached and
                // still has an activity.
                if (isViewAttached()) {
                    AskFriendDataDialogFragment askFriend = getView();
                    PoliceBaseActivity activity = (PoliceBaseActivity) askFriend.getActivity();
                    if (activity != null) {
                        dialog.setActivity(activity);
                        DialogHelper.showDialog(activity.getSupportFragmentManager(), dialog, activity);
                        getView().hideLoading();
                        getView().setOkEnabled(true);
                        getView().dismiss();
                    }
                }
            }

            @Override
            public void onFailure(String reason) {
                // Rolls the in-memory friend back; the dialog steps after it match onComplete, so
                // the user moves on either way.
                profile.getFriend().setPhone(oldPhone);
                profile.getFriend().setName(oldName);
                SendLocationDialogFragment dialog = new SendLocationDialogFragment();
                if (isViewAttached()) {
                    AskFriendDataDialogFragment askFriend = getView();
                    PoliceBaseActivity activity = (PoliceBaseActivity) askFriend.getActivity();
                    if (activity != null) {
                        dialog.setActivity(activity);
                        DialogHelper.showDialog(activity.getSupportFragmentManager(), dialog, activity);
                        getView().hideLoading();
                        getView().setOkEnabled(true);
                        getView().dismiss();
                    }
                }
            }
        };


        sessionManager.getProfileRepository().updateProfile(new UpdateProfileRequestBody(profile), profileChangeListener);
    }
}
