// Stand-in for Play services' ResolveAccountResponse: the result of resolving an account and its accessor.
package com.gardavio.mypolice;

public final class AccountResolution {
    public final ResultEvent result;
    public final AccountAccessor accountAccessor;

    public AccountResolution(ResultEvent result, AccountAccessor accountAccessor) {
        this.result = result;
        this.accountAccessor = accountAccessor;
    }

    public ResultEvent getResult() {
        return result;
    }

    public AccountAccessor getAccountAccessor() {
        return accountAccessor;
    }
}
