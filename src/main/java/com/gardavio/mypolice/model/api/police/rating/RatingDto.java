/*
 * Body for rating a policeman, holding a numeric rating, an optional-text comment, the officer's
 * badge number and a location reused from SosCallDto. All four values are set in the constructor
 * and can be changed later through setters.
 */
package com.gardavio.mypolice.model.api.police.rating;

import com.gardavio.mypolice.SerializedName;
import com.gardavio.mypolice.model.api.police.sos.SosCallDto;

public class RatingDto {

    @SerializedName("rating")
    public int rating;
    @SerializedName("comment")
    public String comment;
    @SerializedName("policemanBadgeNumber")
    public String policemanBadgeNumber;
    /**
     * The location is typed as SosCallDto, so its content follows whatever that class holds.
     */
    @SerializedName("location")
    public SosCallDto location;

    /**
     * The badge number comes first in the parameters although the fields list rating first, so
     * callers must follow this order. No range check is applied to rating.
     */
    public RatingDto(String policemanBadgeNumber,int rating, String comment, SosCallDto location) {
        this.rating = rating;
        this.comment = comment;
        this.policemanBadgeNumber = policemanBadgeNumber;
        this.location = location;
    }

    public String getComment() {
        return comment;
    }

    public SosCallDto getLocation() {
        return location;
    }

    public String getPolicemanBadgeNumber() {
        return policemanBadgeNumber;
    }

    public int getRating() {
        return rating;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setLocation(SosCallDto location) {
        this.location = location;
    }

    public void setPolicemanBadgeNumber(String policemanBadgeNumber) {
        this.policemanBadgeNumber = policemanBadgeNumber;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }
}
