/*
 * Collects surname, name and, for citizens, patronymic on a registration slide. Each time the
 * slide becomes visible, it looks up the user type and applies that type's name pattern from
 * NameRulesFactory as an input filter, with a 50-character limit, on all three fields. It also
 * shows or hides the patronymic field and sets the hint to match. Fields are normalized and
 * checked against the same pattern when they lose focus and again in validateAll. validate runs
 * validateAll before writing a FullNameDto into the builder.
 */
package com.gardavio.mypolice.fragment.registration;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputLayout;
import com.gardavio.mypolice.R;
import com.gardavio.mypolice.AnalyticsLogger;
import com.gardavio.mypolice.BaseRegistrationFragment;
import com.gardavio.mypolice.InputValidators;
import com.gardavio.mypolice.NameInputFilter;
import com.gardavio.mypolice.NameRulesFactory;
import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.model.api.police.registration.RegistrationDto;
import com.gardavio.mypolice.model.api.profile.FullNameDto;
import com.gardavio.mypolice.model.profile.UserType;

public class SlideRegistrationPerson extends BaseRegistrationFragment {
	public AppCompatEditText inputEditName;
	public AppCompatEditText inputEditSurname;
	public AppCompatEditText inputEditPatronymic;
	public TextInputLayout nameLayout;
	public TextInputLayout surnameLayout;
	public TextInputLayout patronymicLayout;
	public TextView textViewNameHint;

	@Override
	public int getLayoutId() {
		return R.layout.slide_registration_person;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		surnameLayout.setCounterMaxLength(50);
		nameLayout.setCounterMaxLength(50);
		patronymicLayout.setCounterMaxLength(50);
		surnameLayout.setHintAnimationEnabled(true);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		PoliceApplication.getInstance().getAnalyticsTracker().trackScreen("RegistrationFullNameScreen", getActivity());
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		if (isVisibleToUser) {
			// The user type is read on each visibility change, so the filters and hint follow
			// whatever type is current when the slide is shown.
			UserType type = UserType.getUserTypeByServerNameOrDefault(getUserTypeServerName());
			String namePattern = NameRulesFactory.create(type).getPattern();
			inputEditSurname.setFilters(new InputFilter[]{new NameInputFilter(namePattern), new InputFilter.LengthFilter(50)});
			inputEditName.setFilters(new InputFilter[]{new NameInputFilter(namePattern), new InputFilter.LengthFilter(50)});
			inputEditPatronymic.setFilters(new InputFilter[]{new NameInputFilter(namePattern), new InputFilter.LengthFilter(50)});

			if (type.equals(UserType.CITIZEN)) {
				String hint = getString(R.string.registration_hint_input_person_info) + " " + getString(R.string.registration_hint_citizen_input_person_info);
				textViewNameHint.setText(hint);
				patronymicLayout.setVisibility(View.VISIBLE);
			} else {
				String hint = getString(R.string.registration_hint_input_person_info) + " " + getString(R.string.registration_hint_foreigner_input_person_info);
				textViewNameHint.setText(hint);
				// For non-citizens the patronymic field is hidden, and validateAll skips it.
				patronymicLayout.setVisibility(View.GONE);
			}
		}
	}

	// collapses runs of spaces; no space is kept around apostrophes and hyphens
	public final String normalizeSpaces(String sourceStr) {
		// Splits on spaces only. The space before a word is dropped when the previous word ends, or
		// this word starts, with an apostrophe or hyphen. No space goes before the first word.
		// Example: "  Ivan   Petro  " becomes "Ivan Petro". Blank input returns "".
		String[] wordArray = sourceStr.split("[ ]+");
		StringBuilder sb = new StringBuilder("");
		String prev = null;
		for (String word : wordArray) {
			// Empty pieces come from leading spaces, since split keeps a leading empty string, and
			// they are skipped; tabs and other whitespace are not separators and stay inside
			// words.
			if (word.length() > 0) {
				// Hyphen example: "Anna - Maria" splits into Anna, -, Maria; the hyphen starts
				// with '-' and gets no space before it, and Maria follows a word ending in '-',
				// giving "Anna-Maria".
				if (prev != null && !prev.endsWith("'") && !prev.endsWith("-") && !word.startsWith("'") && !word.startsWith("-"))
					sb.append(' ');
				sb.append(word);
				prev = word;
			}
		}
		// Removes a trailing space after the last word, if there is one.
		return sb.length() > 0 ? (sb.toString().endsWith(" ") ? sb.substring(0, sb.length() - 1) : sb.toString()) : "";
	}

	public final boolean validateNameField(int flag, AppCompatEditText editText) {
		// The normalized text is written back into the field, so the user sees the cleaned value
		// and the regex below tests exactly that text.
		String nameVal = normalizeSpaces(editText.getText().toString());
		editText.setText(nameVal);

		boolean res = true;
		// Normalization already removes spaces, so trim here only matters for other whitespace
		// such as a lone tab.
		if (editText.getText().toString().trim().length() == 0) {
			// The error goes on the grandparent cast to TextInputLayout, which relies on the edit
			// text sitting two levels below its layout, as the Material TextInputLayout nests it.
			InputValidators.showError((TextInputLayout) editText.getParent().getParent(), getString(R.string.empty_field_error));
			res = false;
		} else {
			int errStringId = R.string.wrong_data;
			// Flag 1 picks the surname message, 2 the name, 3 the patronymic; any other value
			// keeps the generic wrong_data message.
			switch (flag) {
				case 1:
					errStringId = R.string.wrong_surname;
					break;
				case 2:
					errStringId = R.string.wrong_name;
					break;
				case 3:
					errStringId = R.string.wrong_patronymic;
					break;
			}
			// The pattern is derived again from the current user type, so it matches the one used
			// for the input filters.
			String namePattern = NameRulesFactory.create(UserType.getUserTypeByServerNameOrDefault(getUserTypeServerName())).getPattern();
			if (InputValidators.doesNotMatchRegex(nameVal, namePattern)) {
				InputValidators.showError((TextInputLayout) editText.getParent().getParent(), getString(errStringId));
				res = false;
			}
		}
		return res;
	}

	/**
	 * Counters show only while a field has focus; leaving a field normalizes and validates it.
	 */
	public void focusChange(View view, boolean hasFocus) {
		switch (view.getId()) {
			case R.id.input_surname:
				if (!hasFocus)
					validateNameField(1, inputEditSurname);
				surnameLayout.setCounterEnabled(hasFocus);
				break;
			case R.id.input_name:
				if (!hasFocus)
					validateNameField(2, inputEditName);
				nameLayout.setCounterEnabled(hasFocus);
				break;
			case R.id.input_patronymic:
				if (!hasFocus)
					validateNameField(3, inputEditPatronymic);
				patronymicLayout.setCounterEnabled(hasFocus);
				break;
			default:
		}
	}

	public void onTextChangeName() {
		InputValidators.showError(nameLayout, null);
	}

	public void onTextChangeSurname() {
		InputValidators.showError(surnameLayout, null);
	}

	public void onTextChangePatronymic() {
		InputValidators.showError(patronymicLayout, null);
	}

	public final boolean validateAll() {
		boolean res = true;
		String userType = getUserTypeServerName();
		// Citizenship is decided by comparing server names, ignoring case.
		boolean isCitizen = userType.equalsIgnoreCase(UserType.CITIZEN.getServerName());
		// Every field is validated even after a failure, so all errors show; surname runs last, so
		// when several fail, surname is the one left holding focus.
		if (isCitizen && !validateNameField(3, inputEditPatronymic)) {
			inputEditPatronymic.requestFocus();
			res = false;
		}
		if (!validateNameField(2, inputEditName)) {
			inputEditName.requestFocus();
			res = false;
		}
		if (!validateNameField(1, inputEditSurname)) {
			inputEditSurname.requestFocus();
			res = false;
		}
		return res;
	}

	@Override
	public boolean validate(RegistrationDto.Builder builder) {
		if (validateAll()) {
			// For non-citizens, the hidden patronymic field's current text is passed as it is,
			// without validation.
			builder.setFullNameDto(new FullNameDto(inputEditSurname.getText().toString(), inputEditName.getText().toString(), inputEditPatronymic.getText().toString()));
			AnalyticsLogger.logEvent("registration_entered_full_name", 3);
			return true;
		}
		return false;
	}
}
