/*
 * An edit field whose right compound drawable works as a show or hide password toggle. A touch
 * release over that drawable flips the input type between hidden and visible password and swaps
 * the icon to match. Editing clears any error through the text watcher. When the right slot turns
 * up empty after an error is cleared or after text changes, the icon for the current input type is
 * put back.
 */
package com.gardavio.mypolice.view;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.gardavio.mypolice.R;

public class PasswordEditText extends AppCompatEditText {

    public Drawable toggleIcon;
    public TextWatcher toggleWatcher;

    public PasswordEditText(Context context){
        super(context);
        initTextWatcher();
    }

    public PasswordEditText(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
        initTextWatcher();
    }

    public PasswordEditText(Context context, AttributeSet attributeSet, int defStyleAttr){
        super(context, attributeSet, defStyleAttr);
        initTextWatcher();
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // The default handling runs first so cursor placement still works. The method returns true
        // on every path, so the view consumes all touch events.
        super.onTouchEvent(motionEvent);
        // The typeface is captured here and reapplied after the switch, since setInputType can
        // change it.
        Typeface typeface = this.getTypeface();

        // Index 2 is the right drawable, in left, top, right, bottom order.
        toggleIcon = getCompoundDrawables()[2];
        // The cursor position is saved because changing the input type can move it. It is restored
        // after the toggle.
        int selectionStart = getSelectionStart();
        //if there is error, do not capture any event
        if(this.getError() != null && this.getError().length() > 0) return true;

        if(motionEvent.getAction() == MotionEvent.ACTION_UP){
            // A release counts as a toggle tap when its view-relative X lies within the icon's width of the
            // view's right edge.
            if(motionEvent.getX() > getWidth() - toggleIcon.getBounds().width()){
                int inputType = this.getInputType();
                // The whole input type is compared, so a type carrying any extra flag falls to the
                // default case and becomes hidden.
                switch(inputType){
                    case InputType.TYPE_TEXT_VARIATION_PASSWORD + InputType.TYPE_CLASS_TEXT:
                        setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD + InputType.TYPE_CLASS_TEXT);
                        // A null error clears the message. The right slot is not empty at this
                        // point, so the override adds no icon here.
                        this.setError(null);
                        this.setCompoundDrawables(null, null, null, null);
                        // Visible text shows show_password_icon, and hidden text shows
                        // hide_password_icon in the two cases below.
                        this.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.show_password_icon, 0);
                        break;
                    case InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD + InputType.TYPE_CLASS_TEXT:
                        setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD + InputType.TYPE_CLASS_TEXT);
                        this.setError(null);
                        this.setCompoundDrawables(null, null, null, null);
                        this.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.hide_password_icon, 0);
                        break;
                    // Any other type is forced to hidden password with the hide icon.
                    default:
                        setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD + InputType.TYPE_CLASS_TEXT);
                        this.setError(null);
                        this.setCompoundDrawables(null, null, null, null);
                        this.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.hide_password_icon, 0);
                }
                this.setTypeface(typeface);
                this.setSelection(selectionStart);
            }
        }
        return true;
    }

    @Override
    public void setError(CharSequence charSequence) {
        super.setError(charSequence);
        // An icon is restored only when the error is cleared and the right slot is empty, so an
        // existing icon is never replaced.
        if(charSequence == null){
            Drawable drawable = this.getCompoundDrawables()[2];
            if(drawable == null){
                int type = this.getInputType();
                // Only the exact hidden password type gets the hide icon. Every other type gets
                // the show icon.
                if(type == InputType.TYPE_TEXT_VARIATION_PASSWORD + InputType.TYPE_CLASS_TEXT) {
                    this.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.hide_password_icon, 0);
                } else {
                    this.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.show_password_icon, 0);
                }
                // toggleIcon is refreshed so the touch hit test uses the new drawable's bounds.
                toggleIcon = this.getCompoundDrawables()[2];

            }
        }
    }

    /**
     * Final so subclasses cannot override a method the constructors call. The null check keeps it
     * to one watcher even if it is called again.
     */
    public final void initTextWatcher(){
        if(toggleWatcher == null){
            toggleWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Any edit clears a shown error before the text changes.
                    setError(null);
                }
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }
                @Override
                public void afterTextChanged(Editable editable) {
                    // This applies the same restore rule as setError, so the toggle icon reappears
                    // after each edit if the slot is empty.
                    Drawable drawable = getCompoundDrawables()[2];
                    if(drawable == null){
                        int type = getInputType();
                        if(type == InputType.TYPE_TEXT_VARIATION_PASSWORD + InputType.TYPE_CLASS_TEXT) {
                            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.hide_password_icon, 0);
                        } else {
                            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.show_password_icon, 0);
                        }
                        toggleIcon = getCompoundDrawables()[2];
                    }
                }
            };
            addTextChangedListener(toggleWatcher);
        }
    }
}
