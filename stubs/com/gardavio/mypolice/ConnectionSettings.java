// Stand-in for Play services' ClientSettings: the account, scopes, client name and sign-in settings of a client.
package com.gardavio.mypolice;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.HashSet;
import java.util.Set;

public final class ConnectionSettings {
    public final Account account;
    public final Set<Scope> requiredScopes;
    public final Set<Scope> allScopes;
    public final String clientName;
    public final SignInSettings signInSettings;
    public Integer sessionId;

    public ConnectionSettings(Account account, Set<Scope> requiredScopes, Set<Scope> optionalScopes, String clientName,
                              SignInSettings signInSettings) {
        this.account = account;
        this.requiredScopes = requiredScopes;
        // A null requiredScopes throws NullPointerException here, unlike Play services'
        // ClientSettings, which treats null scopes as an empty set.
        this.allScopes = new HashSet<>(requiredScopes);
        this.allScopes.addAll(optionalScopes);
        this.clientName = clientName;
        this.signInSettings = signInSettings;
    }

    public Account getAccount() {
        return account;
    }

    public Set<Scope> getAllScopes() {
        return allScopes;
    }

    public String getClientName() {
        return clientName;
    }

    public Set<Scope> getSignInScopes() {
        return requiredScopes;
    }

    public SignInSettings getSignInSettings() {
        return signInSettings;
    }

    public void setSessionId(Integer sessionId) {
        this.sessionId = sessionId;
    }
}
