/*
 * Holds one top-level offence category: a drawable resource id for its image, a display title and
 * the category code.
 */
package com.gardavio.mypolice.model.sos;

public class MainOffence {

    public int imageDrawableId;
    public String title;
    /**
     * Matches Offence.categoryCode, which OffenceFactory.createOffenceList filters on; 0 marks the
     * last, catch-all entry.
     */
    public int categoryCode;

    public MainOffence(int imageDrawableId, String title, int categoryCode) {
        this.imageDrawableId = imageDrawableId;
        this.title = title;
        this.categoryCode = categoryCode;
    }

    public int getCategoryCode() {
        return categoryCode;
    }

    public int getImageDrawableId() {
        return imageDrawableId;
    }

    public String getTitle() {
        return title;
    }

    public void setCategoryCode(int categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setImageDrawableId(int imageDrawableId) {
        this.imageDrawableId = imageDrawableId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
