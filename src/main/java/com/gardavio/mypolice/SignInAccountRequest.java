package com.gardavio.mypolice;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * A request for a signed in account.
 */
public class SignInAccountRequest extends BaseParcelable {

    public static final Parcelable.Creator<SignInAccountRequest> CREATOR = new AccountInfoCreator();

    public final int version;

    public final Account account;

    public final int sessionId;

    public final GoogleSignInAccount signInAccount;

    public SignInAccountRequest(int version, Account account, int sessionId, GoogleSignInAccount signInAccount) {
        this.version = version;
        this.account = account;
        this.sessionId = sessionId;
        this.signInAccount = signInAccount;
    }

    /**
     * Creates new instance of the request with version 2.
     *
     * @param account       the account to request.
     * @param sessionId     the session id stored with the request.
     * @param signInAccount the signed in google account.
     */
    public SignInAccountRequest(Account account, int sessionId, GoogleSignInAccount signInAccount) {
        this(2, account, sessionId, signInAccount);
    }

    public Account getAccount() {
        return account;
    }

    public int getSessionId() {
        return sessionId;
    }

    public GoogleSignInAccount getSignInAccount() {
        return signInAccount;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Fields are written with ids 1 to 4 inside a header whose length finishHeader fills in.
        // CREATOR reads this layout back, so the ids and field types must stay in step with it.
        int beginning = ParcelWriter.beginHeader(out);
        ParcelWriter.writeInt(out, 1, version);
        ParcelWriter.writeParcelable(out, 2, getAccount(), flags, false);
        ParcelWriter.writeInt(out, 3, getSessionId());
        ParcelWriter.writeParcelable(out, 4, getSignInAccount(), flags, false);
        ParcelWriter.finishHeader(out, beginning);
    }
}
