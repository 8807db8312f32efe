/*
 * Holds a user's profile: identity, contact and medical details, a trusted contact and a region,
 * with Gson field names. It is filled either field by field through setters or in one step from a
 * server ProfileDto. That constructor parses the birth date, clamps the blood type and looks up
 * the region among the regions saved on the device. The user type is stored as the raw server
 * string and read back through helpers that turn null or unknown values into citizen.
 */
package com.gardavio.mypolice.model.profile;

import com.gardavio.mypolice.Cancellable;
import com.gardavio.mypolice.DateFormatType;
import com.gardavio.mypolice.DateFormatter;
import com.gardavio.mypolice.JodaLocalDate;
import com.gardavio.mypolice.JodaYears;
import com.gardavio.mypolice.LiveRowList;
import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.model.api.police.region.RegionDto;
import com.gardavio.mypolice.model.api.profile.FullNameDto;
import com.gardavio.mypolice.model.api.profile.ProfileDto;
import com.gardavio.mypolice.model.realm.region.Region;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.UUID;

/** Profile of a resident / visitor */
public class UserProfile {

    /** Unique ID of the user */
    @SerializedName("uuid") public String uuid;

    /** User type: <b>"citizen"</b> or <b>"foreigner"</b> */
    @SerializedName("userType") public String userType;

    /** E-mail of the user */
    @SerializedName("email") public String email;

    /** Surname of the user */
    @SerializedName("surname") public String surname;

    /** Name of the user */
    @SerializedName("name") public String name;

    /** Patronymic of the user */
    @SerializedName("middleName") public String patronymic;

    /** Birthday of the user */
    @SerializedName("bornDate") public Date bornDate;

    /** User's address */
    @SerializedName("address") public String address;

    /** User's phone number */
    @SerializedName("phone") public String phone;

    /** User's phone number confirmation status */
    @SerializedName("isPhoneVerified") public Boolean isPhoneVerified;

    /** User photo unique ID */
    @SerializedName("photoUuid") public UUID photoUuid;

    /** Blood type of the user */
    @SerializedName("bloodType") public BloodType bloodType;

    /** Chronic diseases of the user */
    @SerializedName("chronicDiseases") public String chronicDiseases;

    /** Allergic reactions of the user */
    @SerializedName("allergies") public String allergies;

    /** Insurance of the user */
    @SerializedName("insurance") public String insurance;

    /** Trusted contact person */
    @SerializedName("friend") public UserFriend friend;

    /** Region of the user */
    @SerializedName("polygonRegion") public RegionDto polygonRegion;

    /**
     * Leaves every field null, so the plain getters return null until something sets them. The
     * user-type helpers are the exception and report citizen.
     */
    public UserProfile() {}

    public String getAddress() {
        return address;
    }

    /**
     * Builds today's date and the birth date as JodaLocalDate values and passes them to
     * JodaYears.a with the birthday first. bornDate is null when the DTO had no date of birth or
     * no setter has run.
     */
    public int getAge() {
        JodaLocalDate currentDate = new JodaLocalDate();
        JodaLocalDate birthday = new JodaLocalDate(bornDate);
        return JodaYears.a(birthday, currentDate).m();
    }

    public String getAllergies() {
        return allergies;
    }

    public BloodType getBloodType() {
        return bloodType;
    }

    public Date getBornDate() {
        return bornDate;
    }

    public String getChronicDiseases() {
        return chronicDiseases;
    }

    /**
     * Unlike getUserType, this maps the raw string to the enum. Null or any unrecognised value
     * becomes CITIZEN.
     */
    public UserType getConvertedUserType() {
        return UserType.getUserTypeByServerNameOrDefault(userType);
    }

    public String getEmail() {
        return email;
    }

    public UserFriend getFriend() {
        return friend;
    }

    public String getInsurance() {
        return insurance;
    }

    public String getName() {
        return name;
    }

    public String getPatronymic() {
        return patronymic;
    }

    public String getPhone() {
        return phone;
    }

    public UUID getPhotoUuid() {
        return photoUuid;
    }

    public RegionDto getPolygonRegion() {
        return polygonRegion;
    }

    public String getSurname() {
        return surname;
    }

    /**
     * Only null is replaced by "citizen". A non-null string the enum doesn't know is returned
     * unchanged, so "tourist" comes back here as-is while getConvertedUserType gives CITIZEN for
     * it.
     */
    public String getUserType() {

        if (null == userType) {
            return UserType.CITIZEN.getServerName();
        }

        return userType;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Uses the same defaulting as getConvertedUserType: null or unknown types count as citizens,
     * and only "foreigner" gives false.
     */
    public boolean isCitizen() {
        return UserType.getUserTypeByServerNameOrDefault(userType).equals(UserType.CITIZEN);
    }

    public Boolean isPhoneVerified() {
        return isPhoneVerified;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAllergies(String allergies) {
        this.allergies = allergies;
    }

    public void setBloodType(BloodType bloodType) {
        this.bloodType = bloodType;
    }

    public void setBornDate(Date bornDate) {
        this.bornDate = bornDate;
    }

    public void setChronicDiseases(String chronicDiseases) {
        this.chronicDiseases = chronicDiseases;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFriend(UserFriend friend) {
        this.friend = friend;
    }

    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPatronymic(String patronymic) {
        this.patronymic = patronymic;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneVerified(Boolean phoneVerified) {
        isPhoneVerified = phoneVerified;
    }

    public void setPhotoUuid(UUID photoUuid) {
        this.photoUuid = photoUuid;
    }

    public void setPolygonRegion(RegionDto polygonRegion) {
        this.polygonRegion = polygonRegion;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Requires profileDto, its personal info and its full name to be non-null, since each is
     * dereferenced without a check. It also reads the session's saved regions through
     * PoliceApplication, so the application's session manager must be available.
     */
    public UserProfile(ProfileDto profileDto) {
        uuid = profileDto.getUuid();
        userType = profileDto.getUserType();
        email = profileDto.getPersonalInfoDto().getEmail();
        FullNameDto fullNameDto = profileDto.getPersonalInfoDto().getFullNameDto();
        surname = fullNameDto.getSurname();
        name = fullNameDto.getName();
        patronymic = fullNameDto.getPatronymic();
        // The birth date is parsed only when present, using the PROFILE format's secondary
        // pattern. Otherwise bornDate keeps its default of null.
        if(profileDto.getPersonalInfoDto().getDateOfBirth() != null) {
            DateFormatter formatter = new DateFormatter ();
            bornDate = formatter.parse(profileDto.getPersonalInfoDto().getDateOfBirth(), DateFormatType.PROFILE.getSecondaryPattern(),false);
        }
        address = profileDto.getPersonalInfoDto().getAddress();
        phone = profileDto.getPhone();
        isPhoneVerified = profileDto.isPhoneVerified();
        photoUuid = profileDto.getPersonalInfoDto().getPhotoUuid();
        // BloodType turns any id outside 0 to 8 into 0; for example, 12 becomes 0.
        bloodType = new BloodType (profileDto.getPersonalInfoDto().getBloodTypeId());
        chronicDiseases = profileDto.getPersonalInfoDto().getChronicDiseases();
        allergies = profileDto.getPersonalInfoDto().getAllergies();
        insurance = profileDto.getPersonalInfoDto().getInsurance();
        // A UserFriend is created even when both the friend name and phone are null, so friend is
        // never null after this constructor.
        friend = new UserFriend (profileDto.getPersonalInfoDto().getFriendName(), profileDto.getPersonalInfoDto().getFriendPhone());
        // The region is resolved on the device: the DTO's region alias is matched against stored
        // regions, and polygonRegion stays null if none matches.
        polygonRegion = null;
        Cancellable task = PoliceApplication.getInstance().getSessionManager().getRegionsQuery();
        LiveRowList<Region> savedRegions = (LiveRowList<Region>) task.findAll();

        for(Region region : savedRegions) {
            // This is an exact match on alias, so getAlias() must be non-null for each row
            // checked. Because of the break, the first matching row wins.
            if (region.getAlias().equals(profileDto.getRegion())) {
                polygonRegion = new RegionDto(region);
                break;
            }

        }

        // Closes the region query once the match, if any, has been copied into a new RegionDto.
        task.close();
    }
}
