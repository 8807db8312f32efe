/*
 * Describes a user account: the phone and its verification flag, the uuid, the user type and the
 * region. The personal details are nested as a PersonalInfoDto under the profile key, and
 * ProfileWithSettingsDto nests this class under account.
 */
package com.gardavio.mypolice.model.api.profile;

import com.gardavio.mypolice.JsonKey;

public class ProfileDto {

    @JsonKey("phone")
    public String phone;

    /**
     * This is a primitive boolean, so an account whose flag was never assigned counts as
     * unverified (false).
     */
    @JsonKey("isPhoneVerified")
    public boolean isPhoneVerified;

    /**
     * Unlike the photo id in PersonalInfoDto, this uuid stays a String.
     */
    @JsonKey("uuid")
    public String uuid;

    @JsonKey("userType")
    public String userType;

    @JsonKey("profile")
    public PersonalInfoDto personalInfoDto;

    @JsonKey("region")
    public String region;

    public PersonalInfoDto getPersonalInfoDto() {
        return personalInfoDto;
    }

    public String getPhone() {
        return phone;
    }

    public String getRegion() {
        return region;
    }

    public String getUserType() {
        return userType;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isPhoneVerified() {
        return isPhoneVerified;
    }

    public void setPersonalInfoDto(PersonalInfoDto personalInfoDto) {
        this.personalInfoDto = personalInfoDto;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneVerified(boolean phoneVerified) {
        isPhoneVerified = phoneVerified;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
