// Stand-in for Joda-Time's DateTimeFormatterBuilder: builds a CompiledPattern on java.time's formatter builder.
package com.gardavio.mypolice;

import java.time.format.DateTimeFormatterBuilder;
import java.time.format.SignStyle;
import java.time.format.TextStyle;
import java.time.temporal.ChronoField;
import java.time.temporal.ChronoUnit;
import java.time.temporal.IsoFields;
import java.time.temporal.Temporal;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalField;
import java.time.temporal.TemporalUnit;
import java.time.temporal.ValueRange;
import java.time.temporal.WeekFields;
import java.util.Map;

public final class PatternBuilder {
    public final DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder();

    public CompiledPattern build() {
        return new CompiledPattern(builder.toFormatter());
    }

    private PatternBuilder number(TemporalField field, int minDigits, int maxDigits) {
        builder.appendValue(field, Math.min(minDigits, 19), Math.min(Math.max(minDigits, maxDigits), 19), SignStyle.NORMAL);
        return this;
    }

    public PatternBuilder appendCenturyOfEra(int minDigits, int maxDigits) {
        return number(CENTURY_OF_ERA, minDigits, maxDigits);
    }

    public PatternBuilder appendYearOfEra(int minDigits, int maxDigits) {
        return number(ChronoField.YEAR_OF_ERA, minDigits, maxDigits);
    }

    public PatternBuilder appendYear(int minDigits, int maxDigits) {
        return number(ChronoField.YEAR, minDigits, maxDigits);
    }

    public PatternBuilder appendWeekyear(int minDigits, int maxDigits) {
        return number(IsoFields.WEEK_BASED_YEAR, minDigits, maxDigits);
    }

    /** Two digits for the years from pivot - 50 to pivot + 49; lenient parsing is java.time's own. */
    public PatternBuilder appendTwoDigitYear(int pivot, boolean lenientParse) {
        // The lenientParse argument is ignored here. In Joda-Time, when it is true, a parsed value
        // with other than two digits is taken as an absolute year.
        builder.appendValueReduced(ChronoField.YEAR, 2, 2, pivot - 50);
        return this;
    }

    public PatternBuilder appendTwoDigitWeekyear(int pivot, boolean lenientParse) {
        builder.appendValueReduced(IsoFields.WEEK_BASED_YEAR, 2, 2, pivot - 50);
        return this;
    }

    public PatternBuilder appendDayOfYear(int minDigits) {
        return number(ChronoField.DAY_OF_YEAR, minDigits, 3);
    }

    public PatternBuilder appendMonthOfYear(int minDigits) {
        return number(ChronoField.MONTH_OF_YEAR, minDigits, 2);
    }

    public PatternBuilder appendWeekOfWeekyear(int minDigits) {
        return number(WeekFields.ISO.weekOfWeekBasedYear(), minDigits, 2);
    }

    public PatternBuilder appendDayOfMonth(int minDigits) {
        return number(ChronoField.DAY_OF_MONTH, minDigits, 2);
    }

    public PatternBuilder appendDayOfWeek(int minDigits) {
        return number(ChronoField.DAY_OF_WEEK, minDigits, 1);
    }

    public PatternBuilder appendHourOfDay(int minDigits) {
        return number(ChronoField.HOUR_OF_DAY, minDigits, 2);
    }

    public PatternBuilder appendClockhourOfDay(int minDigits) {
        return number(ChronoField.CLOCK_HOUR_OF_DAY, minDigits, 2);
    }

    public PatternBuilder appendHourOfHalfday(int minDigits) {
        return number(ChronoField.HOUR_OF_AMPM, minDigits, 2);
    }

    public PatternBuilder appendClockhourOfHalfday(int minDigits) {
        return number(ChronoField.CLOCK_HOUR_OF_AMPM, minDigits, 2);
    }

    public PatternBuilder appendMinuteOfHour(int minDigits) {
        return number(ChronoField.MINUTE_OF_HOUR, minDigits, 2);
    }

    public PatternBuilder appendSecondOfMinute(int minDigits) {
        return number(ChronoField.SECOND_OF_MINUTE, minDigits, 2);
    }

    public PatternBuilder appendFractionOfSecond(int minDigits, int maxDigits) {
        builder.appendFraction(ChronoField.NANO_OF_SECOND, Math.min(minDigits, 9), Math.min(Math.max(minDigits, maxDigits), 9), false);
        return this;
    }

    private PatternBuilder text(TemporalField field, TextStyle style) {
        builder.appendText(field, style);
        return this;
    }

    public PatternBuilder appendEraText() {
        return text(ChronoField.ERA, TextStyle.SHORT);
    }

    public PatternBuilder appendDayOfWeekText() {
        return text(ChronoField.DAY_OF_WEEK, TextStyle.FULL);
    }

    public PatternBuilder appendDayOfWeekShortText() {
        return text(ChronoField.DAY_OF_WEEK, TextStyle.SHORT);
    }

    public PatternBuilder appendMonthOfYearText() {
        return text(ChronoField.MONTH_OF_YEAR, TextStyle.FULL);
    }

    public PatternBuilder appendMonthOfYearShortText() {
        return text(ChronoField.MONTH_OF_YEAR, TextStyle.SHORT);
    }

    public PatternBuilder appendHalfdayOfDayText() {
        return text(ChronoField.AMPM_OF_DAY, TextStyle.SHORT);
    }

    /** zeroOffsetPrintText is printed for offset zero (the numeric form when null); zeroOffsetParseText is also accepted. */
    public PatternBuilder appendTimeZoneOffset(String zeroOffsetPrintText, String zeroOffsetParseText, boolean showSeparators,
                                               int minFields, int maxFields) {
        // minFields is ignored here, so hours and minutes are always written. Joda-Time instead
        // stops after minFields fields (1 hours, 2 minutes, 3 seconds) once the rest are zero, and
        // writes milliseconds when maxFields is 4.
        String pattern = (showSeparators ? "+HH:MM" : "+HHMM") + (maxFields > 2 ? (showSeparators ? ":ss" : "ss") : "");
        String zero = zeroOffsetPrintText != null ? zeroOffsetPrintText : showSeparators ? "+00:00" : "+0000";
        if (zeroOffsetParseText != null && !zeroOffsetParseText.equals(zero)) {
            builder.optionalStart().appendLiteral(zeroOffsetParseText).optionalEnd();
        }
        builder.appendOffset(pattern, zero);
        return this;
    }

    public PatternBuilder appendTimeZoneId() {
        builder.appendZoneId();
        return this;
    }

    public PatternBuilder appendTimeZoneName() {
        builder.appendZoneText(TextStyle.FULL);
        return this;
    }

    /** parseLookup, when given, is not used: java.time parses the short names itself. */
    public PatternBuilder appendTimeZoneShortName(Map<String, ?> parseLookup) {
        builder.appendZoneText(TextStyle.SHORT);
        return this;
    }

    public PatternBuilder appendLiteral(char c) {
        builder.appendLiteral(c);
        return this;
    }

    public PatternBuilder appendLiteral(String text) {
        builder.appendLiteral(text);
        return this;
    }

    /** The century of the year of era (year of era / 100), which java.time does not have. */
    static final TemporalField CENTURY_OF_ERA = new TemporalField() {
        @Override
        public TemporalUnit getBaseUnit() {
            return ChronoUnit.CENTURIES;
        }

        @Override
        public TemporalUnit getRangeUnit() {
            return ChronoUnit.ERAS;
        }

        @Override
        public ValueRange range() {
            return ValueRange.of(0, 9999999);
        }

        @Override
        public boolean isDateBased() {
            return true;
        }

        @Override
        public boolean isTimeBased() {
            return false;
        }

        @Override
        public boolean isSupportedBy(TemporalAccessor temporal) {
            return temporal.isSupported(ChronoField.YEAR_OF_ERA);
        }

        @Override
        public ValueRange rangeRefinedBy(TemporalAccessor temporal) {
            return range();
        }

        @Override
        public long getFrom(TemporalAccessor temporal) {
            return temporal.getLong(ChronoField.YEAR_OF_ERA) / 100;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <R extends Temporal> R adjustInto(R temporal, long newValue) {
            long yearOfEra = temporal.getLong(ChronoField.YEAR_OF_ERA);
            return (R) temporal.with(ChronoField.YEAR_OF_ERA, newValue * 100 + yearOfEra % 100);
        }

        @Override
        public String toString() {
            return "CenturyOfEra";
        }
    };
}
