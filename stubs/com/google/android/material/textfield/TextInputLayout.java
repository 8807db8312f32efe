// Stand-in for com.google.android.material.textfield.TextInputLayout: a vertical layout holding a floating hint label, its EditText in an inner frame, and an error line and a counter below.
package com.google.android.material.textfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardavio.mypolice.R;

public class TextInputLayout extends LinearLayout {
    private final TextView hintView;
    private final FrameLayout inputFrame;
    private final TextView errorView;
    private final TextView counterView;
    private EditText editText;
    private CharSequence hint;
    private boolean hintAnimationEnabled = true;
    private boolean errorEnabled;
    private boolean counterEnabled;
    private int counterMaxLength = -1;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        hint = a.getText(0);
        a.recycle();
        hintView = new TextView(context);
        hintView.setTextSize(12);
        hintView.setVisibility(GONE);
        super.addView(hintView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        inputFrame = new FrameLayout(context);
        super.addView(inputFrame, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout indicators = new LinearLayout(context);
        errorView = new TextView(context);
        errorView.setId(R.id.textinput_error);
        errorView.setTextColor(0xFFD32F2F);
        errorView.setTextSize(12);
        errorView.setVisibility(GONE);
        indicators.addView(errorView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // The error line gets R.id.textinput_error but the counter gets no id, where the library's
        // counter has R.id.textinput_counter.
        counterView = new TextView(context);
        counterView.setTextSize(12);
        counterView.setGravity(Gravity.END);
        counterView.setVisibility(GONE);
        indicators.addView(counterView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        super.addView(indicators, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    // The EditText goes into the inner frame, so editText.getParent().getParent() is this layout.
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // A second EditText is added here as an ordinary child of this layout; the library throws
        // IllegalArgumentException instead.
        if (child instanceof EditText && editText == null) {
            editText = (EditText) child;
            inputFrame.addView(child, params instanceof MarginLayoutParams
                    ? new FrameLayout.LayoutParams((MarginLayoutParams) params) : new FrameLayout.LayoutParams(params));
            if (hint == null) {
                hint = editText.getHint();
            }
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    updateHint();
                    updateCounter();
                }
            });
            updateHint();
            updateCounter();
        } else {
            super.addView(child, index, params);
        }
    }

    // The hint sits in the empty field and floats up into the label once there is text.
    private void updateHint() {
        // Only text floats the hint here; the library also floats it while the field has focus,
        // and draws the hint itself rather than in a TextView.
        boolean floating = editText.length() > 0;
        editText.setHint(floating ? null : hint);
        hintView.setText(hint);
        int visibility = hint == null ? GONE : floating ? VISIBLE : INVISIBLE;
        if (hintView.getVisibility() != visibility) {
            hintView.setVisibility(visibility);
            if (visibility == VISIBLE && hintAnimationEnabled) {
                hintView.setAlpha(0f);
                hintView.animate().alpha(1f).setDuration(150);
            } else {
                hintView.setAlpha(1f);
            }
        }
    }

    private void updateCounter() {
        int length = editText == null ? 0 : editText.length();
        counterView.setText(counterMaxLength > 0 ? length + "/" + counterMaxLength : String.valueOf(length));
        counterView.setTextColor(counterMaxLength > 0 && length > counterMaxLength ? 0xFFD32F2F : 0x8A000000);
    }

    public void setHintAnimationEnabled(boolean enabled) {
        hintAnimationEnabled = enabled;
    }

    public void setCounterEnabled(boolean enabled) {
        counterEnabled = enabled;
        counterView.setVisibility(enabled ? VISIBLE : GONE);
        updateCounter();
    }

    public boolean isCounterEnabled() {
        return counterEnabled;
    }

    public void setCounterMaxLength(int maxLength) {
        counterMaxLength = maxLength;
        updateCounter();
    }

    public void setErrorEnabled(boolean enabled) {
        errorEnabled = enabled;
        if (!enabled) {
            errorView.setText(null);
            errorView.setVisibility(GONE);
        }
    }

    public boolean isErrorEnabled() {
        return errorEnabled;
    }

    public void setErrorTextAppearance(int resId) {
        errorView.setTextAppearance(resId);
    }

    // A non-empty error turns the error line on; null or empty hides it.
    public void setError(CharSequence error) {
        if (TextUtils.isEmpty(error)) {
            errorView.setText(null);
            errorView.setVisibility(GONE);
            return;
        }
        if (!errorEnabled) {
            setErrorEnabled(true);
        }
        errorView.setText(error);
        errorView.setVisibility(VISIBLE);
    }

    public CharSequence getError() {
        return errorEnabled && errorView.getVisibility() == VISIBLE ? errorView.getText() : null;
    }
}
