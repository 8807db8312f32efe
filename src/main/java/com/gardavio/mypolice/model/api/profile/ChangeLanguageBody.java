/*
 * Wraps a single language string as a request body under the language key.
 */
package com.gardavio.mypolice.model.api.profile;

import com.gardavio.mypolice.JsonKey;

public class ChangeLanguageBody {

    @JsonKey("language")
    public String language;

    public ChangeLanguageBody(String language) {
        this.language = language;
    }
}
