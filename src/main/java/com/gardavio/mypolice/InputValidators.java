package com.gardavio.mypolice;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A static class which contains the functions that check all possible criteria that an input text
 * should/can have.
 **/
public class InputValidators {

    /**
     * Needs one or more '+' followed by at least one digit: "+12345" matches, "12345" fails.
     * PHONE_CHARS_PATTERN allows at most one '+', and an empty string also matches it.
     */
    public static final Pattern PHONE_PATTERN = Pattern.compile("[+]+[0-9]+");
    public static final Pattern PHONE_CHARS_PATTERN = Pattern.compile("[+]?[0-9]*");
    public static final Pattern EMAIL_PATTERN = Pattern.compile("(.+@.+)");

    /**
     * These matchers are shared and reset on every call. Matcher is not thread-safe, so these
     * checks must stay on one thread.
     */
    public static final Matcher phoneMatcher = PHONE_PATTERN.matcher("");
    public static final Matcher phoneCharsMatcher = PHONE_CHARS_PATTERN.matcher("");
    public static final Matcher emailMatcher = EMAIL_PATTERN.matcher("");

    /**
     * Checks if a password input is invalid.
     * @param password the contents of the password input
     * @return true if the password is missing one of the required criteria.
     */
    public static boolean isPasswordInvalid(String password, Context context) {
        // Needs a length within the resource bounds, an uppercase letter, a lowercase letter, and
        // either a digit or an ASCII punctuation symbol. If the length fits, "Abcdefgh" fails and
        // "Abcdefg1" passes.
        return password.length() < context.getResources().getInteger(R.integer.min_password_length)
                || password.length() > context.getResources().getInteger(R.integer.max_password_length)
                || !password.matches(".*[A-Z].*")
                || !password.matches(".*[a-z].*")
                || (!password.matches(".*\\d.*")
                && !password.matches(".*[!\"#$%&'()*+,-./:;<=>?@\\[\\\\\\]^_`{|}~].*"));
    }

    /**
     * Checks if an email input is invalid.
     * @param email the contents of the email text input
     * @return true if at least one condition is false.
     */
    public static boolean isEmailInvalid(String email) {
        emailMatcher.reset(email);
        // Length must be 3 to 250 inclusive, with at least one character on each side of an '@';
        // "a@b" passes.
        return email.length() < 3 || email.length() > 250 || !emailMatcher.matches();
    }

    public static boolean isPhoneCharsInvalid(String phone) {
        phoneCharsMatcher.reset(phone);
        return !phoneCharsMatcher.matches();
    }

    /**
     * Checks if a phone number input is invalid.
     * @param phone the contents of the phone text input
     * @return true if at least one condition is false.
     */
    public static boolean isPhoneNumberInvalid(String phone) {

        // Validates the number with the phone number library.
        boolean isValidCountryCode = false;
        try {
            // A parse failure leaves isValidCountryCode false, so the number is reported invalid.
            PhoneNumber numberProto = PhoneNumberUtil.getInstance().parse(phone, "001");
            isValidCountryCode = PhoneNumberUtil.getInstance().isValidNumber(numberProto);

            // Reject numbers with a zero right after the country code 380
            if (isValidCountryCode && numberProto.getCountryCode() == 380 && phone.contains("+3800")) {
                isValidCountryCode = false;
            }
        } catch (NumberParseException e) {
            e.printStackTrace();
        }

        phoneMatcher.reset(phone);

        // Every condition must pass: length 7 to 20 inclusive, the '+' digits pattern, and the
        // library check.
        return phone.length() < 7 || phone.length() > 20 || !phoneMatcher.matches() || !isValidCountryCode;

    }

    /**
     * Sets the error text for the input.
     * @param input the text input
     * @param error the error string. If null it erases the error
     */
    public static void showErrorWithView(TextInputLayout input, String error) {
        if (error != null) {
            input.setErrorTextAppearance(R.style.TextInputEditTextErrorAppearance);
            if (!input.isErrorEnabled()) {
                input.setErrorEnabled(true);
            }
            // Unlike showError, this limits the error text to one line, cut off at the end.
            TextView errorTextView = input.findViewById(R.id.textinput_error);
            errorTextView.setMaxLines(1);
            errorTextView.setEllipsize(TextUtils.TruncateAt.END);
            input.setError(error);
        } else {
            input.setErrorEnabled(false);
        }
    }

    /**
     * Checks if an input is invalid according to the provided regex.
     * @param text the contents of the input
     * @param regex the regex that the text should satisfy
     * @return true if the text does not satisfy the provided regex
     */
    public static boolean doesNotMatchRegex(String text, String regex) {
        // The regex is compiled on every call, and a malformed one throws PatternSyntaxException.
        // The whole text must match, not just part of it.
        Matcher matcher = Pattern.compile(regex).matcher("");
        matcher.reset(text);
        return !matcher.matches();
    }

    /**
     * Checks if an input has a length within the given bounds and consists only of digits.
     * @param text the contents of the input
     * @param min the minimum allowed length
     * @param max the maximum allowed length
     * @return true if the text has the allowed length and contains only digits
     */
    public static boolean isDigitsWithLength(String text, int min, int max) {
        // Both bounds are inclusive. Empty text with min 0 returns true.
        return text.length() >= min && text.length() <= max && isDigitsOnly(text);
    }

    /**
     * Character.isDigit also accepts non-ASCII digits. An empty string returns true.
     */
    public static boolean isDigitsOnly(String text) {
        for (char ch : text.toCharArray()) {
            if (!Character.isDigit(ch)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sets the error text for the input.
     * @param input the text input
     * @param error the error string. If null it erases the error
     */
    public static void showError(TextInputLayout input, String error) {
        if (error != null) {
            input.setErrorTextAppearance(R.style.TextInputEditTextErrorAppearance);
            if (!input.isErrorEnabled()) {
                input.setErrorEnabled(true);
            }
            input.setError(error);

        } else {
            input.setErrorEnabled(false);
        }
    }
}
