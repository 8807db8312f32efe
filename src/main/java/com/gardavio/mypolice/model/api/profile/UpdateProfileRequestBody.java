/*
 * Builds the body of a profile update, either copied from a UserProfile or left empty for callers
 * to fill through setters. The UserProfile constructor copies the names, contact data and medical
 * data. It fills the optional parts (birth date, blood type and friend) only when they are
 * present, and any part that is missing leaves its field null.
 */
package com.gardavio.mypolice.model.api.profile;

import com.gardavio.mypolice.DateFormatter;
import com.gardavio.mypolice.DateFormatType;
import com.gardavio.mypolice.JsonKey;
import com.gardavio.mypolice.model.profile.UserProfile;

public class UpdateProfileRequestBody {

    @JsonKey("fullName")
    public FullNameDto fullNameDto;
    @JsonKey("email")
    public String email;
    @JsonKey("dateOfBirth")
    public String dateOfBirth;
    @JsonKey("allergies")
    public String allergies;
    /**
     * This is a boxed Integer rather than an int, so the field can stay null when no blood type is
     * set.
     */
    @JsonKey("bloodType")
    public Integer bloodTypeId;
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

    /**
     * Leaves every field null; callers set only what they need.
     */
    public UpdateProfileRequestBody() {
    }

    public String getAddress() {
        return address;
    }

    public String getAllergies() {
        return allergies;
    }

    public Integer getBloodTypeId() {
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

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAllergies(String allergies) {
        this.allergies = allergies;
    }

    public void setBloodTypeId(Integer bloodTypeId) {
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

    /**
     * userProfile must not be null, and getBloodType() is read without a null check, so the
     * profile must always carry a blood type object, even one with id 0.
     */
    public UpdateProfileRequestBody(UserProfile userProfile) {
        // Passes the name parts in the order surname, name, patronymic. The patronymic is sent
        // only for citizens; for a non-citizen it is null even if getPatronymic() returns a value.
        this.fullNameDto = new FullNameDto(
                userProfile.getSurname(),
                userProfile.getName(),
                userProfile.isCitizen() ? userProfile.getPatronymic() : null
        );
        this.email = userProfile.getEmail();
        // With no birth date the field stays null; otherwise the date is turned into a string
        // using the primary pattern of DateFormatType.PROFILE.
        if (userProfile.getBornDate() != null) {
            this.dateOfBirth = new DateFormatter().format(
                    userProfile.getBornDate(),
                    DateFormatType.PROFILE.getPrimaryPattern()
            );
        }
        this.allergies = userProfile.getAllergies();
        // a blood type id of 0 means none chosen, so the field is left out
        if (userProfile.getBloodType().getId() != 0) {
            this.bloodTypeId = userProfile.getBloodType().getId();
        }
        this.chronicDiseases = userProfile.getChronicDiseases();
        this.insurance = userProfile.getInsurance();
        // friendName and friendPhone come from the same friend, so both stay null when there is no
        // friend.
        if (userProfile.getFriend() != null) {
            this.friendName = userProfile.getFriend().getName();
            this.friendPhone = userProfile.getFriend().getPhone();
        }
    }
}
