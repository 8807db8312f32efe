/*
 * Binds FaqFragment's recyclerViewQuestions field to the RecyclerView with id
 * recycler_view_questions in the inflated layout. unbind does nothing.
 */
package com.gardavio.mypolice.fragment.faq;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewFinder;

public class FaqFragment_ViewBinding implements Unbinder {

    public FaqFragment_ViewBinding(final FaqFragment target, View source) {
        target.recyclerViewQuestions = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view_questions, "field 'recyclerViewQuestions'", RecyclerView.class);
    }

    @Override
    public void unbind() {

    }
}
