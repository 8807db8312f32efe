// Stand-in for com.hbb20's R.layout under the name CountryCodeAdapter uses.
package com.gardavio.mypolice;

public final class CountryPickerLayout {
    public static final int layout_recycler_country_tile = R.layout.layout_recycler_country_tile;
}
