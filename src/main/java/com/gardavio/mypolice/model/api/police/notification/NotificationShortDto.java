/*
 * Summary record of a notification that maps JSON keys to public fields and can be passed between
 * Android components as a Parcelable. The send time is stored only as the raw string sentAtRaw.
 * getSentAt and setSentAt convert through DateConverter, so the string stays the single stored
 * form. writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package com.gardavio.mypolice.model.api.police.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardavio.mypolice.CalendarDate;
import com.gardavio.mypolice.DateConverter;
import com.gardavio.mypolice.SerializedName;

public class NotificationShortDto implements Parcelable {

    /**
     * Mixes title, text and the parsed send time in the usual 31-multiplier pattern, with int
     * overflow wrapping silently. For example, with title "a" and text "a" (hashCode 97 each):
     * 31+97=128, then 128*31+97=4065, then 4065*31 plus the send-time hash. The title and text
     * must be non-null, or their hashCode call throws a NullPointerException.
     */
    public static int computeHash(NotificationShortDto notificationShortDto) {

        int hash = 31 + notificationShortDto.getTitle().hashCode();
        hash = 31 * hash + notificationShortDto.getText().hashCode();
        hash = 31 * hash + notificationShortDto.getSentAt().hashCode();

        return hash;
    }

    @SerializedName("id")
    public long id;

    @SerializedName("title")
    public String title;

    @SerializedName("text")
    public String text;

    @SerializedName("status")
    public String status;

    @SerializedName("createdAt")
    public long createdAt;

    @SerializedName("region")
    public String region;

    @SerializedName("type")
    public String type;

    @SerializedName("previewTitle")
    public String previewTitle;

    @SerializedName("previewText")
    public String previewText;

    /**
     * The JSON key notificationKey is stored under the shorter field name key.
     */
    @SerializedName("notificationKey")
    public int key;

    @SerializedName("single")
    public boolean single;

    /**
     * Holds the send time exactly as received; getSentAt parses it and setSentAt overwrites it.
     */
    @SerializedName("sentAt")
    public String sentAtRaw;

    @SerializedName("kind")
    public String kind;

    /**
     * Lets an instance be created empty and filled afterwards through setters or direct field
     * assignment.
     */
    public NotificationShortDto(){}

    public long getCreatedAt() {
        return createdAt;
    }

    public long getId() {
        return id;
    }

    public int getKey() {
        return key;
    }

    public String getKind() {
        return kind;
    }

    public String getPreviewText() {
        return previewText;
    }

    public String getPreviewTitle() {
        return previewTitle;
    }

    public String getRegion() {
        return region;
    }

    /**
     * Parses sentAtRaw with DateConverter on each call; the result is not cached.
     */
    public CalendarDate getSentAt() {
        return DateConverter.parse(sentAtRaw);
    }

    public String getSentAtRaw() {
        return sentAtRaw;
    }

    public String getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isSingle() {
        return single;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setPreviewText(String previewText) {
        this.previewText = previewText;
    }

    public void setPreviewTitle(String previewTitle) {
        this.previewTitle = previewTitle;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * Formats the date back into sentAtRaw, so no separate date field has to be kept in sync.
     */
    public void setSentAt(CalendarDate sentAt) {
        this.sentAtRaw = DateConverter.format(sentAt);
    }

    public void setSentAtRaw(String sentAtRaw) {
        this.sentAtRaw = sentAtRaw;
    }

    public void setSingle(boolean single) {
        this.single = single;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves out previewTitle, previewText, single and kind, and labels sentAtRaw as timeOfSent.
     */
    @Override
    public String toString() {
        return "NotificationShortDto{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", text='" + text + '\'' +
                ", status='" + status + '\'' +
                ", timeOfSent=" + sentAtRaw +
                ", createdAt=" + createdAt +
                ", region='" + region + '\'' +
                ", type='" + type + '\'' +
                ", key=" + key +
                '}';
    }

    /**
     * The write order must match the read order in the Parcel constructor exactly. Adding or
     * reordering a field means changing both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.text);
        dest.writeString(this.status);
        dest.writeLong(this.createdAt);
        dest.writeString(this.region);
        dest.writeString(this.type);
        dest.writeString(this.previewTitle);
        dest.writeString(this.previewText);
        dest.writeInt(this.key);
        // Parcel here is given a byte rather than a boolean, so single is written as 1 or 0 and
        // read back as non-zero means true.
        dest.writeByte(this.single ? (byte) 1 : (byte) 0);
        dest.writeString(this.sentAtRaw);
        dest.writeString(this.kind);
    }

    /**
     * Reads the fields in the same sequence writeToParcel wrote them; any mismatch shifts every
     * later value.
     */
    public NotificationShortDto(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.text = in.readString();
        this.status = in.readString();
        this.createdAt = in.readLong();
        this.region = in.readString();
        this.type = in.readString();
        this.previewTitle = in.readString();
        this.previewText = in.readString();
        this.key = in.readInt();
        this.single = in.readByte() != 0;
        this.sentAtRaw = in.readString();
        this.kind = in.readString();
    }

    /**
     * Android looks this field up by the name CREATOR to rebuild instances, so the name and the
     * static modifier must stay.
     */
    public static final Parcelable.Creator<NotificationShortDto> CREATOR = new Parcelable.Creator<NotificationShortDto>() {
        @Override
        public NotificationShortDto createFromParcel(Parcel source) {
            return new NotificationShortDto(source);
        }

        @Override
        public NotificationShortDto[] newArray(int size) {
            return new NotificationShortDto[size];
        }
    };
}
