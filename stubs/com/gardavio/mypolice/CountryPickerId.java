// Stand-in for com.hbb20's R.id under the name CountryCodeAdapter uses: the views of a country row.
package com.gardavio.mypolice;

public final class CountryPickerId {
    public static final int textView_countryName = R.id.textView_countryName;
    public static final int textView_code = R.id.textView_code;
    public static final int image_flag = R.id.image_flag;
    public static final int linear_flag_holder = R.id.linear_flag_holder;
    public static final int preferenceDivider = R.id.preferenceDivider;
}
