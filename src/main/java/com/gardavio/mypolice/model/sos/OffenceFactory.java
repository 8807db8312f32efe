/*
 * Supplies the specific offences for a category code from MainOffenceFactory. The first call to
 * createOffenceList builds a master list of sixteen offences. Each later call filters that list by
 * categoryCode and keeps the result in a per-category cache. Both fields are shared state that
 * lives as long as this factory instance. createOffenceOtherCategory builds a fresh catch-all
 * offence on each call and touches neither field.
 */
package com.gardavio.mypolice.model.sos;

import android.content.Context;
import android.util.SparseArray;

import com.gardavio.mypolice.R;

import java.util.ArrayList;
import java.util.List;

public class OffenceFactory {

    /**
     * Cache from category code to its filtered list. Once a code is stored, later calls return
     * that same list instance, so a caller that modifies it changes what every later caller gets.
     */
    public SparseArray<List<Offence>> offenceSparseArray = new SparseArray<>();
    /**
     * Null until the first createOffenceList call; after that it is the master list from which
     * every cached category list is filtered.
     */
    public List<Offence> offenceList = null;

    public List<Offence> createOffenceList(Context context, int categoryCode) {

        // Built only once, using strings from the Context of the first call. Contexts passed later
        // are not used for titles or descriptions, so a locale change afterwards does not reach
        // this instance's lists.
        if (offenceList == null) {

            offenceList = new ArrayList<>();

            offenceList.add(new Offence(R.drawable.ic_category_death_threat,
                    context.getString(R.string.death_treat), 70, 1,
                    context.getString(R.string.death_treat_description), true));

            offenceList.add(new Offence(R.drawable.ic_category_domestic_violence,
                    context.getString(R.string.domestic_violence), 303, 1,
                    context.getString(R.string.domestic_violence_description), true));

            offenceList.add(new Offence(R.drawable.ic_category_grievous_bodily_harm,
                    context.getString(R.string.severe_wounds), 3, 1,
                    context.getString(R.string.severe_wounds_description), true));
            offenceList.add(new Offence(R.drawable.ic_category_rape,
                    context.getString(R.string.rape), 5, 1,
                    context.getString(R.string.rape_description), true));

            offenceList.add(new Offence(R.drawable.ic_category_victimless_traffic_accident,
                    context.getString(R.string.car_crash), 101, 2,
                    context.getString(R.string.car_crash_description), true));

            offenceList.add(new Offence(R.drawable.ic_category_traffic_accident_with_injuries,
                    context.getString(R.string.category_traffic_accident_with_injuries), 102, 2,
                    context.getString(R.string.category_traffic_accident_with_injuries_description), true));

            // Traffic violation (172) and drug crime (62, below) are the only entries that pass
            // false for immediate; all others pass true.
            offenceList.add(new Offence(R.drawable.ic_category_traffic_violation,
                    context.getString(R.string.dap_violation), 172, 2,
                    context.getString(R.string.dap_violation_description), false));

            offenceList.add(new Offence(R.drawable.ic_category_drinking_alcohol_in_public_places,
                    context.getString(R.string.category_drinking_alcohol_in_public_places), 24, 3,
                    context.getString(R.string.category_drinking_alcohol_in_public_places_description), true));

            offenceList.add(new Offence(R.drawable.ic_category_loud_music_noise,
                    context.getString(R.string.category_loud_music_noise), 304, 3,
                    context.getString(R.string.category_loud_music_noise_description), true));

            // Shares event code 24 with the drinking entry above, so eventCode alone does not
            // identify an offence. Category 3 yields three offences with codes 24, 304 and 24.
            offenceList.add(new Offence(R.drawable.ic_category_other_mischief,
                    context.getString(R.string.category_other_mischief), 24, 3,
                    context.getString(R.string.category_other_mischief_description), true));


            offenceList.add(new Offence(R.drawable.ic_category_drug_crime,
                    context.getString(R.string.drug_crime), 62, 4,
                    context.getString(R.string.drug_crime_description), false));

            offenceList.add(new Offence(R.drawable.ic_category_electoral_district_violation,
                    context.getString(R.string.category_electoral_district_violation), 54, 4,
                    context.getString(R.string.category_electoral_district_violation_description), true));

            offenceList.add(new Offence(R.drawable.ic_category_fraud,
                    context.getString(R.string.category_fraud), 34, 5,
                    context.getString(R.string.category_fraud_description), true));

            offenceList.add(new Offence(R.drawable.ic_category_extortion,
                    context.getString(R.string.category_extortion), 11, 5,
                    context.getString(R.string.category_extortion_description), true));
            offenceList.add(new Offence(R.drawable.ic_category_theft,
                    context.getString(R.string.theft), 15, 5,
                    context.getString(R.string.theft_description), true));

            offenceList.add(new Offence(R.drawable.ic_category_robbery,
                    context.getString(R.string.robbery), 9, 5,
                    context.getString(R.string.robbery_description), true));
        }

        // A code with no matching offences, such as 0, still gets an empty list stored below, so
        // later calls for it also return from this branch.
        if (offenceSparseArray.get(categoryCode) != null) {
            // Item found, return it:
            return offenceSparseArray.get(categoryCode);
        }

        List<Offence> oList = new ArrayList<>();

        // Matches keep master-list order and are the same Offence objects, so the cached lists
        // share instances with offenceList.
        for (Offence offence: offenceList) {
            if (offence.getCategoryCode() == categoryCode) {
                oList.add(offence);
            }
        }

        offenceSparseArray.put(categoryCode, oList);

        return oList;
    }

    /**
     * Returns a new Offence on each call with event and category code 0, an empty description and
     * immediate set to true, using the informational report icon and the menu_other string as its
     * title.
     */
    public Offence createOffenceOtherCategory(Context context) {
        return new Offence(R.drawable.ic_category_informational_report,
                context.getString(R.string.menu_other), 0,0, "",  true);
    }

}
