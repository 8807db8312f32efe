package com.gardavio.mypolice;

/**
 * SimpleDateFormat patterns by use. PREFERENCES formats If-Modified-Since (digits only, so any
 * locale gives ASCII) and reads Last-Modified (RFC 1123, parsed with Locale.US);
 * NEWS_NATIONAL reads RSS dates (RFC 822); SOS reads the time of an SOS answer (ISO-8601). The
 * other primary patterns are for display in the user's language.
 */
public enum DateFormatType {
    PREFERENCES("yyyy-MM-dd'T'HH:mm:ss.SSSZ", "EEE, dd MMM yyyy HH:mm:ss zzz"),
    NEWS_NATIONAL("d MMMM yyyy, HH:mm", "EEE, dd MMM yyyy HH:mm:ss Z"),
    PROFILE("yyyy-MM-dd", "yyyy-MM-dd"),
    BORN("dd.MM.yyyy", "dd.MM.yyyy"),
    NOTIFICATION("dd.MM.yyyy HH:mm", "dd.MM.yyyy HH:mm"),
    SOS("HH:mm dd.MM.yyyy", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX");

    public final String primaryPattern;
    public final String secondaryPattern;

    DateFormatType(String primaryPattern, String secondaryPattern) {
        this.primaryPattern = primaryPattern;
        this.secondaryPattern = secondaryPattern;
    }

    public String getPrimaryPattern() {
        return primaryPattern;
    }

    public String getSecondaryPattern() {
        return secondaryPattern;
    }
}
