package com.gardavio.mypolice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

/**
 * Builds intro slides that show a single layout.
 */
public final class SlideFactory {

    private SlideFactory() {
    }

    public static Fragment createSlide(@LayoutRes int layoutId) {
        Bundle args = new Bundle();
        args.putInt(LayoutSlide.ARG_LAYOUT_ID, layoutId);
        LayoutSlide slide = new LayoutSlide();
        slide.setArguments(args);
        return slide;
    }

    /**
     * The layout id travels in the arguments, so a recreated slide shows the same layout.
     */
    public static class LayoutSlide extends Fragment {
        static final String ARG_LAYOUT_ID = "layout_id";

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(getArguments().getInt(ARG_LAYOUT_ID), container, false);
        }
    }
}
