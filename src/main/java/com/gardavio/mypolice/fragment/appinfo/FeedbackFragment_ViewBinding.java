/*
 * Binds views of fragment_feedback into FeedbackFragment and routes their events to its handlers.
 * The feedback input receives a focus listener and a text watcher. The send button and three logo
 * images receive click listeners. The target and the watcher are stored so that unbind can detach
 * every listener it added and null the fields it filled.
 */
package com.gardavio.mypolice.fragment.appinfo;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewClickListener;
import com.gardavio.mypolice.ViewFinder;

public class FeedbackFragment_ViewBinding implements Unbinder {
  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;
    View view;
    // One view serves as a field, a focus source and a text-change source.
    view = ViewFinder.findRequiredView(source, R.id.input_text_feedback, "field 'inputTextFeedback', method 'changeTextFocus', and method 'changeTextTextFeedback'");
    target.inputTextFeedback = ViewFinder.castView(view, R.id.input_text_feedback, "field 'inputTextFeedback'", AppCompatEditText.class);
    // The focus state is passed on as a boolean: true on gaining focus, false on losing it.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.changeTextFocus(p1);
      }
    });
    // Only onTextChanged forwards, and it fires on every edit, including the setText in
    // FeedbackFragment.validateField.
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.changeTextTextFeedback();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(textWatcher);
    // The layout gets no listener; it only shows the error and the counter.
    target.textFeedbackLayout = ViewFinder.findRequiredViewAsType(source, R.id.text_feedback_in_layout, "field 'textFeedbackLayout'", TextInputLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.button_send_feedback, "field 'btnSend' and method 'sendFeedback'");
    target.btnSend = ViewFinder.castView(view, R.id.button_send_feedback, "field 'btnSend'", Button.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendFeedback();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ivMVS, "field 'ibMVS' and method 'onMVSClick'");
    target.ibMVS = ViewFinder.castView(view, R.id.ivMVS, "field 'ibMVS'", ImageView.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMVSClick();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ivInfotex, "field 'ivInfotex' and method 'onInfotexClick'");
    target.ivInfotex = ViewFinder.castView(view, R.id.ivInfotex, "field 'ivInfotex'", ImageView.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfotexClick();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ivNoosphera, "field 'ivNoosphera' and method 'onNooSpheraClick'");
    target.ivNoosphera = ViewFinder.castView(view, R.id.ivNoosphera, "field 'ivNoosphera'", ImageView.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNooSpheraClick();
      }
    });
  }

  /**
   * Null after unbind, which removes it from the input first.
   */
  public TextWatcher textWatcher;

  /**
   * Cleared by unbind, which makes any later call a no-op.
   */
  private FeedbackFragment target;

  @Override
  public void unbind() {
    FeedbackFragment target = this.target;
    // A second call returns at once because the target was cleared by the first.
    if (target == null) return;
    this.target = null;
    // Listeners are detached before the fields are nulled, because detaching goes through those
    // fields.
    target.inputTextFeedback.setOnFocusChangeListener(null);
    target.inputTextFeedback.removeTextChangedListener(textWatcher);
    textWatcher = null;
    target.btnSend.setOnClickListener(null);
    target.ibMVS.setOnClickListener(null);
    target.ivInfotex.setOnClickListener(null);
    target.ivNoosphera.setOnClickListener(null);
    // After this, any FeedbackFragment method that uses these views fails with a
    // NullPointerException.
    target.inputTextFeedback = null;
    target.textFeedbackLayout = null;
    target.btnSend = null;
    target.ibMVS = null;
    target.ivInfotex = null;
    target.ivNoosphera = null;
  }
}
