/*
 * Shows a quick SOS form where the user enters a comment, an address and, when no reason code was
 * given, a free-text reason. It attaches at most three photos and sends the call through
 * QuickSosPresenter. Photos come from a chooser offering a content picker, the camera and the
 * media picker; onActivityResult turns the result into a QuickSosPhoto with a hash string, adds it
 * to PhotoAdapter and asks the presenter to upload it. Sending runs validateFields, then needs a
 * location and a connection, then submitSos compares each photo's hash with its file and builds
 * one of two DTOs. Dialogs answer through onActivityResult by request code, and the photo list,
 * the pending camera URI and the availability flag are kept in the saved state.
 */
package com.gardavio.mypolice.fragment.quicksos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardavio.mypolice.BaseMvpFragment;
import com.gardavio.mypolice.DensityUtils;
import com.gardavio.mypolice.DialogHelper;
import com.gardavio.mypolice.LocationHelper;
import com.gardavio.mypolice.PhotoAdapter;
import com.gardavio.mypolice.PhotoUtils;
import com.gardavio.mypolice.QuickSosPresenter;
import com.gardavio.mypolice.ConnectionHelper;
import com.gardavio.mypolice.CrashReporter;
import com.gardavio.mypolice.PhotoPreviewDialogFragment;
import com.gardavio.mypolice.R;
import com.gardavio.mypolice.activity.MainActivity;
import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.fragment.dialog.CloseSendPhotoDialog;
import com.gardavio.mypolice.fragment.dialog.InformationDialog;
import com.gardavio.mypolice.fragment.dialog.NotAvailableQuickSosDialog;
import com.gardavio.mypolice.fragment.dialog.PhotoTypeErrorDialog;
import com.gardavio.mypolice.fragment.dialog.PhotoUploadDialog;
import com.gardavio.mypolice.fragment.dialog.PhotoUploadErrorDialog;
import com.gardavio.mypolice.model.api.police.sos.QuickSosCallDto;
import com.gardavio.mypolice.model.api.police.sos.QuickSosCallWithEventIndexDto;
import com.gardavio.mypolice.model.profile.UserProfile;
import com.gardavio.mypolice.model.sos.QuickSosPhoto;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class QuickSosFormFragment extends BaseMvpFragment<QuickSosPresenter> implements
    PhotoUtils.PermissionCallback, PhotoAdapter.PhotoAdapterCallback {

  private static final String ARG_SOS_REASON = "sos_reason";
  private static final String ARG_REASON_CODE = "reason_code";
  private static final String ARG_IS_IMMEDIATE = "is_immediate";
  /**
   * Set through setAvailabilityChecked. Once true, onActivityCreated skips checkAvailability and
   * onSaveInstanceState stores the flag.
   */
  public boolean availabilityChecked = false;

  private static final String KEY_PHOTOS = "PhotoUri";
  private static final String KEY_CURRENT_PHOTO = "CurrentPhotoUri";
  private static final String KEY_IS_AVAILABILITY_CHECKED = "is_availability_checked";
  /**
   * Holds the first non-empty address given to setAddress, and later calls never replace it. It is
   * sent in the DTO next to whatever text the address field holds at send time.
   */
  public String pendingAddress = "";


  public QuickSosPresenter presenter;
  public MainActivity mainActivity;
  public PhotoAdapter photoAdapter;
  /**
   * File URI handed to the camera as EXTRA_OUTPUT. A camera result is read back from it, and it is
   * saved across recreation.
   */
  public Uri currentPhotoUri;

  public RecyclerView recyclerViewPhotos;
  public TextView textCategoryNotImmediate;
  public TextView senderName;
  public EditText sosReasonEditText;
  public EditText addressEditText;
  public EditText commentEditText;
  public LinearLayout layoutPhotoAdd;
  public Button quickSosButton;
  public Button buttonAddPhoto;
  public LinearLayout layoutReason;

  /**
   * Created lazily when a camera photo cannot be read yet. onDestroy removes the pending retry.
   */
  public Handler handler;
  public Runnable delayedRunnable;


  /**
   * A value of 0 means no predefined reason. The reason layout is then shown and validated, and
   * submitSos sends a QuickSosCallDto with the typed reason instead of a
   * QuickSosCallWithEventIndexDto carrying this code.
   */
  public int reasonCode;

  @Override
  public void navigateBack() {
    // Back navigation shows the close dialog with cause 1. Its answer under request code 1432
    // either resets the page or leaves through the base navigateBack.
    showCloseSendPhotoDialog(1);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The presenter is created before super.onCreate, so it already exists while the base onCreate
    // runs.
    presenter = new QuickSosPresenter();
    super.onCreate(savedInstanceState);

    currentPhotoUri = savedInstanceState != null && savedInstanceState .containsKey(KEY_CURRENT_PHOTO)
        ? (Uri) savedInstanceState.getParcelable(KEY_CURRENT_PHOTO)
        : null;

    // getArguments() is used without a null check, so the fragment must be created with arguments,
    // as newInstance does. A missing code falls back to 0.
    reasonCode = getArguments().getInt(ARG_REASON_CODE, 0);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    if (reasonCode == 0) {
      layoutReason.setVisibility(View.VISIBLE);
    }

    // The label shows when arguments exist and ARG_IS_IMMEDIATE is false or absent, and it is
    // hidden when there are no arguments.
    if (getArguments() != null && !getArguments().getBoolean(ARG_IS_IMMEDIATE)) {
      textCategoryNotImmediate.setVisibility(View.VISIBLE);
    } else {
      textCategoryNotImmediate.setVisibility(View.GONE);
    }

    // The adapter outlives view recreation on the same instance, so photos are restored from the
    // bundle only when a new adapter is built.
    if (photoAdapter == null) {
      photoAdapter = new PhotoAdapter(new ArrayList<QuickSosPhoto>());
      photoAdapter.setCallback(this);
      restorePhotos(savedInstanceState);
    }
    if (photoAdapter.getItemCount() == 0) {
      recyclerViewPhotos.setVisibility(View.GONE);
    }
    // A third photo hides the add button. addPhotoWithHash hides it at the same count and
    // onPhotoRemoved shows it again.
    if (photoAdapter.getItemCount() > 2) {
      buttonAddPhoto.setVisibility(View.GONE);
    }

    RecyclerView.ItemDecoration divider = new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Adds 4dp on both sides of every cell, so neighbouring photos in the 3-column grid sit
        // 8dp apart.
        outRect.right = outRect.left = DensityUtils.dpToPx(4);
      }
    };

    recyclerViewPhotos.addItemDecoration(divider);
    recyclerViewPhotos.setLayoutManager(new GridLayoutManager(getContext(), 3));
    recyclerViewPhotos.setAdapter(photoAdapter);


    // Fill Information
    final UserProfile userProfile = PoliceApplication.getInstance().getSessionManager()
        .getProfileRepository().getProfile();
    // The patronymic is used only for citizens, and an empty string fills the third placeholder
    // otherwise.
    senderName.setText(getString(R.string.profile_full_name_placeholder,
        userProfile.getSurname(), userProfile.getName(),userProfile.isCitizen()?userProfile.getPatronymic():""));
    // Caps the reason at 100 characters, the address at 200 and the comment at 1000. Each field is
    // trimmed whenever it loses focus.
    sosReasonEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
    setupFocusTrim(sosReasonEditText);
    addressEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
    setupFocusTrim(addressEditText);
    commentEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});
    setupFocusTrim(commentEditText);

    if(!LocationHelper.isLocationEnabled()){
      LocationHelper.showGpsWarning(getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Throws ClassCastException if the host activity is not a MainActivity.
    mainActivity = (MainActivity) context;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Runs unless the check has already completed. The saved key is written only when true, so
    // restored state that lacks the key runs the check again.
    if (!availabilityChecked && (savedInstanceState == null || !savedInstanceState.getBoolean(KEY_IS_AVAILABILITY_CHECKED, false))) {
      presenter.checkAvailability();
    }
  }

  @Override
  public void onDestroy() {
    if (handler != null && delayedRunnable != null) {
      // Cancels a pending camera retry so it cannot run after destruction. The runnable also holds
      // the fragment only weakly.
      handler.removeCallbacks(delayedRunnable);
    }
    super.onDestroy();

  }

  @Override
  public void onDetach() {
    mainActivity = null;
    super.onDetach();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Pause and resume toggle the presenter only while the fragment is shown. onTabSelectedChanged
    // toggles it when the tab changes.
    if (isShownToUser()) {
      getPresenter().setActive(false);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (isShownToUser()) {
      PoliceApplication.getInstance().getAnalyticsTracker()
          .trackScreen("QuickSosFormScreen", getActivity());
    }
    if (isShownToUser()) {
      getPresenter().setActive(true);
    }
  }

  /**
   * Hash and upload state live in the adapter, and these two methods only forward to it.
   */
  public void setPhotoHash(QuickSosPhoto photo, String hash) {
    photoAdapter.setHash(photo, hash);
  }

  public void setPhotoUploaded(QuickSosPhoto photo, boolean isUploaded) {
    photoAdapter.setUploaded(photo, isUploaded);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // The photos are copied into a new ArrayList for the bundle. The availability flag is written
    // only when true, which is what onActivityCreated relies on.
    if (currentPhotoUri != null) {
      outState.putParcelable(KEY_CURRENT_PHOTO, currentPhotoUri);
    }
    if (photoAdapter != null && photoAdapter.getPhotos() != null) {
      outState.putParcelableArrayList(KEY_PHOTOS, new ArrayList<>(photoAdapter.getPhotos()));
    }
    if (availabilityChecked) {
      outState.putBoolean(KEY_IS_AVAILABILITY_CHECKED,true);
    }
    super.onSaveInstanceState(outState);
  }
  @Override
  public int getLayoutId() {
    return R.layout.fragment_quick_sos_form;
  }

  @Override
  public void prepareMenu() {
    // The screen title is the reason name from the arguments, or empty when there are none.
    String reason = getArguments() != null ? getArguments().getString(ARG_SOS_REASON, "") : "";
    getActivity().setTitle(reason);
  }

  @Override
  public QuickSosPresenter getPresenter() {
    return presenter;
  }

  @Override
  public void onTabSelectedChanged(boolean selected) {
    super.onTabSelectedChanged(selected);
    if (selected) {
      PoliceApplication.getInstance().getAnalyticsTracker()
          .trackScreen("QuickSosFormScreen", getActivity());
      if(!LocationHelper.isLocationEnabled()){
        LocationHelper.showGpsWarning(getContext());
      }
      getPresenter().setActive(true);
    } else {
      getPresenter().setActive(false);
    }
  }

  public void setAddress(String address) {
    // Only an empty address field is filled, so text the user typed is not replaced. The write
    // goes through runOnUiThread so it lands on the UI thread, and it is skipped while detached.
    if (addressEditText.getText().length() == 0) {
      if (mainActivity != null) {
        mainActivity.runOnUiThread(() -> {
          addressEditText.setText(address);
          addressEditText.setError(null);
        });
      }
    }
    if (this.pendingAddress.equals("")) {
      this.pendingAddress = address;
    }
  }

  public void setAvailabilityChecked(boolean isAvailabilityChecked) {
    this.availabilityChecked = isAvailabilityChecked;
  }

  public void showNotAvailableDialog(String message) {
    Fragment dialog = NotAvailableQuickSosDialog.newInstance(message);
    // Request code 1952: a RESULT_OK answer leaves the form through the base navigateBack.
    dialog.setTargetFragment(this, 1952);
    DialogHelper.showDialog(getFragmentManager(), dialog, getActivity());
  }

  @Override
  public void showPhotoPreview(Uri photoUri) {
    PhotoPreviewDialogFragment dialog = PhotoPreviewDialogFragment.newInstance(photoUri);
    DialogHelper.showDialog(getChildFragmentManager(), dialog, getActivity());
  }

  public void showPhotoUploadDialog(int succesfullyUploaded) {
    // Request code 2077: the dialog receives how many photos are already uploaded.
    Fragment dialog = PhotoUploadDialog.newInstance(succesfullyUploaded);
    dialog.setTargetFragment(this, 2077);
    DialogHelper.showDialog(getFragmentManager(), dialog, getActivity());
  }

  public void showCloseSendPhotoDialog(int causeCode) {
    Fragment dialog = CloseSendPhotoDialog.newInstance(causeCode);
    // Request code 1432: a cause code of 1 is what navigateBack passes.
    dialog.setTargetFragment(this, 1432);
    DialogHelper.showDialog(getFragmentManager(), dialog, getActivity());
  }

  public void showSosCallSuccessDialog() {
    Fragment dialog = InformationDialog
        .newInstance(getString(R.string.sos_call_success));
    // Request code 1452: the answer resets the page in MainActivity.
    dialog.setTargetFragment(this, 1452);
    DialogHelper.showDialog(getFragmentManager(), dialog, getActivity());
  }

  /* *********** PHOTO ***********************************************************************************************************************************************************************/
  public void addPhoto() {
    // Storage permission is requested first, and onPermissionGranted then opens the chooser.
    PhotoUtils.requestStoragePermission((AppCompatActivity) getActivity(), this);
  }

  @Override
  public void onPhotoRemoved(QuickSosPhoto photo) {
    getPresenter().removePhoto(photo);

    if (buttonAddPhoto.getVisibility() != View.VISIBLE) {
      buttonAddPhoto.setVisibility(View.VISIBLE);
    }
    if (photoAdapter.getItemCount() == 0) {
      recyclerViewPhotos.setVisibility(View.GONE);
    }
  }


  @Override
  public void onPermissionGranted() {
    final Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
    final Intent camIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    final Intent einIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    // If none of the three intents resolves to an activity, only a toast is shown and nothing is
    // started.
    if (galleryIntent.resolveActivity(getActivity().getPackageManager()) == null &&
            camIntent.resolveActivity(getActivity().getPackageManager()) == null &&
            einIntent.resolveActivity(getActivity().getPackageManager()) == null) {
      DialogHelper.showToast(getActivity(), R.string.camera_error, Toast.LENGTH_LONG);
    } else {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        galleryIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        camIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        einIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      }
      // A fresh file URI is made before each launch and kept in currentPhotoUri. A camera result
      // brings no data URI, so it is read from here instead.
      currentPhotoUri = PhotoUtils.createMediaFileUri(1);
      if (currentPhotoUri != null) {
        camIntent.putExtra(MediaStore.EXTRA_OUTPUT, currentPhotoUri);
      }
      // The add button stays disabled until request 123 comes back as OK or CANCELED, so the
      // chooser cannot be opened twice.
      buttonAddPhoto.setEnabled(false);
      Intent chooserIntent = Intent.createChooser(galleryIntent, getString(R.string.application_photo));
      chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camIntent, einIntent});
      chooserIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      startActivityForResult(chooserIntent, 123);
    }
  }

  public void showPhotoTypeErrorDialog() {
    Fragment dialog = new PhotoTypeErrorDialog();
    dialog.setTargetFragment(this, 1776);
    DialogHelper.showDialog(getFragmentManager(), dialog, getActivity());
  }

  public void showPhotoUploadErrorDialog() {
    // The error code shown in the dialog comes from the adapter.
    Fragment dialog = PhotoUploadErrorDialog.newInstance(photoAdapter.getErrorCode());
    dialog.setTargetFragment(this, 2025);
    DialogHelper.showDialog(getFragmentManager(), dialog, getActivity());
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Each handled request code returns early. Only unhandled codes and non-OK results reach the
    // base implementation.
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == 123) {
        buttonAddPhoto.setEnabled(true);


        // Select from gallery
        if (data != null && data.getData() != null) {
          // A picked image is not used directly. It must be JPEG and is compressed into a new
          // local URI, and the returned string becomes the photo's hash.
          final Uri uri = PhotoUtils.createMediaFileUri(1);
          if (uri != null) {
            if(PhotoUtils.isJpegUri(data.getData())) {
              String result = PhotoUtils.compressPhotoToUri(data.getData(), uri);
              if (result != null) {
                addPhotoWithHash(uri,result);
              } else {
                CrashReporter.getInstance().reportError(new NullPointerException("Photo upload uri is null"));
                DialogHelper.showToast(getActivity(), R.string.camera_photo_error, Toast.LENGTH_LONG);
              }
            }  else {
              DialogHelper.showToast(getActivity(), R.string.photo_format_not_supported, Toast.LENGTH_SHORT);
            }
          } else {
            CrashReporter.getInstance().reportError(new NullPointerException("Photo local uri is null"));
            DialogHelper.showToast(getActivity(), R.string.camera_photo_error, Toast.LENGTH_LONG);
          }


        } else {
          // Make a photo
          if (currentPhotoUri != null) {
            // First trial
            String result = PhotoUtils.savePhotoWithTimestamp(currentPhotoUri);
            // A null result means the camera file is not readable yet. One retry is scheduled 300
            // ms later, replacing any retry still pending, and if that also fails
            // PhotoLoadRunnable shows an error toast.
            if (result != null) {
              addPhotoWithHash(currentPhotoUri, result);
            } else {
              //We need to wait
              Uri copy = currentPhotoUri;
              if (handler != null) {
                if (delayedRunnable != null) {
                  handler.removeCallbacks(delayedRunnable);
                }
              } else {
                handler = new Handler();
              }
              delayedRunnable = new PhotoLoadRunnable(this, copy);
              handler.postDelayed(delayedRunnable, 300);
            }
          } else {
            CrashReporter.getInstance().reportError(new NullPointerException("Photo upload uri is null"));
            DialogHelper.showToast(getActivity(), R.string.camera_photo_error, Toast.LENGTH_LONG);
          }
        }
        return;

      } else if (requestCode == 1432) {
        // close_photo_send must equal 1 before the code is read. Code 0 resets the page, and code
        // 1 uses the base navigateBack so the close dialog is not shown again.
        if (data.getIntExtra("close_photo_send", 0) == 1) {
          final int result = data.getIntExtra("close_photo_send_code", -1);
          if (result == 0) {
            if (mainActivity != null) {
              mainActivity.resetPage();
            }
          } else if (result == 1) {
            if (mainActivity != null) {
              super.navigateBack();
            }
          }
        }
        return;
      } else if (requestCode == 1452) {
        if (mainActivity != null) {
          mainActivity.resetPage();
        }
        return;
      } else if (requestCode == 2077) {
        // Sending is re-enabled here. Only photo_upload_result 1 continues, with submitSos(false),
        // so the call goes out with the photos uploaded so far.
        quickSosButton.setEnabled(true);

        if (data.getIntExtra("photo_upload_result", -1) == 1) {
          submitSos(false);
        }
        return;
      } else if (requestCode == 1952) {
        super.navigateBack();
        return;
      } else if (requestCode == 1776) {
        // Request code 1776 answers the photo type dialog by retrying the last photo through the
        // adapter.
        photoAdapter.retryLastPhoto();
        return;
      } else if (requestCode == 2025) {
        // Result 1 retries the whole send through the presenter, result 0 retries the last photo,
        // and other values do nothing.
        final int result = data.getIntExtra("photo_upload_error_result", -1);
        if (result == 1) {
          presenter.retrySending();
        } else if (result == 0) {
          photoAdapter.retryLastPhoto();
        }
        return;
      }
    }  else if(resultCode==Activity.RESULT_CANCELED && requestCode == 123){
      buttonAddPhoto.setEnabled(true);
    }
    super.onActivityResult(requestCode, resultCode, data);
  }


  /* *********** SOS DATA ********************************************************************************************************************************************************************/

  public final boolean validateFields() {
    // Every check runs even after an earlier one fails, so each empty field gets its error.
    // Because the checks run comment, address, reason, the last empty field in that order ends up
    // with focus.
    boolean valid = true;

    // comment
    trimBlankLines(commentEditText);
    if (isEmptyWithError(commentEditText)) {
      commentEditText.requestFocus();
      valid = false;
    }

    // place
    trimBlankLines(addressEditText);
    // isFieldFilled and isEmptyWithError give opposite booleans, but both set the same error on an
    // empty field.
    if (!isFieldFilled(addressEditText)) {
      addressEditText.requestFocus();
      valid = false;
    }

    //Reason
    if (layoutReason.getVisibility() == View.VISIBLE) {
      trimBlankLines(sosReasonEditText);
      if (isEmptyWithError(sosReasonEditText)) {
        sosReasonEditText.requestFocus();
        valid = false;
      }
    }

    return valid;
  }

  public void sendQuickSOS() {
    if (validateFields()) {
      // Sending needs, in order, valid fields, a known location and a connection. submitSos(true)
      // may still stop to show the upload dialog.
      if (getPresenter().getLocationState().getLocation() != null) {
        if(ConnectionHelper.isConnected()) {
          submitSos(true);
        }else{
          ConnectionHelper.showNoConnectionDialog(getActivity().getSupportFragmentManager());
        }
      } else {
        DialogHelper.showToast(getActivity(), R.string.gps_disabled_warning, Toast.LENGTH_LONG);
      }
    }
  }

  public void setSosButtonEnabled(boolean isEnabled) {
    quickSosButton.setEnabled(isEnabled);
  }


  /*  *********** BASE  **********************************************************************************************************************************************************************/
  public final boolean isFieldFilled(EditText field) {
    final String value = field.getText().toString();
    if (value.length() == 0) {
      showFieldError(field, getString(R.string.empty_field_error));
      return false;
    }
    return true;
  }

  public final boolean isEmptyWithError(EditText field) {
    final String value = field.getText().toString();
    if (value.length() == 0) {
      showFieldError(field, getString(R.string.empty_field_error));
      return true;
    }
    return false;
  }

  public final void showFieldError(EditText editText, String info) {
    // Makes the field focusable before setting the error, so the requestFocus calls in
    // validateFields can reach it.
    editText.setFocusable(true);
    editText.setError(info);
  }

  public final String collapseSpaces(String argStr) {
    // Splits on runs of spaces only and rejoins with single spaces, dropping leading and trailing
    // spaces while keeping tabs and newlines inside words. For example, "  a   b " gives "a b",
    // and an all-space string gives "".
    String[] arrWords = argStr.split("[ ]+");
    StringBuilder sbTemp = new StringBuilder();
    for (String currentStr : arrWords) {
      if (currentStr.length() > 0) {
        sbTemp.append(currentStr).append(' ');
      }
    }
    if (sbTemp.length() > 0) {
      return sbTemp.substring(0, sbTemp.length() - 1);
    } else {
      return "";
    }
  }

  public final void trimBlankLines(EditText editText) {
    // After spaces are collapsed, lines holding only spaces or tabs are removed together with
    // their line break, using multiline mode. For example, "a\n \nb" becomes "a\nb".
    editText.setText(collapseSpaces(editText.getText().toString()).replaceAll("(?m)^[ \t]*\r?\n", ""));
  }

  public final void setupFocusTrim(EditText field) {
    field.setOnFocusChangeListener((view, hasFocus) -> {
      if (!hasFocus) {
        trimBlankLines(field);
      }
    });
  }

  public final void submitSos(boolean showPhotoDialog) {
    // The button is disabled first. The hash-mismatch branch and the 2077 dialog result enable it
    // again.
    quickSosButton.setEnabled(false);


    // Check all photos became real
    boolean valid = true;
    // The loop runs over a copy, so mismatching photos can be removed from the adapter inside it.
    List<QuickSosPhoto> photos = new ArrayList<>(photoAdapter.getPhotos());

    // Check photo to hash consistency
    for (QuickSosPhoto photo : photos) {
      String dbHash = photo.getBitmapHashCode();
      String fsHash = PhotoUtils.uriToString(photo.getUri());
      // A photo whose stored hash differs from PhotoUtils.uriToString of its URI is dropped and
      // reported. Any mismatch cancels the send and shows a toast.
      if (!dbHash.equals(fsHash)) {
        photoAdapter.removePhoto(photo);
        valid = false;
        CrashReporter.getInstance().reportError(new IllegalStateException(dbHash + " != " + fsHash));
      }
    }
    if (valid) {
      // Only uploaded photos contribute a UUID to the call.
      List<String> uuids = new ArrayList<>(3);
      for (QuickSosPhoto photo : photos) {
        if (photo.isUploaded()) {
          uuids.add(photo.getUuid());
        }
      }
      final int totalPhotosChoosen = photos.size();
      final int totalPhotosUploaded = uuids.size();

      // Check if need to open dialog before send and if we can send something
      if (!showPhotoDialog || totalPhotosChoosen == totalPhotosUploaded) {
        if (reasonCode != 0) {
          // Both DTOs carry "quick", the comment, the location, pendingAddress and the current
          // address text. They differ only in sending the reason code or the reason text.
          QuickSosCallWithEventIndexDto call = new QuickSosCallWithEventIndexDto(uuids,"quick",
                  commentEditText.getText().toString(),reasonCode,getPresenter().getLocationState().getLocation(),pendingAddress,addressEditText.getText().toString()
          );
          presenter.sendSos(call);

        } else {
          String reason = sosReasonEditText.getText().toString();
          QuickSosCallDto call = new QuickSosCallDto(uuids, "quick",
                  commentEditText.getText().toString(), reason, getPresenter().getLocationState().getLocation(),pendingAddress,addressEditText.getText().toString());
          presenter.sendSos(call);

        }
      } else {
        showPhotoUploadDialog(totalPhotosUploaded);
      }
    } else {
      DialogHelper.showToast(getActivity(), R.string.photos_not_original, Toast.LENGTH_LONG);
      quickSosButton.setEnabled(true);

    }
  }

  public final void restorePhotos(Bundle savedInstanceState) {
    // Photos that were not uploaded before recreation are sent to the presenter for upload again.
    if (savedInstanceState != null && savedInstanceState.containsKey(KEY_PHOTOS)) {
      ArrayList<QuickSosPhoto> photos = savedInstanceState.getParcelableArrayList(KEY_PHOTOS);
      if (photos != null) {
        photoAdapter.setPhotos(photos);
        for (QuickSosPhoto photo : photos) {
          if (!photo.isUploaded()) {
            presenter.uploadPhoto(photo);
          }
        }
      }
    }
  }


  public final void addPhotoWithHash(Uri uri,String hashCode){
    // Shows the grid, adds the photo, hides the add button when addPhoto returns more than 2, then
    // starts the upload.
    if(recyclerViewPhotos.getVisibility()!= View.VISIBLE){
      recyclerViewPhotos.setVisibility(View.VISIBLE);
    }
    QuickSosPhoto photo = new QuickSosPhoto(uri,hashCode);
    int photosAdded = photoAdapter.addPhoto(photo);
    if (photosAdded > 2) {
      buttonAddPhoto.setVisibility(View.GONE);
    }
    getPresenter().uploadPhoto(photo);
  }

    /**
     * The three arguments are read later by onCreate, onViewCreated and prepareMenu.
     */
    public static QuickSosFormFragment newInstance(String reasonName, int reasonCode, boolean isImmediate) {
    final Bundle args = new Bundle();
    args.putString(ARG_SOS_REASON, reasonName);
    args.putInt(ARG_REASON_CODE, reasonCode);
    args.putBoolean(ARG_IS_IMMEDIATE, isImmediate);
    QuickSosFormFragment instance = new QuickSosFormFragment();
    instance.setArguments(args);
    return instance;
  }

  public static void addPhotoToFragment(QuickSosFormFragment fragment, Uri uri, String hash) {
    // Static entry point that PhotoLoadRunnable uses to add the photo once the retry succeeds.
    fragment.addPhotoWithHash(uri, hash);
  }

  // Retries reading the camera photo after a delay, without holding the fragment alive
  public static class PhotoLoadRunnable implements Runnable  {
    public WeakReference<QuickSosFormFragment> fragmentRef;
    public Uri photoUri;

    public PhotoLoadRunnable( QuickSosFormFragment fragmentRef,  Uri photoUri) {
      this.fragmentRef = new WeakReference<>(fragmentRef);
      this.photoUri = photoUri;
    }

    @Override
    public void run() {
      // Does nothing if the fragment has already been collected. Otherwise it reads the photo once
      // more, and it schedules no further retry.
      QuickSosFormFragment fragment = fragmentRef.get();
      if (fragment != null) {
        String result = PhotoUtils.savePhotoWithTimestamp( photoUri);
        if (result != null) {
          addPhotoToFragment(fragment,photoUri,result);
        } else {
          // We have fail
          DialogHelper.showToast(fragment.getActivity(), R.string.camera_photo_error, Toast.LENGTH_LONG);
        }
      }
    }
  }
}
