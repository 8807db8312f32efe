/*
 * Runs the quick SOS report form. It checks whether quick SOS is allowed, follows the best
 * location fix while the form is active and turns the first fix into an address. It uploads each
 * photo in the background as a two-step temporary file, and it sends the report. Running uploads
 * are kept in uploads by photo, so a single photo can be cancelled, retried or skipped while in
 * flight, and detach stops location updates and disposes each upload. Results reach
 * QuickSosFormFragment only while a view is attached.
 */
package com.gardavio.mypolice;

import android.content.ContentResolver;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.widget.Toast;

import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.fragment.quicksos.QuickSosFormFragment;
import com.gardavio.mypolice.model.api.police.answers.AvailabilityStatusBody;
import com.gardavio.mypolice.model.api.police.region.RegionAliasWithId;
import com.gardavio.mypolice.model.api.police.sos.QuickSosCallDto;
import com.gardavio.mypolice.model.api.police.sos.QuickSosCallWithEventIndexDto;
import com.gardavio.mypolice.model.api.police.sos.photo.TemporaryFileBody;
import com.gardavio.mypolice.model.api.police.sos.photo.TemporaryFileResponseBody;
import com.gardavio.mypolice.model.sos.QuickSosPhoto;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Quick SOS: the availability check, the location (and its address) while the form is active,
 * the photos' background uploads (a temporary file each) and the report itself.
 */
public class QuickSosPresenter extends BasePresenter<QuickSosFormFragment> {

    /**
     * Created together with the presenter. setActive and detach start and stop its updates, and
     * the view reads it through getLocationState.
     */
    public final LocationState locationState = new LocationState();
    /** The uploads still running, by photo. */
    public final Map<QuickSosPhoto, Disposable> uploads = new HashMap<>();

    public LocationState getLocationState() {
        return locationState;
    }

    public static PoliceApi api() {
        return PoliceApplication.getInstance().getSessionManager().getPoliceApi();
    }

    /** Listens to the location only while the form is shown. */
    public void setActive(boolean active) {
        if (active) {
            locationState.startLocationUpdates();
        } else {
            locationState.stopLocationUpdates();
        }
    }

    @Override
    public void detach() {
        locationState.stopLocationUpdates();
        // The running uploads are copied, disposed and then the map is emptied, all before the
        // base class detaches.
        for (Disposable upload : new ArrayList<>(uploads.values())) {
            upload.dispose();
        }
        uploads.clear();
        super.detach();
    }

    public void checkAvailability() {
        getDisposables().add(api().getQuickSosAvailability().subscribeWith(new ResponseObserver<AvailabilityStatusBody>() {
            @Override
            public void onResult(AvailabilityStatusBody status) {
                // Either way the view learns that the check was made. Only a refused status shows
                // the server's message.
                if (isViewAttached()) {
                    getView().setAvailabilityChecked(true);
                    if (!status.isAllowed()) {
                        getView().showNotAvailableDialog(status.getMessage());
                    }
                }
            }
        }));
    }

    /** Announces the photo as a temporary file, then uploads its bytes there. */
    public void uploadPhoto(QuickSosPhoto photo) {
        // Cancels any earlier upload of the same photo first, so uploads holds at most one upload
        // per photo.
        removePhoto(photo);
        PoliceApi api = api();
        ContentResolver resolver = PoliceApplication.getInstance().getContentResolver();
        // The MIME type from the content resolver is used twice: to announce the file and as the
        // media type of the uploaded bytes.
        String type = resolver.getType(photo.getUri());
        Observable<ApiResponse<TemporaryFileResponseBody>> upload = api.createTemporaryFile(new TemporaryFileBody(type)).source
                .flatMap(created -> {
                    // A failed creation is passed on unchanged, so the observer sees its status
                    // code and treats it as a failed upload.
                    if (!created.isSuccessful() || created.body() == null) {
                        return Observable.just(created);
                    }
                    byte[] bytes;
                    // The whole photo is read into memory, and try-with-resources closes the
                    // stream even if reading throws. An exception here ends the chain in failure,
                    // which reports code 0.
                    try (InputStream in = resolver.openInputStream(photo.getUri())) {
                        bytes = in.readAllBytes();
                    }
                    // The form part is named "file", and its file name is the last segment of the
                    // photo's URI.
                    MultipartBody.Part part = MultipartBody.Part.createFormData("file", photo.getUri().getLastPathSegment(),
                            RequestBody.create(MediaType.parse(type), bytes));
                    // The second step uploads to the UUID the server assigned at creation, and its
                    // answer is what the observer receives.
                    return api.uploadTemporaryFile(created.body().getUuid(), part).source;
                });
        ResponseObserver<ApiResponse<TemporaryFileResponseBody>> observer = new ResponseObserver<ApiResponse<TemporaryFileResponseBody>>() {
            @Override
            public void onResult(ApiResponse<TemporaryFileResponseBody> response) {
                uploads.remove(photo);
                TemporaryFileResponseBody file = response.body();
                // An upload counts as done only when the answer is successful and the server also
                // reports uploading completed. The server's UUID is then stored on the photo.
                if (response.isSuccessful() && file != null && file.isUploadingCompleted()) {
                    photo.setUuid(file.getUuid());
                    if (isViewAttached()) {
                        getView().setPhotoUploaded(photo, true);
                    }
                } else {
                    // Any other answer, including a failed creation step, goes to onUploadFailed
                    // with its HTTP status.
                    onUploadFailed(photo, response.code());
                }
            }

            @Override
            public void failure(Throwable error) {
                uploads.remove(photo);
                // Code 0 marks a failure with no HTTP answer, which leads to the generic upload
                // error dialog.
                onUploadFailed(photo, 0);
            }
        };
        // The observer is stored as the upload's Disposable before subscribing, and it is tracked
        // here rather than in the presenter's disposables, so removePhoto and detach can cancel
        // each upload on its own.
        uploads.put(photo, observer);
        ObservableTask.wrap(upload).subscribe(observer);
    }

    public final void onUploadFailed(QuickSosPhoto photo, int code) {
        if (isViewAttached()) {
            // The photo is marked failed before either dialog is shown, whichever dialog it turns
            // out to be.
            getView().setPhotoUploaded(photo, false);
            // 415: the server does not take this type of file
            if (code == 415) {
                getView().showPhotoTypeErrorDialog();
            } else {
                getView().showPhotoUploadErrorDialog();
            }
        }
    }

    /** Uploads again the photos that are neither uploaded nor uploading. */
    public void retrySending() {
        if (isViewAttached()) {
            // The adapter's list is copied before the loop. Photos already uploaded or still in
            // uploads are skipped, so each remaining photo starts one new upload.
            for (QuickSosPhoto photo : new ArrayList<>(getView().photoAdapter.getPhotos())) {
                if (!photo.isUploaded() && !uploads.containsKey(photo)) {
                    uploadPhoto(photo);
                }
            }
        }
    }

    /** Stops the photo's upload, if it is running. */
    public void removePhoto(QuickSosPhoto photo) {
        // A photo with no running upload is ignored. This also runs at the start of every
        // uploadPhoto.
        Disposable upload = uploads.remove(photo);
        if (upload != null) {
            upload.dispose();
        }
    }

    public void sendSos(QuickSosCallDto call) {
        send(api().createQuickSos(call));
    }

    public void sendSos(QuickSosCallWithEventIndexDto call) {
        send(api().createQuickSosWithEventIndex(call));
    }

    public final void send(ApiCall<ApiResponse<RegionAliasWithId>> call) {
        // getView is used without an attached check, so send must only be called while the view is
        // attached.
        getView().showProgress();
        getDisposables().add(call.subscribeWith(new ResponseObserver<ApiResponse<RegionAliasWithId>>() {
            @Override
            public void onResult(ApiResponse<RegionAliasWithId> response) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgress();
                // 403 gets the not-available dialog with no server message. Other error codes, and
                // failures with no answer, share onSendFailed.
                if (response.isSuccessful()) {
                    getView().showSosCallSuccessDialog();
                } else if (response.code() == 403) {
                    // Quick SOS is not allowed for this user now
                    getView().showNotAvailableDialog(null);
                } else {
                    onSendFailed();
                }
            }

            @Override
            public void failure(Throwable error) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    onSendFailed();
                }
            }
        }));
    }

    /**
     * Called only after the view is known to be attached. It enables the SOS button again so the
     * report can be sent once more.
     */
    public final void onSendFailed() {
        DialogHelper.showToast(getView().getActivity(), R.string.sos_call_error, Toast.LENGTH_LONG);
        getView().setSosButtonEnabled(true);
    }

    /**
     * The best fix while listening. The first fix is looked up for an address, where the device
     * has a geocoder.
     */
    public class LocationState extends MostAccurateLocationListener {
        /**
         * Set on the first fix while a geocoder exists, and never reset. At most one address
         * lookup runs per presenter, even across setActive cycles.
         */
        public boolean addressRequested;

        public Location getLocation() {
            return getBestLocation();
        }

        @Override
        public void onLocationReceived(Location location) {
            // The parent class records the fix first, and getLocation returns its best one.
            super.onLocationReceived(location);
            if (!addressRequested && Geocoder.isPresent()) {
                addressRequested = true;
                // The lookup runs through ObservableTask and joins the presenter's disposables. An
                // empty result leaves the view's address untouched.
                getDisposables().add(ObservableTask.fromCallable(() -> findAddress(location)).subscribe(address -> {
                    if (!address.isEmpty() && isViewAttached()) {
                        getView().setAddress(address);
                    }
                }));
            }
        }
    }

    /** The address line of the location, or "" when there is none. */
    public static String findAddress(Location location) {
        try {
            // Asks for a single match and uses the first address line of that match.
            List<Address> found = new Geocoder(PoliceApplication.getInstance(), Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            String line = found != null && !found.isEmpty() ? found.get(0).getAddressLine(0) : null;
            if (line != null) {
                return line;
            }
        } catch (Exception e) {
            // Any exception, including a geocoder I/O error, is reported and then turned into "".
            CrashReporter.getInstance().report(e);
        }
        return "";
    }
}
