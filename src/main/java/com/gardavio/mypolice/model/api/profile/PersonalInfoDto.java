/*
 * Carries a user's personal and medical details: a FullNameDto for the name, a UUID for the photo,
 * and plain values for the rest, each tagged with its @JsonKey name. ProfileDto nests this object
 * under its profile key. With no declared constructor, the implicit no-argument one leaves every
 * field at its default until it is assigned directly or through a setter.
 */
package com.gardavio.mypolice.model.api.profile;

import com.gardavio.mypolice.JsonKey;

import java.util.UUID;

public class PersonalInfoDto {

    @JsonKey("fullName")
    public FullNameDto fullNameDto;

    /**
     * The photo key holds a UUID object here, while ProfileDto keeps its own uuid as a String.
     */
    @JsonKey("photo")
    public UUID photoUuid;

    @JsonKey("email")
    public String email;

    /**
     * The date of birth is kept as an unparsed string; no date handling happens in this class.
     */
    @JsonKey("dateOfBirth")
    public String dateOfBirth;

    @JsonKey("allergies")
    public String allergies;

    /**
     * bloodTypeId is a primitive int, so a field that is never assigned holds 0, and
     * UpdateProfileRequestBody treats id 0 as no blood type chosen.
     */
    @JsonKey("bloodType")
    public int bloodTypeId;

    @JsonKey("chronicDiseases")
    public String chronicDiseases;

    @JsonKey("insurance")
    public String insurance;

    @JsonKey("friendName")
    public String friendName;

    @JsonKey("friendPhone")
    public String friendPhone;

    @JsonKey("address")
    public String address;

    public String getAddress() {
        return address;
    }

    public String getAllergies() {
        return allergies;
    }

    public int getBloodTypeId() {
        return bloodTypeId;
    }

    public String getChronicDiseases() {
        return chronicDiseases;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getEmail() {
        return email;
    }

    public String getFriendName() {
        return friendName;
    }

    public String getFriendPhone() {
        return friendPhone;
    }

    public FullNameDto getFullNameDto() {
        return fullNameDto;
    }

    public String getInsurance() {
        return insurance;
    }

    public UUID getPhotoUuid() {
        return photoUuid;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAllergies(String allergies) {
        this.allergies = allergies;
    }

    public void setBloodTypeId(int bloodTypeId) {
        this.bloodTypeId = bloodTypeId;
    }

    public void setChronicDiseases(String chronicDiseases) {
        this.chronicDiseases = chronicDiseases;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFriendName(String friendName) {
        this.friendName = friendName;
    }

    public void setFriendPhone(String friendPhone) {
        this.friendPhone = friendPhone;
    }

    public void setFullNameDto(FullNameDto fullNameDto) {
        this.fullNameDto = fullNameDto;
    }

    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }

    public void setPhotoUuid(UUID photoUuid) {
        this.photoUuid = photoUuid;
    }
}
