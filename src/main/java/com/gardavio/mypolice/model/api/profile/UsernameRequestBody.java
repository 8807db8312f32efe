/*
 * Wraps a single username string as a request body under the username key.
 */
package com.gardavio.mypolice.model.api.profile;

import com.gardavio.mypolice.JsonKey;

public class UsernameRequestBody {

    @JsonKey("username")
    public String username;

    public UsernameRequestBody(String username) {
        this.username = username;
    }
}
