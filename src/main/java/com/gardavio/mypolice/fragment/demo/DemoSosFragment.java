/*
 * Runs a demo SOS screen where holding the SOS button starts a simulated search that switches to a
 * success state two seconds later. onViewCreated chooses the initial or success state from the
 * saved flag. The initial state builds the runnables in initRunnables, then attachTouchListener
 * hands searchRunnable to a SosHoldTouchListener and registers the layout listener. searchRunnable
 * detaches both listeners and posts the completion callback on handler. That callback sets
 * sosComplete, which onSaveInstanceState saves and which drives the options menu. onDestroyView
 * drops pending posts and listeners.
 */
package com.gardavio.mypolice.fragment.demo;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardavio.mypolice.ColorResolver;
import com.gardavio.mypolice.DemoSosPresenter;
import com.gardavio.mypolice.DensityUtils;
import com.gardavio.mypolice.MvpFragment;
import com.gardavio.mypolice.R;
import com.gardavio.mypolice.SosHoldTouchListener;
import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.view.CircleProgressBar;

public class DemoSosFragment extends MvpFragment {
    public View sosLayout;
    public TextView sosButton;
    public TextView textViewTitle;
    public TextView textViewDescription;
    public ImageView imageViewOk;
    public CircleProgressBar circleProgressBar;

    /**
     * Run by the hold listener set in attachTouchListener; null until initRunnables has run.
     */
    public Runnable searchRunnable;

    /**
     * Created in initRunnables and holds the delayed completion callback, so onDestroyView can
     * cancel it.
     */
    private Handler handler;

    /**
     * Null until initRunnables runs; a restored success state never creates it, which is why
     * removeLayoutListener checks for null.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * Saved and restored under "extra_is_sos_complete"; becomes true in the completion callback or
     * from a saved true.
     */
    public Boolean sosComplete = false;

    @Override
    public MvpFragment createPresenter() {
        return new DemoSosPresenter();
    }

    public final void initRunnables() {
        // Scales the button text to the container and limits title/description lines to their height.
        // Lines are set only on a change: setMaxLines asks for a new layout, which calls this again.
        layoutListener = () -> {
            // The height is zero before the first layout pass, so the text size is set only once
            // the container has been measured.
            int availableHeight = sosLayout.getHeight();
            if (availableHeight != 0) {
                // A 400 px tall container passes 100 to toScaledSize, so the button text follows a
                // quarter of the container height.
                sosButton.setTextSize(DensityUtils.toScaledSize(getContext(), availableHeight / 4));
            }

            int textHeight;
            int availableTextWidth;

            int textTitleHeight = textViewTitle.getMeasuredHeight();
            // Holds the title's inner height: its measured height minus top and bottom padding.
            availableTextWidth = textTitleHeight
                    - textViewTitle.getPaddingTop()
                    - textViewTitle.getPaddingBottom();

            // Integer division drops a partial line: 100 px of inner height with 30 px lines gives
            // 3.
            int titleLinesAvailable = availableTextWidth / textViewTitle.getLineHeight();
            if (textViewTitle.getMaxLines() != titleLinesAvailable) {
                textViewTitle.setMaxLines(titleLinesAvailable);
            }
            textViewTitle.setEllipsize(TextUtils.TruncateAt.END);


            textHeight = textViewDescription.getMeasuredHeight();
            availableTextWidth = textHeight
                    - textViewDescription.getPaddingTop()
                    - textViewDescription.getPaddingBottom();

            // Same rule for the description: 70 px of inner height over 24 px lines gives 2.
            int descriptionLinesAvailable = availableTextWidth / textViewDescription.getLineHeight();
            if (textViewDescription.getMaxLines() != descriptionLinesAvailable) {
                textViewDescription.setMaxLines(descriptionLinesAvailable);
            }
            textViewDescription.setEllipsize(TextUtils.TruncateAt.END);
        };

        // The no-argument Handler binds to the looper of the thread running initRunnables, so the
        // callback runs on that thread.
        handler = new Handler();
        // Runs 2000 ms after searchRunnable; setting sosComplete here lets a later save or menu
        // rebuild keep the success state.
        Runnable callback = () -> {
            stopSearching();
            sosComplete = true;
            showSuccessState();
            textViewDescription.setText(R.string.demo_sos_success);
            updateOptionsMenu(true);
        };
        // Detaching the touch listener first means another hold cannot start a second search while
        // one is pending; the progress bar is animated back to 0 over 300.
        searchRunnable = () -> {
            startSearching();
            removeLayoutListener();
            circleProgressBar.setProgressWithAnimation(0f, 300);
            textViewDescription.setText(R.string.demo_sos_searching);
            // The delay is in milliseconds; onDestroyView removes this post if the view is
            // destroyed first.
            handler.postDelayed(callback, 2000);
        };
    }

    /**
     * Also clears the touch listener, so the button ignores holds until attachTouchListener runs
     * again.
     */
    public final void removeLayoutListener() {
        sosButton.setOnTouchListener(null);
        if (layoutListener != null) {
            // removeOnGlobalLayoutListener exists from API 16; older devices need the older method
            // name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                sosButton.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            } else {
                sosButton.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
            }
        }
    }

    /**
     * initRunnables must run before attachTouchListener, which reads searchRunnable and
     * layoutListener; in the reverse order both would still be null.
     */
    public final void showInitialState() {
        sosButton.setBackgroundDrawable(ColorResolver.getDrawable(getContext(), R.drawable.sos_button));
        sosButton.setText(R.string.sos);
        imageViewOk.setVisibility(View.GONE);
        initRunnables();
        attachTouchListener();
    }

    public final void showSuccessState() {
        // Falls back from the fragment's context to the activity and then to the application
        // instance, so the drawable can still load when getContext() returns null.
        Context context = null;
        if (getContext() != null) {
            context = getContext();
        } else if (getActivity() != null) {
            context = getActivity();
        } else {
            context = PoliceApplication.getInstance();
        }
        if (context != null) {
            sosButton.setBackgroundDrawable(ColorResolver.getDrawable(context, R.drawable.demo_sos_button));
        }
        sosButton.setText(null);
        imageViewOk.setVisibility(View.VISIBLE);
        removeLayoutListener();
    }

    public final void attachTouchListener() {
        sosButton.setOnTouchListener(new SosHoldTouchListener(getView(), searchRunnable));
        sosButton.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Uses the stored flag so a menu rebuilt after a restore matches the success state.
        updateOptionsMenu(sosComplete);
    }

    @Override
    public void onDestroyView() {
        // handler is null when a saved success state skipped initRunnables; the null token removes
        // every pending post, so the completion callback does not run against destroyed views.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        removeLayoutListener();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // The key must match the one read in onViewCreated.
        outState.putBoolean("extra_is_sos_complete", sosComplete);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // On a fresh start the flag stays false and the initial state is shown.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("extra_is_sos_complete")) {
                sosComplete = savedInstanceState.getBoolean("extra_is_sos_complete");
            }
        }

        if (!sosComplete) {
            showInitialState();
        } else {
            showSuccessState();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_demo_sos;
    }

}
