/*
 * Backs a searchable country list shown in a picker dialog. The constructor builds the first list
 * from an empty query and, when the picker allows search, wires the search box. Each text change
 * then calls filter, which normalises the query, rebuilds countries through filterCountries and
 * refreshes the view. Rows are the matching entries of countryCodePicker.T, then one null entry
 * drawn as a divider, then the matching entries of allCountries. preferredCount marks where that
 * first group and its divider end, and getSectionLabel reads it. Tapping a country row passes the
 * country to the picker, hides the keyboard and dismisses the dialog.
 */
package com.gardavio.mypolice;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hbb20.CountryCodePicker;

import java.util.ArrayList;
import java.util.List;

public class CountryCodeAdapter  extends RecyclerView.Adapter<CountryCodeAdapter.CountryViewHolder> implements SectionIndexer {
    public LayoutInflater inflater;
    /**
     * Rows currently shown, replaced by each filter call; it may hold one null entry, which
     * renders as the divider.
     */
    public List<Country> countries = null;
    /**
     * Unfiltered source list; filterCountries only reads it.
     */
    public List<Country> allCountries = null;
    public CountryCodePicker countryCodePicker;
    public RelativeLayout searchContainer;
    public ImageView clearButton;
    public EditText searchEditText;
    public Context context;
    /**
     * Number of leading rows taken from countryCodePicker.T, plus one for the divider when any
     * matched. It stays 0 when none matched, so getSectionLabel uses letters for every row.
     */
    public int preferredCount = 0;
    public Dialog dialog;
    public TextView noResultView;


    /**
     * All fields are assigned before filterCountries and setupSearch run, because those calls read
     * countryCodePicker, allCountries and the search views.
     */
    public CountryCodeAdapter(Context context, List<Country> allCountries, CountryCodePicker countryCodePicker, RelativeLayout searchContainer, EditText searchEditText, TextView noResultView, Dialog dialog, ImageView clearButton) {
        this.context = context;
        this.allCountries = allCountries;
        this.countryCodePicker = countryCodePicker;
        this.dialog = dialog;
        this.noResultView = noResultView;
        this.searchEditText = searchEditText;
        this.searchContainer = searchContainer;
        this.clearButton = clearButton;
        this.inflater = LayoutInflater.from(context);
        this.countries = filterCountries("");
        setupSearch();
    }

    /**
     * Clearing the text fires the TextWatcher added in addSearchListeners, so the list is
     * refiltered with an empty query and the button hides itself.
     */
    public final void setupClearButton() {
        this.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEditText.setText("");
            }
        });
    }

    public final void setupSearch() {
        // When countryCodePicker.isSearchAllowed() is false, the whole search container is hidden and no
        // listeners are attached.
        if (countryCodePicker.isSearchAllowed()) {
            clearButton.setVisibility(View.GONE);
            addSearchListeners();
            setupClearButton();
        } else {
            searchContainer.setVisibility(View.GONE);
        }
    }

    public final void addSearchListeners() {
        if (searchEditText != null) {
            searchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Filtering uses the raw text, but the button's visibility uses the trimmed
                    // text, so a query of only spaces still filters while the clear button stays
                    // hidden.
                    filter(s.toString());
                    if (s.toString().trim().equals("")) {
                        clearButton.setVisibility(View.GONE);
                    } else {
                        clearButton.setVisibility(View.VISIBLE);

                    }

                }

                @Override
                public void afterTextChanged(Editable s) {}
            });

            searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the keyboard's search action is consumed, and it just closes the
                    // keyboard; returning false leaves other actions to default handling.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        InputMethodManager inputManager = (InputMethodManager) context
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Lowercases the query and drops one leading '+', so typing "+33" searches for "33". The
     * length check keeps charAt from failing on an empty query.
     */
    public final void filter(String word) {
        // The no-result label is hidden first and shown again only when the rebuilt list is empty.
        noResultView.setVisibility(View.GONE);
        word = word.toLowerCase();
        if (word.length()>0) {
            if (word.charAt(0) == '+') {
                word = word.substring(1);
            }
        }
        countries = filterCountries(word);
        if(countries.size() == 0){
            noResultView.setVisibility(View.VISIBLE);
        }
        notifyDataSetChanged();
    }

    /**
     * Example: if two of three entries in countryCodePicker.T match, the result starts with those
     * two, then null, and preferredCount ends at 3. Matching entries of allCountries follow in
     * their original order. The count is reset first, so it describes only the list this call
     * returns.
     */
    public final List<Country> filterCountries(String text) {
        List<Country> filteredCountryList = new ArrayList<>();
        preferredCount = 0;
        if (countryCodePicker.T != null && countryCodePicker.T.size() > 0) {
            for (Country country : countryCodePicker.T) {
                if (country.matches(text)) {
                    filteredCountryList.add(country);
                    preferredCount++;
                }
            }
            // The divider is added only when some entry matched, so the list never starts with a
            // lone divider.
            if (filteredCountryList.size() > 0) {
                filteredCountryList.add(null); //null would indicate a divider
                preferredCount++;
            }
        }

        for (Country country : allCountries) {
            if (country.matches(text)) {
                filteredCountryList.add(country);
            }
        }
        return filteredCountryList;
    }


    @Override
    public String getSectionLabel(int position) {
        final Country country = countries.get(position);
        if (preferredCount > position) {
            return "\u2605";
        } else if (country != null) {
            return country.getName().substring(0, 1);
        } else {
            return "\u263A"; //null would indicate Divider
        }
    }

    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = inflater.inflate(CountryPickerLayout.layout_recycler_country_tile, parent, false);
        return new CountryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CountryViewHolder holder, final int position) {
        holder.bind(countries.get(position));
        // A null entry is the divider. Its click listener is cleared because a recycled holder
        // could still carry the listener from a country row it showed before.
        if (countries.size() <= position || countries.get(position) == null) {
            holder.getRoot().setOnClickListener(null);
        } else {
            holder.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is captured at bind time, and a later filter may have replaced the
                    // list, so the bounds are checked again before use.
                    if (countries != null && countries.size() > position) {
                        countryCodePicker.onUserTappedCountry(countries.get(position));
                    }
                    // Once the tap is reported, the keyboard is hidden and the dialog closed only
                    // for a real country row.
                    if (view == null || countries == null || countries.size() <= position || countries.get(position) == null) {
                        return;
                    }

                    InputMethodManager inputManager = (InputMethodManager) context
                            .getSystemService(Context.INPUT_METHOD_SERVICE);

                    inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    dialog.dismiss();

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    public class CountryViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout root;
        public TextView nameView;
        public TextView codeView;
        public ImageView flagView;
        public LinearLayout flagHolder;
        public View divider;

        public CountryViewHolder(View itemView) {
            super(itemView);

            root = (RelativeLayout) itemView;
            nameView = (TextView) root.findViewById(CountryPickerId.textView_countryName);
            codeView = (TextView) root.findViewById(CountryPickerId.textView_code);
            flagView = (ImageView) root.findViewById(CountryPickerId.image_flag);
            flagHolder = (LinearLayout) root.findViewById(CountryPickerId.linear_flag_holder);
            divider = root.findViewById(CountryPickerId.preferenceDivider);

            // dialog text color
            if (countryCodePicker.getDialogTextColor() != 0) {
                nameView.setTextColor(countryCodePicker.getDialogTextColor());
                codeView.setTextColor(countryCodePicker.getDialogTextColor());
                divider.setBackgroundColor(countryCodePicker.getDialogTextColor());
            }

            try {
                // typeface
                if (countryCodePicker.getDialogTypeFace() != null) {
                    // A style of -99 applies the typeface without a style. Any exception while
                    // styling is printed, and the default typeface stays.
                    if (countryCodePicker.getDialogTypeFaceStyle() != -99) {
                        codeView.setTypeface(countryCodePicker.getDialogTypeFace(), countryCodePicker.getDialogTypeFaceStyle());
                        nameView.setTypeface(countryCodePicker.getDialogTypeFace(), countryCodePicker.getDialogTypeFaceStyle());
                    } else {
                        codeView.setTypeface(countryCodePicker.getDialogTypeFace());
                        nameView.setTypeface(countryCodePicker.getDialogTypeFace());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        public RelativeLayout getRoot() {
            return root;
        }

        /**
         * A null country turns the holder into the divider row. Otherwise the name text is built
         * from optional flag text, the name and an optional upper-case code: for example, name
         * France with code fr gives "France (FR)", and the code view shows "+" followed by the
         * dial code.
         */
        public void bind(Country country) {
            if (country != null) {
                divider.setVisibility(View.GONE);


                //countryName, countryImage and countryCode
                nameView.setVisibility(View.VISIBLE);
                codeView.setVisibility(View.VISIBLE);

                // countryCodePicker.isCcpDialogShowPhoneCode() overrides the visibility just set above.
                if (countryCodePicker.isCcpDialogShowPhoneCode()) {
                    codeView.setVisibility(View.VISIBLE);
                } else {
                    codeView.setVisibility(View.GONE);
                }

                String name = "";
                // With getCcpDialogShowFlag() true, K decides how the flag appears. When K is
                // true, the flag id text goes ahead of the name followed by three spaces; when K
                // is false, the flag image in flagHolder is shown instead.
                if (countryCodePicker.getCcpDialogShowFlag() && countryCodePicker.K) {
                    name = Country.getFlagId(country) + "   ";
                }

                name = name + country.getName();

                if (countryCodePicker.getCcpDialogShowNameCode()) {
                    name = name + " (" + country.getCode().toUpperCase() + ")";
                }

                nameView.setText(name);
                codeView.setText("+" + country.getDialCode());
                if (countryCodePicker.getCcpDialogShowFlag() && !countryCodePicker.K) {
                    flagHolder.setVisibility(View.VISIBLE);
                    flagView.setImageResource(country.getFlagRes());
                } else {
                    flagHolder.setVisibility(View.GONE);
                }
            } else {

                // Only the divider view stays visible, so the row draws as a separator.
                divider.setVisibility(View.VISIBLE);

                nameView.setVisibility(View.GONE);
                codeView.setVisibility(View.GONE);
                flagHolder.setVisibility(View.GONE);
            }
        }
    }
}
