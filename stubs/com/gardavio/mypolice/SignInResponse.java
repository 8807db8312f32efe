// Stand-in for Play services' SignInResponse: the sign-in result and the account it resolved.
package com.gardavio.mypolice;

public final class SignInResponse {
    public final ResultEvent result;
    public final AccountResolution accountResolution;

    public SignInResponse(ResultEvent result, AccountResolution accountResolution) {
        this.result = result;
        this.accountResolution = accountResolution;
    }

    public ResultEvent getResult() {
        return result;
    }

    public AccountResolution getAccountResolution() {
        return accountResolution;
    }
}
