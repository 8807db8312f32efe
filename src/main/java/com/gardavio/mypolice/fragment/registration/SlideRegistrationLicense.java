/*
 * Shows the license agreement as a registration slide and blocks progress until its checkbox is
 * ticked. The license text is joined from five string resources and rendered as HTML with
 * clickable links, and ticking the box clears any error on it. validate leaves the builder
 * untouched and only reports the checkbox state, showing an error dialog when the box is unticked.
 */
package com.gardavio.mypolice.fragment.registration;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.AnalyticsLogger;
import com.gardavio.mypolice.BaseRegistrationFragment;
import com.gardavio.mypolice.DialogHelper;
import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.fragment.dialog.ErrorDialog;
import com.gardavio.mypolice.model.api.police.registration.RegistrationDto;

public class SlideRegistrationLicense extends BaseRegistrationFragment {
	public ScrollView scrollView;
	public TextView licenseText;
	public CheckBox checkBoxAgree;

	@Override
	public int getLayoutId() {
		return R.layout.slide_registration_license;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		String text = getString(R.string.license_text_1) + getString(R.string.license_text_2) + getString(R.string.license_text_3) + getString(R.string.license_text_4) + getString(R.string.license_text_5);
		// LinkMovementMethod makes links in the rendered HTML respond to taps.
		licenseText.setMovementMethod(LinkMovementMethod.getInstance());
		licenseText.setText(htmlToSpanned(text));
		checkBoxAgree.setOnCheckedChangeListener((buttonView, isChecked) -> {
			if(isChecked)
				checkBoxAgree.setError(null);
		});
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		PoliceApplication.getInstance().getAnalyticsTracker().trackScreen("RegistrationLicenseScreen", getActivity());
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// This fires each time the slide is reported visible to the user, so the event can be
		// logged more than once per registration.
		if (isVisibleToUser)
			AnalyticsLogger.logEvent("registration_start", 0);
	}

	public final Spanned htmlToSpanned(String str) {
		// The overload with flags exists from API 24; older devices use the single-argument form.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
			return Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY);
		else
			return Html.fromHtml(str);
	}

	@Override
	public boolean validate(RegistrationDto.Builder builder) {
		if (checkBoxAgree.isChecked())
			AnalyticsLogger.logEvent("registration_accepted_license", 1);
		else {
			ErrorDialog dialog = ErrorDialog.newInstance(getString(R.string.no_accept_license));
			DialogHelper.showDialog(getFragmentManager(), dialog, getActivity());
		}
		// The checkbox is read again rather than cached, and nothing changes it in between, so the
		// result matches the branch taken above.
		return checkBoxAgree.isChecked();
	}
}
