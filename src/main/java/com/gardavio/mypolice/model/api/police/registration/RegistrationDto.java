/*
 * Builds the request body for user registration. Callers fill a mutable Builder, which is
 * Parcelable and so can be passed between Android components, then call build(). build() copies
 * the builder's values into a RegistrationDto whose only constructor is private, so build() is the
 * only way to make one. It fills in a random device id when none was set and throws when any other
 * field is null.
 */
package com.gardavio.mypolice.model.api.police.registration;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardavio.mypolice.CrashReporter;
import com.gardavio.mypolice.model.api.profile.FullNameDto;
import com.google.gson.annotations.SerializedName;

import java.util.UUID;

public class RegistrationDto{
    @SerializedName("userType")
    public String userType;
    @SerializedName("password")
    public String password;
    @SerializedName("email")
    public String email;
    /**
     * The SerializedName label is "fullName" while the field is fullNameDto.
     */
    @SerializedName("fullName")
    public FullNameDto fullNameDto;
    /**
     * Filled from Builder.phoneNumber: the JSON key and this field say "phone", while the builder
     * says "phoneNumber".
     */
    @SerializedName("phone")
    public String phone;
    @SerializedName("deviceIdentifier")
    public String deviceIdentifier;
    @SerializedName("language")
    public String language;

    public String getDeviceIdentifier() {
        return deviceIdentifier;
    }

    public String getEmail() {
        return email;
    }

    public FullNameDto getFullNameDto() {
        return fullNameDto;
    }

    public String getLanguage() {
        return language;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserType() {
        return userType;
    }

    /**
     * Private, so instances come only from Builder.build(), which enforces the null checks.
     */
    private RegistrationDto(){}

    public static class Builder implements Parcelable {
        public String userType;
        public String password;
        public String email;
        public FullNameDto fullNameDto;
        public String phoneNumber;
        public String deviceIdentifier;
        public String language;

        public String getUserType() {
            return userType;
        }

        public Builder() {

        }

        /**
         * Reads values in the exact order that writeToParcel writes them: userType, email,
         * password, fullNameDto, phoneNumber, deviceIdentifier, language. Email comes before
         * password here, unlike the field order, so changing one method without the other swaps
         * values.
         */
        public Builder(Parcel in) {
            userType = in.readString();
            email = in.readString();
            password = in.readString();
            // FullNameDto's class loader lets the nested Parcelable be recreated; a null written
            // by writeParcelable reads back as null.
            fullNameDto = in.readParcelable(FullNameDto.class.getClassLoader());
            phoneNumber = in.readString();
            deviceIdentifier = in.readString();
            language = in.readString();
        }

        /**
         * The device id default runs first, so deviceIdentifier is left out of the null check and
         * never causes the exception.
         */
        public RegistrationDto build(){
            if(deviceIdentifier == null){
                // The generated UUID is kept in the builder, so a second build(), or a parcel
                // written afterwards, reuses the same id. The missing id is reported to
                // CrashReporter but does not stop the build.
                deviceIdentifier = UUID.randomUUID().toString();
                CrashReporter.getInstance().logException(new IllegalStateException("No device id"));
            }
            // The six remaining fields must all be non-null; empty strings pass this check.
            if(userType != null && password != null && email != null && fullNameDto != null && phoneNumber != null && language != null) {
                RegistrationDto registrationDto = new RegistrationDto();
                registrationDto.userType = this.userType;
                registrationDto.password = this.password;
                registrationDto.email = this.email;
                registrationDto.fullNameDto = this.fullNameDto;
                registrationDto.phone = this.phoneNumber;
                registrationDto.deviceIdentifier = this.deviceIdentifier;
                registrationDto.language = this.language;

                return registrationDto;
            } else {
                // Names every null field. For example, with password and language unset the
                // message is "nulls: password language".
                StringBuilder builder = new StringBuilder();
                builder.append("nulls: ");
                if(userType == null){
                    builder.append("userType ");
                }
                if(password == null){
                    builder.append("password ");
                }
                if(email == null){
                    builder.append("email ");
                }
                if(fullNameDto == null){
                    builder.append("fullNameDto ");
                }
                if(phoneNumber == null){
                    builder.append("phoneNumber ");
                }
                if(language == null){
                    builder.append("language");
                }
                // No RegistrationDto is created, and the builder keeps its values, so the caller
                // can set the missing ones and call build() again.
                throw new IllegalArgumentException(builder.toString());
            }
        }

        public Builder setDeviceIdentifier(String deviceIdentifier) {
            this.deviceIdentifier = deviceIdentifier;
            return this;
        }

        public Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        public Builder setFullNameDto(FullNameDto fullNameDto) {
            this.fullNameDto = fullNameDto;
            return this;
        }

        public Builder setLanguage(String language) {
            this.language = language;
            return this;
        }

        public Builder setPassword(String password) {
            this.password = password;
            return this;
        }

        public Builder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public Builder setUserType(String userType) {
            this.userType = userType;
            return this;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so 0.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(userType);
            dest.writeString(email);
            dest.writeString(password);
            dest.writeParcelable(fullNameDto,flags);
            dest.writeString(phoneNumber);
            dest.writeString(deviceIdentifier);
            dest.writeString(language);
        }

        /**
         * Lets Android recreate a Builder from a Parcel through the Parcel constructor above.
         */
        public static final Creator<Builder> CREATOR = new Creator<Builder>() {
            @Override
            public Builder createFromParcel(Parcel in) {
                return new Builder(in);
            }

            @Override
            public Builder[] newArray(int size) {
                return new Builder[size];
            }
        };
    }

}
