/*
 * Pairs an account, held as a ProfileDto under the account key, with its settings, held as a
 * SettingsDto under the settings key, so both come in one object.
 */
package com.gardavio.mypolice.model.api.profile;

import com.gardavio.mypolice.JsonKey;
import com.gardavio.mypolice.model.api.police.settings.SettingsDto;

public class ProfileWithSettingsDto {

    @JsonKey("account")
    public ProfileDto profileDto;

    @JsonKey("settings")
    public SettingsDto settingsDto;

    public ProfileDto getProfileDto() {
        return profileDto;
    }

    public SettingsDto getSettingsDto() {
        return settingsDto;
    }

    public void setProfileDto(ProfileDto profileDto) {
        this.profileDto = profileDto;
    }

    public void setSettingsDto(SettingsDto settingsDto) {
        this.settingsDto = settingsDto;
    }
}
