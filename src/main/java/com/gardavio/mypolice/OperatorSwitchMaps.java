/*
 * Translates ComparisonType and MatchType constants to small fixed case numbers through per-enum
 * tables indexed by ordinal, so a switch can test an int instead of the enum. Each table is sized
 * to its enum's values() length, and any slot left unassigned keeps the default 0.
 */
package com.gardavio.mypolice;

public final class OperatorSwitchMaps {

    public static final int[] $SwitchMap$com$gardavio$mypolice$ComparisonType = new int[ComparisonType.values().length];
    public static final int[] $SwitchMap$com$gardavio$mypolice$MatchType;

    static {
        // Each assignment sits in its own try, so a NoSuchFieldError for one constant leaves only
        // that slot at 0 and the remaining ones are still filled.
        try {
            $SwitchMap$com$gardavio$mypolice$ComparisonType[ComparisonType.LESS_THAN.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$gardavio$mypolice$ComparisonType[ComparisonType.GREATER_THAN.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$gardavio$mypolice$ComparisonType[ComparisonType.EQUAL.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$gardavio$mypolice$ComparisonType[ComparisonType.BETWEEN.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$gardavio$mypolice$MatchType = new int[MatchType.values().length];
        try {
            // For example REGEXP maps to 1 and IN_LIST to 6, whatever their ordinals are.
            $SwitchMap$com$gardavio$mypolice$MatchType[MatchType.REGEXP.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$gardavio$mypolice$MatchType[MatchType.BEGINS_WITH.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$gardavio$mypolice$MatchType[MatchType.ENDS_WITH.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$gardavio$mypolice$MatchType[MatchType.PARTIAL.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$gardavio$mypolice$MatchType[MatchType.EXACT.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$gardavio$mypolice$MatchType[MatchType.IN_LIST.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
    }
}
