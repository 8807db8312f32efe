/*
 * Builds the six top-level offence categories, each with a drawable, a title resolved through the
 * given Context and a category code.
 */
package com.gardavio.mypolice.model.sos;

import android.content.Context;

import com.gardavio.mypolice.R;

import java.util.ArrayList;
import java.util.List;

public class MainOffenceFactory {

    /**
     * Builds a new list on every call, in fixed order: codes 1 to 5, then 0 last. Titles come from
     * context.getString at call time. Codes 1 to 5 each have entries in OffenceFactory, while 0
     * has none there and pairs with OffenceFactory.createOffenceOtherCategory.
     */
    public List<MainOffence> createMainOffenceList(Context context) {

        List<MainOffence> prepareList = new ArrayList<>();

        prepareList.add(new MainOffence(R.drawable.main_category_physical_violence,
                context.getString(R.string.category_physical_violence), 1));

        prepareList.add(new MainOffence(R.drawable.main_category_traffic_accidents,
                context.getString(R.string.category_traffic_accidents), 2));
        prepareList.add(new MainOffence(R.drawable.main_category_mischief,
                context.getString(R.string.hooliganism), 3));
        prepareList.add(new MainOffence(R.drawable.main_category_informational_report,
                context.getString(R.string.category_informational_report_new), 4));
        prepareList.add(new MainOffence(R.drawable.main_category_property_occupation,
                context.getString(R.string.category_property_corruption), 5));
        prepareList.add(new MainOffence(R.drawable.main_category_other,
                context.getString(R.string.menu_other), 0));


        return prepareList;
    }

}
