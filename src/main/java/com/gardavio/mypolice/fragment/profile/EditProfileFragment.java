/*
 * Lets the signed-in user edit the profile held by the session's user profile repository.
 * onCreateView fills the form from that profile, sets length and character filters on the inputs,
 * and adds checks that run when a field loses focus. Watchers attached after the form is filled
 * turn later edits into the hasChanges flag. Photo, date, contact and save-dialog results all come
 * back through onActivityResult, matched by request code. Saving runs validateAll before handing
 * off to the presenter, and buildUpdateRequest turns the current form into an update request body.
 */
package com.gardavio.mypolice.fragment.profile;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.Bind;
import butterknife.OnClick;

import com.gardavio.mypolice.AppComponent;
import com.gardavio.mypolice.BaseMvpFragment;
import com.gardavio.mypolice.ColorResolver;
import com.gardavio.mypolice.ConnectionHelper;
import com.gardavio.mypolice.ContactNameFormatter;
import com.gardavio.mypolice.ContactParser;
import com.gardavio.mypolice.DateFormatType;
import com.gardavio.mypolice.DateFormatter;
import com.gardavio.mypolice.DialogHelper;
import com.gardavio.mypolice.EditProfilePresenter;
import com.gardavio.mypolice.InputValidators;
import com.gardavio.mypolice.LocaleHelper;
import com.gardavio.mypolice.NameInputFilter;
import com.gardavio.mypolice.NameRulesFactory;
import com.gardavio.mypolice.PermissionRequest;
import com.gardavio.mypolice.PhoneNumberFilter;
import com.gardavio.mypolice.R;
import com.gardavio.mypolice.UserProfileRepository;
import com.gardavio.mypolice.activity.MainActivity;
import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.fragment.dialog.DatePickerDialogFragment;
import com.gardavio.mypolice.fragment.dialog.SaveProfileDialogFragment;
import com.gardavio.mypolice.fragment.phone.PhoneConfirmFragment;
import com.gardavio.mypolice.model.api.profile.FullNameDto;
import com.gardavio.mypolice.model.api.profile.UpdateProfileRequestBody;
import com.gardavio.mypolice.model.profile.UserProfile;

import java.io.File;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class EditProfileFragment extends BaseMvpFragment<EditProfilePresenter> {

    /**
     * Bundle keys for the chosen photo path and the deleted flag, so both survive recreation of
     * the view.
     */
    private static final String KEY_PHOTO_FILE_PATH = "photo_file_path";
    private static final String KEY_PHOTO_DELETED = "is_photo_deleted";

    /**
     * Request codes used with startActivityForResult or setTargetFragment and matched in
     * onActivityResult, so they must stay distinct from each other.
     */
    private static final int PICK_PHOTO = 1;
    private static final int PICK_DATE = 749;
    private static final int PICK_CONTACT = 3;
    private static final int REQUEST_SAVE_PROFILE_DIALOG = 5;

    /**
     * Values for emailCheckState. validateEmail only blocks saving on EMAIL_CHECK_USERNAME_TAKEN,
     * and emailWatcher resets the state to EMAIL_CHECK_ERROR when its check does not pass.
     */
    private static final int EMAIL_CHECK_ERROR = 0;
    private static final int EMAIL_CHECK_USERNAME_TAKEN = 2;

    @Bind(R.id.patronymicLayout)
    public LinearLayout layoutPatronymic;
    @Bind(R.id.emailEditText)
    public EditText editTextEmail;
    @Bind(R.id.passwordEditText)
    public AppCompatEditText passwordEditText;
    @Bind(R.id.surnameEditText)
    public EditText editTextSurname;
    @Bind(R.id.nameEditText)
    public EditText editTextName;
    @Bind(R.id.patronymicEditText)
    public EditText editTextPatronymic;
    @Bind(R.id.bornTextView)
    public TextView dateTextView;
    @Bind(R.id.addressEditText)
    public EditText editTextAddress;
    @Bind(R.id.phoneNumberEditText)
    public AppCompatEditText phoneEditText;
    @Bind(R.id.bloodSpinner)
    public Spinner spinnerBloodType;
    @Bind(R.id.chronicDiseasesEditText)
    public EditText editTextChronicDiseases;
    @Bind(R.id.allergiesEditText)
    public EditText editTextAllergies;
    @Bind(R.id.insuranceEditText)
    public EditText editTextInsurance;
    @Bind(R.id.friendNameEditText)
    public EditText editTextFriendName;
    @Bind(R.id.friendPhoneNumberEditText)
    public EditText editTextFriendPhoneNumber;
    @Bind(R.id.userPhoto)
    public ImageView userPhoto;
    @Bind(R.id.scroll_view)
    public ScrollView scrollView;

    @Bind(R.id.surnameHint) public TextView surnameHint;
    @Bind(R.id.nameHint) public TextView nameHint;
    @Bind(R.id.patronymicHint) public TextView patronymicHint;
    @Bind(R.id.addressHint) public TextView addressHint;
    @Bind(R.id.friendNameHint) public TextView friendNameHint;

    /**
     * Profile that edits are compared against and read from. It is loaded from the repository in
     * onCreateView.
     */
    public UserProfile profile;
    /**
     * Stays null until the stored profile has a birth date or the picker returns one.
     * buildUpdateRequest only sends a date when it is non-null.
     */
    public Date bornDate;
    /**
     * Absolute path of a newly chosen photo. setDefaultPhoto clears it so that fillFields will not
     * show it again.
     */
    public String photoFilePath;
    /**
     * Boxed so that null can mean "not set in this instance"; onCreateView then falls back to the
     * saved Bundle and finally to false.
     */
    public Boolean photoDeleted;
    /**
     * Created in onCreate and registered by emailWatcher while offline. It unregisters itself once
     * a connection is back, and onDestroyView unregisters it as well.
     */
    public BroadcastReceiver connectivityReceiver;
    public EditProfilePresenter presenter;
    /**
     * When false, cancelEditing pops the whole back stack and dialog answer 0 calls resetPage;
     * when true, both use the ordinary back navigation.
     */
    public boolean profileSaved = true;
    public boolean hasChanges = false;  // whether to ask about saving changes before leaving the screen
    public boolean phoneUpdatePending = false; // whether phone update flow was initiated
    /**
     * Written through setEmailCheckState and read by validateEmail.
     */
    public int emailCheckState = EMAIL_CHECK_ERROR;

    /**
     * Clears the email error on every edit. It starts a username check only when
     * isEmailInputInvalid returns true and the lowercased text differs from the stored email;
     * otherwise it resets the check state.
     */
    public TextWatcher emailWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            showFieldError(editTextEmail, null);
            if (isEmailInputInvalid()) {
                if (!editTextEmail.getText().toString().toLowerCase().equals(profile.getEmail())) {
                    hasChanges = true;
                    if (ConnectionHelper.isConnected()) {
                        // While offline the check is deferred; connectivityReceiver repeats it
                        // once a connection is back.
                        getPresenter().checkUsername(editTextEmail.getText().toString().toLowerCase());
                    } else
                        getContext().registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                }
            } else {
                setEmailCheckState(EMAIL_CHECK_ERROR);
            }
        }
    };

    /**
     * Shared by most text fields. onTextChanged also fires for setText calls, so the rewrites done
     * by formatAddress, formatName and validateField count as changes too.
     */
    public final TextWatcher changeWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            hasChanges = true;
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Marks a change, and when READ_CONTACTS is granted it looks up a contact name for the typed
     * number and overwrites the friend name when one is found.
     */
    public final TextWatcher friendPhoneWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            hasChanges = true;
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (ColorResolver.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                String name = ContactNameFormatter.getContactName(s.toString(), getActivity());
                // Setting the friend name also fires changeWatcher on that field.
                if (name != null)
                    editTextFriendName.setText(name);
            }
        }
    };

    /**
     * The first onItemSelected after the listener is attached reports the selection fillFields
     * already made, so only later selections set hasChanges.
     */
    public final AdapterView.OnItemSelectedListener bloodTypeListener = new AdapterView.OnItemSelectedListener() {

        public boolean initialSelection = true;

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (!initialSelection)
                hasChanges = true;
            else
                initialSelection = false;
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        presenter = new EditProfilePresenter();
        super.onCreate(savedInstanceState);
        // Once connected, it repeats the username check if the input qualifies and unregisters
        // itself from the context it was delivered to. While still offline it stays registered.
        connectivityReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                if (ConnectionHelper.isConnected()) {
                    if (isEmailInputInvalid())
                        getPresenter().checkUsername(editTextEmail.getText().toString().toLowerCase());
                    context.unregisterReceiver(this);
                }
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The @Bind views are used from here on, so the base call that inflates the layout has to
        // run first.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // setTextIsSelectable also sets focusable, focusable-in-touch-mode, clickable and
        // long-clickable to its argument. Ending on false leaves the password and phone fields
        // display-only; they are changed through the change-password and change-phone buttons
        // instead.
        passwordEditText.setTextIsSelectable(true);
        passwordEditText.setTextIsSelectable(false);
        phoneEditText.setTextIsSelectable(true);
        phoneEditText.setTextIsSelectable(false);
        profile = PoliceApplication.getInstance().getSessionManager().getUserProfileRepository()
                .getUserProfile();
        // The name character pattern depends on the user's converted type. NameInputFilter uses it
        // while typing, and validateField checks it again on focus loss.
        String rule = NameRulesFactory.forUserType(profile.getConvertedUserType()).getNamePattern();
        // Length caps per field: email 250, names 50, friend phone 20, the rest 100. The friend
        // phone also passes through PhoneNumberFilter.
        editTextEmail.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(250)
        });
        editTextSurname.setFilters(new InputFilter[] {
                new NameInputFilter(rule),
                new InputFilter.LengthFilter(50)
        });
        editTextName.setFilters(new InputFilter[] {
                new NameInputFilter(rule),
                new InputFilter.LengthFilter(50)
        });
        editTextPatronymic.setFilters(new InputFilter[] {
                new NameInputFilter(rule),
                new InputFilter.LengthFilter(50)
        });
        editTextFriendName.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(100)
        });
        editTextAddress.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(100)
        });
        editTextFriendPhoneNumber.setFilters(new InputFilter[] {
                new PhoneNumberFilter(),
                new InputFilter.LengthFilter(20)
        });
        editTextChronicDiseases.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(100)
        });
        editTextAllergies.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(100)
        });
        editTextInsurance.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(100)
        });

        // Each field is validated when it loses focus, not on every keystroke, so errors show only
        // after the user leaves the field.
        editTextEmail.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) validateEmail();
        });

        editTextSurname.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus)
                validateField(1, editTextSurname);
        });

        editTextName.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus)
                validateField(2, editTextName);
        });

        editTextPatronymic.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus)
                validateField(3, editTextPatronymic);
        });

        // The hint is shown only while the address has focus. Leaving the field collapses its
        // spaces through formatAddress.
        editTextAddress.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                addressHint.setVisibility(View.GONE);
                formatAddress();
            } else
                addressHint.setVisibility(View.VISIBLE);
        });

        editTextFriendName.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                friendNameHint.setVisibility(View.GONE);
                formatName();
            } else
                friendNameHint.setVisibility(View.VISIBLE);
        });

        editTextFriendPhoneNumber.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus)
                validateFriendPhone();
        });

        userPhoto.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        setupBloodTypeSpinner();

        AppComponent appComponent = PoliceApplication.getInstance().getSessionManager();
        // Reloaded from the repository, which is also the profile passed to fillFields.
        profile = appComponent.getUserProfileRepository().getUserProfile();
        // Resolution order is the field, then the saved Bundle, then null, and a value restored
        // from the Bundle is written back to the field. For example, after recreation the field is
        // null and the Bundle holds a path, so that path is shown and kept.
        String photoFilePath = this.photoFilePath != null ?
                this.photoFilePath :
                savedInstanceState != null ?
                        (this.photoFilePath = savedInstanceState.getString(KEY_PHOTO_FILE_PATH, null)) :
                        null;
        // Same order as the photo path, but a missing key yields false instead of null.
        boolean photoDeleted = this.photoDeleted != null ?
                this.photoDeleted :
                savedInstanceState != null && savedInstanceState.containsKey(KEY_PHOTO_DELETED) ?
                        (this.photoDeleted = savedInstanceState.getBoolean(KEY_PHOTO_DELETED)) :
                        false;
        // The form is filled before the watchers and the spinner listener are attached, so loading
        // the stored values does not set hasChanges.
        fillFields(appComponent.getUserProfileRepository().getUserProfile(),
                photoFilePath,
                photoDeleted);

        editTextEmail.addTextChangedListener(emailWatcher);
        editTextAddress.addTextChangedListener(changeWatcher);
        editTextAllergies.addTextChangedListener(changeWatcher);
        editTextChronicDiseases.addTextChangedListener(changeWatcher);
        editTextFriendName.addTextChangedListener(changeWatcher);
        editTextInsurance.addTextChangedListener(changeWatcher);
        editTextSurname.addTextChangedListener(changeWatcher);
        editTextName.addTextChangedListener(changeWatcher);
        editTextPatronymic.addTextChangedListener(changeWatcher);
        // The date label is watched too, so a picked birth date counts as a change.
        dateTextView.addTextChangedListener(changeWatcher);
        editTextFriendPhoneNumber.addTextChangedListener(friendPhoneWatcher);
        spinnerBloodType.setOnItemSelectedListener(bloodTypeListener);
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // OK saves only if validateAll passes. Cancel leaves without the save-changes dialog.
        switch (item.getItemId()) {
            case R.id.menu_ok:
                saveProfile();
                return true;
            case R.id.menu_cancel:
                cancelEditing();
                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics is recorded here only when the screen is visible; tab switches are tracked in
        // onTabSelectedChanged.
        if (isScreenVisible()) PoliceApplication.getInstance().getAnalyticsTracker().trackScreen("ProfileEditScreen", getActivity());
        // Set by showPhoneConfirmFragment. On return, the phone field is refreshed from the held
        // profile, and the flag is cleared so the refresh happens once.
        if (phoneUpdatePending) {
            phoneUpdatePending = false;
            phoneEditText.setText(profile.getPhone());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // photoDeleted is only written when non-null, so after a restore containsKey tells an
        // explicit choice apart from no choice.
        outState.putString(KEY_PHOTO_FILE_PATH, photoFilePath);
        if (photoDeleted != null)
            outState.putBoolean(KEY_PHOTO_DELETED, photoDeleted);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // either because it was never registered or because it already unregistered itself, so
        // that case is ignored.
        try {
            getContext().unregisterReceiver(connectivityReceiver);
        } catch (IllegalArgumentException ignored) {
        }
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_profile_edit;
    }

    @Override
    public int getMenuResId() {
        super.getMenuResId();
        return R.menu.menu_edit_profile;
    }

    @Override
    public void prepareMenu() {
        getActivity().setTitle(R.string.menu_profile_edit);
    }

    @Override
    public void navigateBack() {
        // The back action goes through the unsaved-changes check.
        confirmExit();
    }

    public void cancelEditing() {
        // popBackStack is skipped after the state is saved, because FragmentManager rejects that
        // operation once the state has been saved.
        if (!profileSaved) {
            if (getFragmentManager() != null && !getFragmentManager().isStateSaved())
                getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else
            super.navigateBack();
    }

    public final void confirmExit() {
        // With pending changes, it sets profileSaved and shows the save dialog targeted at this
        // fragment. The answer comes back as REQUEST_SAVE_PROFILE_DIALOG in onActivityResult.
        if (hasChanges) {
            profileSaved = true;
            Fragment dialog = new SaveProfileDialogFragment();
            dialog.setTargetFragment(this, REQUEST_SAVE_PROFILE_DIALOG);
            DialogHelper.showDialog(getFragmentManager(), dialog, getActivity());
        } else
            super.navigateBack();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK, such as a cancelled picker or dialog, are ignored for
        // every request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PICK_PHOTO:
                    getPresenter().onImagePicked(data);
                    break;
                case PICK_DATE:
                    // The picker returns a GregorianCalendar under "selected_date". It is shown
                    // with the BORN pattern in the persisted app language, and setText fires
                    // changeWatcher.
                    GregorianCalendar cal = (GregorianCalendar) data.getSerializableExtra("selected_date");
                    bornDate = new Date(cal.getTimeInMillis());
                    dateTextView.setText(new DateFormatter().format(bornDate, DateFormatType.BORN.getPrimaryPattern(), new Locale(LocaleHelper.getPersistedLanguage(getContext()))));
                    break;
                case REQUEST_SAVE_PROFILE_DIALOG:
                    // A missing extra yields 100, which matches no case, so nothing happens.
                    int responseCode = data.getIntExtra("SAVE_PROFILE_STATUS", 100);
                    switch (responseCode) {
                        // Answer 0 leaves without saving.
                        case 0:
                            if (!profileSaved)
                                ((MainActivity) getActivity()).resetPage();
                            else
                                super.navigateBack();
                            break;
                        // Answer 1 runs the same validated save as the OK menu item.
                        case 1:
                            saveProfile();
                            break;
                        // Answer 2 sets profileSaved and falls through to default.
                        case 2:
                            profileSaved = true;
                        default:
                            break;
                    }
                    break;
                case PICK_CONTACT:
                    // A null parse result shows a toast and keeps the current friend fields. After
                    // either outcome the case falls through to default.
                    ContactParser parser = new ContactParser();
                    ContactParser.ContactResult result = parser.parse(data, getActivity().getContentResolver());
                    if (result != null) {
                        editTextFriendName.setText(result.getName());
                        editTextFriendPhoneNumber.setText(result.getPhone());
                    } else
                        DialogHelper.showToast(getActivity(), R.string.friend_selection_error, Toast.LENGTH_LONG);
                default:
                    break;
            }
        }
    }

    @OnClick(R.id.choose_contact_view)
    public void openContacts() {
        // The contact picker is limited to phone entries and is launched only from the granted
        // callback.
        final String[] permissions = new String[]{Manifest.permission.READ_CONTACTS};
        PermissionRequest.PermissionRequestBuilder builder = new PermissionRequest.PermissionRequestBuilder();
        builder.setActivity((MainActivity) getActivity());
        builder.setPermissions(permissions);
        builder.setOnGrantedListener((PermissionRequest.OnPermissionGrantedListener) () -> {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            startActivityForResult(intent, PICK_CONTACT);
        });
        builder.build().request();
    }

    @OnClick(R.id.photoFrame)
    public void editUserPhoto() {
        // The picker is launched only from the granted callback of the storage permission request.
        final String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionRequest.PermissionRequestBuilder builder = new PermissionRequest.PermissionRequestBuilder();
        builder.setActivity((MainActivity) getActivity());
        builder.setPermissions(permissions);
        // The picker starts only when an exported activity can handle it. Otherwise a toast is shown.
        builder.setOnGrantedListener((PermissionRequest.OnPermissionGrantedListener) () -> {
            Activity activity = getActivity();
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            if (activity != null) {
                ActivityInfo info = intent.resolveActivityInfo(activity.getPackageManager(), intent.getFlags());
                if (info != null && info.exported) startActivityForResult(intent, PICK_PHOTO);
                else DialogHelper.showToast(activity, R.string.alert_no_app_for_action, Toast.LENGTH_LONG);
            }
        });
        builder.build().request();
    }

    /**
     * The email is lowercased, and the patronymic is sent only for citizens, otherwise null. A
     * blank address and spinner position 0 are left out, while the free-text fields are always
     * sent, even when empty. The spinner position is sent as the blood type ID, for example
     * position 3 gives ID 3, which matches fillFields selecting by ID.
     */
    public UpdateProfileRequestBody buildUpdateRequest() {
        UpdateProfileRequestBody req = new UpdateProfileRequestBody();
        req.setEmail(editTextEmail.getText().toString().toLowerCase());
        req.setFullNameDto(new FullNameDto(editTextSurname.getText().toString(),
                editTextName.getText().toString(),
                profile.isCitizen() ? editTextPatronymic.getText().toString() : null));
        if (!editTextAddress.getText().toString().trim().equals(""))
            req.setAddress(editTextAddress.getText().toString());
        if (bornDate != null)
            req.setDateOfBirth(new DateFormatter().format(bornDate, DateFormatType.PROFILE.getPrimaryPattern()));
        if (spinnerBloodType.getSelectedItemPosition() != 0)
            req.setBloodTypeId(spinnerBloodType.getSelectedItemPosition());
        req.setChronicDiseases(editTextChronicDiseases.getText().toString());
        req.setAllergies(editTextAllergies.getText().toString());
        req.setInsurance(editTextInsurance.getText().toString());
        req.setFriendName(editTextFriendName.getText().toString());
        req.setFriendPhone(editTextFriendPhoneNumber.getText().toString());
        return req;
    }

    public final void setupBloodTypeSpinner() {
        // The order of the resource array sets which position maps to which blood type ID.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                getContext(), R.array.blood_types, R.layout.spinner_simple_item);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinnerBloodType.setAdapter(adapter);
    }

    @OnClick(R.id.bornTextView)
    public void setDate() {
        // The picker opens at the repository's stored birth date, not at a date picked earlier in
        // this session. With no stored date, it uses the dialog's own default.
        GregorianCalendar cal = new GregorianCalendar();
        UserProfileRepository repository = PoliceApplication.getInstance().getSessionManager().getUserProfileRepository();
        Fragment dialogFragment;
        if (repository.getUserProfile() != null && repository.getUserProfile().getBornDate() != null) {
            cal.setTime(repository.getUserProfile().getBornDate());
            dialogFragment = DatePickerDialogFragment.newInstance(cal);
        } else {
            dialogFragment = new DatePickerDialogFragment();
        }
        dialogFragment.setTargetFragment(this, PICK_DATE);
        DialogHelper.showDialog(getFragmentManager(), dialogFragment, getActivity());
    }

    @OnClick(R.id.changePasswordButton)
    public void showPasswordChangeFragment() {
        Fragment fragment = new ChangePasswordFragment();
        showFragment(fragment);
    }

    @OnClick(R.id.changePhoneButton)
    public void showPhoneConfirmFragment() {
        // phoneUpdatePending is set so that onResume refreshes the phone field when this screen
        // comes back.
        Fragment fragment = PhoneConfirmFragment.newInstance(1);
        showFragment(fragment);
        phoneUpdatePending = true;
    }

    public void saveProfile() {
        if (validateAll()) {
            getPresenter().saveProfile();
        }
    }

    @OnClick(R.id.chosenPhoto)
    public void deletePhoto() {
        // The presenter decides what deleting means. setDefaultPhoto is the view-side reset.
        getPresenter().deletePhoto();
    }

    public void setDefaultPhoto() {
        // It marks the photo deleted and clears the path, so a later fillFields shows neither a
        // picked photo nor the stored photo file.
        hasChanges = true;
        photoDeleted = true;
        photoFilePath = null;
        userPhoto.setImageDrawable(ColorResolver.getDrawable(getContext(), R.drawable.ic_man_avatar));
    }

    public final void formatAddress() {
        String address = editTextAddress.getText().toString();
        address = normalizeSpaces(address);
        // setText fires changeWatcher, so leaving the field counts as an edit.
        editTextAddress.setText(address);
    }

    public final void formatName() {
        String name = editTextFriendName.getText().toString();
        name = normalizeSpaces(name);
        editTextFriendName.setText(name);
    }

    public boolean isEmailInputInvalid() {
        // Returns true only for non-empty text that InputValidators.isEmailInvalid rejects as not
        // invalid. Empty text gives false, so no username check runs for it.
        if (editTextEmail.getText().toString().length() == 0) return false;
        return !InputValidators.isEmailInvalid(editTextEmail.getText().toString());
    }

    public final boolean validateFriendPhone() {
        // The friend phone is optional: empty text passes.
        if (editTextFriendPhoneNumber.getText().toString().length() == 0) return true;
        if (InputValidators.isPhoneNumberInvalid(editTextFriendPhoneNumber.getText().toString())) {
            showFieldError(editTextFriendPhoneNumber, getString(R.string.wrong_phone_number));
            return false;
        }
        return true;
    }

    public final boolean validateAll() {
        // Every check runs even after one fails, so each field shows its own error. Focus ends on
        // the last failing field in the order friend phone, surname, name, patronymic, email; for
        // example, if surname and email both fail, email gets the focus.
        boolean inputsAreValid = true;
        if (!validateFriendPhone()) {
            inputsAreValid = false;
            editTextFriendPhoneNumber.requestFocus();
        }
        if (!validateField(1, editTextSurname)) {
            inputsAreValid = false;
            editTextSurname.requestFocus();
        }
        if (!validateField(2, editTextName)) {
            inputsAreValid = false;
            editTextName.requestFocus();
        }
        if (profile.isCitizen()) {
            if (!validateField(3, editTextPatronymic)) {
                inputsAreValid = false;
                editTextPatronymic.requestFocus();
            }
        }
        if (!validateEmail()) {
            inputsAreValid = false;
            editTextEmail.requestFocus();
        }
        return inputsAreValid;
    }

    public final boolean validateEmail() {
        // The trimmed email is written back, which fires emailWatcher and may start another
        // username check.
        String email = editTextEmail.getText().toString().trim();
        editTextEmail.setText(email);
        // Being offline fails validation before any format check, so saving needs a connection.
        if (!ConnectionHelper.isConnected()) {
            ConnectionHelper.notifyNoConnection();
            return false;
        }
        if (editTextEmail.getText().toString().length() == 0) {
            showFieldError(editTextEmail, getString(R.string.empty_field_error));
            return false;
        }
        if (InputValidators.isEmailInvalid(editTextEmail.getText().toString())) {
            showFieldError(editTextEmail, getString(R.string.wrong_email_error));
            return false;
        }
        // A taken username blocks saving only when the text differs from the stored email. This
        // comparison ignores case, matching emailWatcher, which lowercases the input before comparing.
        if (emailCheckState == EMAIL_CHECK_USERNAME_TAKEN && !profile.getEmail().equalsIgnoreCase(editTextEmail.getText().toString())) {
            showFieldError(editTextEmail, getString(R.string.email_already_registered));
            return false;
        }
        return true;
    }

    public void showEmailTaken(boolean request) {
        // request chooses whether the email field also takes focus.
        showFieldError(editTextEmail, getString(R.string.email_already_registered));
        if (request)
            editTextEmail.requestFocus();
    }

    public final boolean validateField(int field, EditText input) {
        // The value is normalized and written back before the checks, so the regex sees the
        // collapsed text.
        String value = input.getText().toString();
        value = normalizeSpaces(value);
        input.setText(value);
        if (input.getText().toString().trim().length() == 0) {
            showFieldError(input, getString(R.string.empty_field_error));
            return false;
        }
        // The pattern is read fresh from the repository's current profile, not from the held
        // profile.
        String rule = NameRulesFactory.forUserType(PoliceApplication.getInstance().getSessionManager().getUserProfileRepository().getUserProfile()
                .getConvertedUserType()).getNamePattern();
        if (InputValidators.doesNotMatchRegex(value, rule)) {
            String errorMessage;
            // field selects the message: 1 surname, 2 name, 3 patronymic, anything else a generic
            // one.
            switch (field) {
                case 1:
                    errorMessage = getString(R.string.wrong_surname);
                    break;
                case 2:
                    errorMessage = getString(R.string.wrong_name);
                    break;
                case 3:
                    errorMessage = getString(R.string.wrong_patronymic);
                    break;
                default:
                    errorMessage = getString(R.string.wrong_data);
            }
            showFieldError(input, errorMessage);
            return false;
        } else
            return true;
    }

    /**
     * Splits on runs of plain spaces only, drops empty parts and removes the single trailing
     * space, so blank input gives "". The space before a part is skipped when that part starts with
     * an apostrophe or hyphen or the previous part ends with one. Example: "  John   Smith "
     * becomes "John Smith".
     */
    public final String normalizeSpaces(String value) {
        // Leading spaces produce an empty first part, for example "  John" gives "" and "John";
        // the length check skips it.
        String[] parts = value.split("[ ]+");
        StringBuilder result = new StringBuilder("");
        String lastPart = null;
        for (String part : parts) {
            if (part.length() > 0) {
                // Example: "O' Neil" splits into "O'" and "Neil". The first part ends with an
                // apostrophe, so the result is "O'Neil".
                if (lastPart != null && !(lastPart.endsWith("'") || lastPart.endsWith("-") || part.startsWith("'") || part.startsWith("-")))
                    result.append(' ');
                result.append(part);
                lastPart = part;
            }
        }
        if (result.length() > 0) {
            String resultStr = result.toString();
            if (resultStr.endsWith(" "))
                return result.substring(0, result.length() - 1);
            else
                return resultStr;
        } else
            return "";
    }

    public final void showFieldError(EditText input, String errorMessage) {
        // Passing null clears the error, as emailWatcher does. The field is made focusable so
        // validateAll can move focus to it.
        input.setFocusable(true);
        input.setError(errorMessage);
    }

    public final void fillFields(UserProfile profile, String photoFilePath, boolean photoDeleted) {
        // The patronymic row is shown only for citizens, which matches validateAll and
        // buildUpdateRequest checking the patronymic only for them.
        if (profile.isCitizen())
            layoutPatronymic.setVisibility(View.VISIBLE);
        else
            layoutPatronymic.setVisibility(View.GONE);
        editTextEmail.setText(profile.getEmail());
        editTextSurname.setText(profile.getSurname());
        editTextName.setText(profile.getName());
        editTextPatronymic.setText(profile.getPatronymic());
        editTextAddress.setText(profile.getAddress());
        phoneEditText.setText(profile.getPhone());
        if (profile.getBornDate() != null) {
            bornDate = profile.getBornDate();
            dateTextView.setText(new DateFormatter().format(bornDate, DateFormatType.BORN.getPrimaryPattern(), new Locale(LocaleHelper.getPersistedLanguage(getContext()))));
        }
        // The spinner position is taken to equal the blood type ID, which is the same mapping
        // buildUpdateRequest uses when sending.
        spinnerBloodType.setSelection(profile.getBloodType().getId());
        editTextChronicDiseases.setText(profile.getChronicDiseases());
        editTextAllergies.setText(profile.getAllergies());
        editTextInsurance.setText(profile.getInsurance());
        editTextFriendName.setText(profile.getFriend().getName());
        editTextFriendPhoneNumber.setText(profile.getFriend().getPhone());
        // A picked photo takes priority. Otherwise the stored photo file is shown unless the photo
        // was deleted; a deleted photo with no new path leaves the view's current image.
        if (photoFilePath != null) {
            Drawable photo = Drawable.createFromPath(photoFilePath);
            userPhoto.setImageDrawable(photo);
        } else if (!photoDeleted) {
            File hiResImg = PoliceApplication.getInstance().getSessionManager().getPhotoRepository().getPhotoStore().getPhotoFile();
            if (hiResImg != null) {
                Drawable photo = Drawable.createFromPath(hiResImg.getAbsolutePath());
                userPhoto.setImageDrawable(photo);
            }
        }
    }

    @Override
    public EditProfilePresenter getPresenter() {
        return presenter;
    }

    public void setPhotoFile(File photoFile) {
        // A null file is ignored. Otherwise the deleted flag is cleared, so a picked photo
        // replaces a deletion.
        if (photoFile != null) {
            hasChanges = true;
            photoDeleted = false;
            this.photoFilePath = photoFile.getAbsolutePath();
            Drawable photo = Drawable.createFromPath(photoFile.getAbsolutePath());
            userPhoto.setImageDrawable(photo);
        }
    }

    public void setEmailCheckState(int state) {
        emailCheckState = state;
    }

    @Override
    public void onTabSelectedChanged(boolean selected) {
        super.onTabSelectedChanged(selected);
        // Only tab selection is tracked, not deselection.
        if (selected) {
            PoliceApplication.getInstance().getAnalyticsTracker().trackScreen("ProfileEditScreen", getActivity());
        }
    }
}
