/*
 * Full name that can be sent as JSON and passed in a Parcel. Both forms keep the three parts in
 * the same surname, name, patronymic order.
 */
package com.gardavio.mypolice.model.api.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardavio.mypolice.JsonKey;

/**
 * Surname, name and patronymic; the patronymic goes under "middleName".
 */
public class FullNameDto implements Parcelable {
    @JsonKey("surname")
    public String surname;
    @JsonKey("name")
    public String name;
    @JsonKey("middleName")
    public String patronymic;

    public FullNameDto(String surname, String name, String patronymic) {
        this.surname = surname;
        this.name = name;
        this.patronymic = patronymic;
    }

    public String getSurname() {
        return surname;
    }

    public String getName() {
        return name;
    }

    public String getPatronymic() {
        return patronymic;
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel carries only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in createFromParcel. Reordering either side
        // silently swaps the name parts.
        dest.writeString(surname);
        dest.writeString(name);
        dest.writeString(patronymic);
    }

    /**
     * Android's Parcelable protocol finds this creator by its required static field name, CREATOR.
     */
    public static final Creator<FullNameDto> CREATOR = new Creator<FullNameDto>() {
        @Override
        public FullNameDto createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the three reads come back in the order
            // they were written.
            return new FullNameDto(in.readString(), in.readString(), in.readString());
        }

        @Override
        public FullNameDto[] newArray(int size) {
            return new FullNameDto[size];
        }
    };
}
