// Stand-in for com.hbb20.CountryCodePicker: shows the selected country's dialling code (Ukraine at first) and lets a tap pick another from a small table.
package com.hbb20;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardavio.mypolice.Country;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CountryCodePicker extends LinearLayout {
    // Name code and dialling code; the first entry is the default country.
    private static final String[] NAME_CODES = {"UA", "PL", "MD", "RO", "SK", "HU", "BY", "GE", "TR", "DE", "GB", "US"};
    private static final int[] PHONE_CODES = {380, 48, 373, 40, 421, 36, 375, 995, 90, 49, 44, 1};

    private final TextView codeView;
    private int selected;
    // The country dialog's settings as CountryCodeAdapter reads them: preferred countries listed
    // first (T), flags as emoji text instead of images (K).
    public List<Country> T = new ArrayList<>();
    public boolean K;

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        codeView = new TextView(context);
        codeView.setTextSize(16);
        addView(codeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> showPicker());
        select(0);
    }

    private void select(int index) {
        selected = index;
        codeView.setText(NAME_CODES[index] + " +" + PHONE_CODES[index] + " \u25BE");
    }

    private void showPicker() {
        String[] names = new String[NAME_CODES.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = new Locale("", NAME_CODES[i]).getDisplayCountry() + " (+" + PHONE_CODES[i] + ")";
        }
        new AlertDialog.Builder(getContext()).setItems(names, (dialog, which) -> select(which)).show();
    }

    /** Whether the country dialog offers a search field. */
    public boolean isSearchAllowed() {
        return true;
    }

    /** Whether the country dialog shows dialling codes. */
    public boolean isCcpDialogShowPhoneCode() {
        return true;
    }

    /** Selects a country tapped in the country dialog. */
    public void onUserTappedCountry(Country country) {
        setCountryForNameCode(country.getCode());
    }

    /** 0: the dialog keeps the theme's text colour. */
    public int getDialogTextColor() {
        return 0;
    }

    /** null: the dialog keeps the default typeface. */
    public Typeface getDialogTypeFace() {
        return null;
    }

    /** -99: no typeface style set. */
    public int getDialogTypeFaceStyle() {
        return -99;
    }

    /** This stand-in shows no flags. */
    public boolean getCcpDialogShowFlag() {
        return false;
    }

    /** Its list shows names without their name codes. */
    public boolean getCcpDialogShowNameCode() {
        return false;
    }

    public String getSelectedCountryCodeWithPlus() {
        return "+" + PHONE_CODES[selected];
    }

    public String getSelectedCountryNameCode() {
        return NAME_CODES[selected];
    }

    // A name code not in the table selects the default country.
    public void setCountryForNameCode(String nameCode) {
        int index = 0;
        for (int i = 0; i < NAME_CODES.length; i++) {
            if (NAME_CODES[i].equalsIgnoreCase(nameCode)) {
                index = i;
            }
        }
        select(index);
    }

    // A dialling code not in the table selects the default country.
    public void setCountryForPhoneCode(int phoneCode) {
        int index = 0;
        for (int i = PHONE_CODES.length - 1; i >= 0; i--) {
            if (PHONE_CODES[i] == phoneCode) {
                index = i;
            }
        }
        select(index);
    }
}
