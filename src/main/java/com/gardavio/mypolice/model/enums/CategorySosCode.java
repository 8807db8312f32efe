/*
 * Defines the SOS category codes as int constants numbered 0 to 5, with OTHER at 0, plus
 * CategoryCode, a marker annotation that SOURCE retention drops at compile time.
 */
package com.gardavio.mypolice.model.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CategorySosCode {

    public static final int OTHER = 0;
    public static final int PHYSICAL_VIOLENCE = 1;
    public static final int TRAFFIC_ACCIDENTS = 2;
    public static final int HOOLIGANISM = 3;
    public static final int INFORMATIONAL = 4;
    public static final int PROPERTY_CORRUPTION = 5;

    @Retention(RetentionPolicy.SOURCE)
    public @interface CategoryCode { }
}
