/*
 * Shows the FAQ as a list of questions. Once the view exists, setupQuestionList builds a
 * QuestionAdapter from QuestionFactory's list and attaches it to the RecyclerView. The adapter's
 * saveState and restoreState carry its state across recreation through the instance-state bundle.
 * prepareMenu sets the activity title to the FAQ menu string.
 */
package com.gardavio.mypolice.fragment.faq;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardavio.mypolice.BackNavigationFragment;
import com.gardavio.mypolice.ItemAnimatorSettings;
import com.gardavio.mypolice.QuestionAdapter;
import com.gardavio.mypolice.R;
import com.gardavio.mypolice.model.faq.QuestionFactory;

public class FaqFragment extends BackNavigationFragment {

    public RecyclerView recyclerViewQuestions;

    public QuestionAdapter questionAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_faq;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupQuestionList(savedInstanceState);
    }

    @Override
    public void prepareMenu() {
        getActivity().setTitle(R.string.menu_faq);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The null check covers saving before onViewCreated has built the adapter.
        if (questionAdapter != null) {
            questionAdapter.saveState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    public final void setupQuestionList(Bundle savedInstanceState) {
        recyclerViewQuestions.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewQuestions.setHasFixedSize(true);

        // The animator is cast to ItemAnimatorSettings, so any non-null animator on this
        // RecyclerView must be of that type.
        if (recyclerViewQuestions.getItemAnimator() != null) {
            ((ItemAnimatorSettings) recyclerViewQuestions.getItemAnimator()).setChangeAnimationsEnabled(false);
        }

        questionAdapter = new QuestionAdapter();
        // Single-expand mode goes on before the questions are set.
        questionAdapter.setSingleExpandMode(true);
        questionAdapter.setQuestions(
                new QuestionFactory().createQuestionList(getContext())
        );
        recyclerViewQuestions.setAdapter(questionAdapter);

        // Runs after the questions and adapter are in place, so the restored state applies to a
        // filled list. It also runs on a first creation, when the bundle is null.
        questionAdapter.restoreState(savedInstanceState);
    }

}
