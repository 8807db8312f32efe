/*
 * Shows the quick SOS top-level categories in a vertical list and opens the next screen for the
 * one tapped. The list comes from MainOffenceFactory when the view is created. MainOffenceAdapter
 * binds each entry's title and image and forwards a row tap to openCategory. openCategory sends
 * category code 0 straight to the report form, using the offence that OffenceFactory builds for
 * it, and sends any other code to the category screen.
 */
package com.gardavio.mypolice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.fragment.quicksos.QuickSosFormFragment;
import com.gardavio.mypolice.model.sos.MainOffence;
import com.gardavio.mypolice.model.sos.MainOffenceFactory;
import com.gardavio.mypolice.model.sos.Offence;
import com.gardavio.mypolice.model.sos.OffenceFactory;

import java.util.List;

/**
 * The six quick SOS categories. A category opens its offences; "other" (code 0) has none and opens
 * the form with a free-text reason.
 */
public class QuickSosFragment extends BaseScreenFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_quick_sos_main;
    }

    @Override
    public void prepareMenu() {
        getActivity().setTitle(R.string.quick_sos_menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen view is logged only if the fragment is shown to the user when it resumes.
        if (isShownToUser()) {
            PoliceApplication.getInstance().getAnalyticsTracker().trackScreen("QuickSosScreen", getActivity());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView list = view.findViewById(R.id.main_offences_recycler_view);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter and its list are built once per view, so they are built again only when the
        // view is recreated.
        list.setAdapter(new MainOffenceAdapter(new MainOffenceFactory().createMainOffenceList(getContext())));
    }

    public final void openCategory(MainOffence category) {
        if (category.getCategoryCode() == 0) {
            Offence other = new OffenceFactory().createOffenceOtherCategory(getContext());
            // The form gets the title, event code and immediacy of the built offence, not those of
            // the tapped category.
            openFragment(QuickSosFormFragment.newInstance(other.getTitle(), other.getEventCode(), other.isImmediate()));
        } else {
            // The category's title and code are passed to QuickSosCategoriesFragment, which opens
            // in its place.
            openFragment(QuickSosCategoriesFragment.newInstance(category.getTitle(), category.getCategoryCode()));
        }
    }

    public class MainOffenceAdapter extends RecyclerView.Adapter<MainOffenceAdapter.Holder> {
        public final List<MainOffence> categories;

        public MainOffenceAdapter(List<MainOffence> categories) {
            this.categories = categories;
        }

        public class Holder extends RecyclerView.ViewHolder {
            public final ImageView image;
            public final TextView title;

            public Holder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.image_view_category);
                title = itemView.findViewById(R.id.text_view_category);
                // The position is read when the tap happens, so the entry matches the row the
                // holder shows at that moment.
                itemView.setOnClickListener(v -> openCategory(categories.get(getAdapterPosition())));
            }
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_offence, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            MainOffence category = categories.get(position);
            holder.title.setText(category.getTitle());
            // The image is looked up by the category's drawable resource id, in the row's context.
            holder.image.setImageDrawable(DrawableCompat.getDrawable(holder.itemView.getContext(), category.getImageDrawableId()));
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }
    }
}
