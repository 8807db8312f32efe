/*
 * Lists FAQ questions with collapsible answers and records the open rows by adapter position in
 * expanded. toggle opens and closes rows and notifies only the rows whose visibility changed.
 * onBindViewHolder reads expanded to show or hide each answer. The positions are saved to and
 * restored from a Bundle under EXPANDED, and setQuestions clears them because they refer to the
 * old list.
 */
package com.gardavio.mypolice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardavio.mypolice.model.faq.Question;

import java.util.ArrayList;
import java.util.List;

/**
 * FAQ rows: a tap on a question shows or hides its answer. In single expand mode opening one
 * answer closes the one open before. The open rows survive recreation through saveState.
 */
public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder> {
    public static final String EXPANDED = "expanded_questions";

    public List<Question> questions = new ArrayList<>();
    /**
     * Holds row positions, not questions, so its entries only make sense for the current list.
     */
    public final ArrayList<Integer> expanded = new ArrayList<>();
    public boolean singleExpandMode;

    public void setSingleExpandMode(boolean singleExpandMode) {
        this.singleExpandMode = singleExpandMode;
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
        expanded.clear();
        notifyDataSetChanged();
    }

    public boolean isExpanded(int position) {
        return expanded.contains(position);
    }

    /**
     * Guards against a negative position: getAdapterPosition returns -1 (NO_POSITION) when the
     * holder has no adapter position.
     */
    public final void toggle(int position) {
        if (position < 0) {
            return;
        }
        // remove(Integer) removes the value, not the element at that index. An open row is closed
        // and nothing else changes.
        if (expanded.remove(Integer.valueOf(position))) {
            notifyItemChanged(position);
            return;
        }
        if (singleExpandMode) {
            // A copy is kept so the rows just closed can still be notified. In single expand mode
            // this copy holds at most one position.
            List<Integer> closed = new ArrayList<>(expanded);
            expanded.clear();
            for (int open : closed) {
                notifyItemChanged(open);
            }
        }
        expanded.add(position);
        notifyItemChanged(position);
    }

    public void saveState(Bundle outState) {
        outState.putIntegerArrayList(EXPANDED, new ArrayList<>(expanded));
    }

    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(EXPANDED)) {
            expanded.clear();
            // Replaces the open rows instead of merging them, then redraws every row.
            expanded.addAll(savedInstanceState.getIntegerArrayList(EXPANDED));
            notifyDataSetChanged();
        }
    }

    @Override
    public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question, parent, false));
    }

    @Override
    public void onBindViewHolder(QuestionViewHolder holder, int position) {
        Question question = questions.get(position);
        holder.titleView.setText(question.getQuestion());
        holder.answerView.setText(question.getDescription());
        holder.answerView.setVisibility(isExpanded(position) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    public class QuestionViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView answerView;

        public QuestionViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.question_title);
            answerView = view.findViewById(R.id.question_answer);
            view.findViewById(R.id.layout_container).setOnClickListener(v -> toggle(getAdapterPosition()));
        }
    }
}
