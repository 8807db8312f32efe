/*
 * Binds the rating bar, comment field, badge field and send button of the rating screen to the
 * fragment's fields. A click on the send button calls onClickSend through a ViewClickListener. The
 * target is not stored, and the views and listener are attached only in the constructor.
 */
package com.gardavio.mypolice.fragment.workevaluation;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewClickListener;
import com.gardavio.mypolice.ViewFinder;

public class RatingFragment_ViewBinding implements Unbinder {

    public RatingFragment_ViewBinding(final RatingFragment target, View source) {
        target.ratingBar = ViewFinder.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
        target.commentEditText = ViewFinder.findRequiredViewAsType(source, R.id.addComment_editText, "field 'commentEditText'", EditText.class);
        target.badgeNumberEditText = ViewFinder.findRequiredViewAsType(source, R.id.badge_number_edit_text, "field 'badgeNumberEditText'", EditText.class);
        View view;
        view = ViewFinder.findRequiredView(source, R.id.button_send, "field 'ratingButton' and method 'onClickSend'");
        target.ratingButton = ViewFinder.castView(view, R.id.button_send, "field 'ratingButton'", Button.class);
        view.setOnClickListener(new ViewClickListener() {
            
            @Override
            public void doClick(final View clickedView) {
                target.onClickSend();
            }
        });
    }

    /**
     * Leaves the fragment's view fields and the send button's click listener as they are.
     */
    @Override
    public void unbind() {
    }
}
