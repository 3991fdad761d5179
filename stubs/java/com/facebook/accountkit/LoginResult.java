// Stand-in for Facebook Account Kit 5.x (not served at a usable version): the parcelable
// AccountKitLoginResult that AccountKitActivity returns.
package com.facebook.accountkit;

import android.os.Parcel;

public final class LoginResult implements AccountKitLoginResult {
    private final AccessToken accessToken;
    private final String authorizationCode;
    private final AccountKitError error;
    private final boolean cancelled;

    public LoginResult(AccessToken accessToken, String authorizationCode, AccountKitError error, boolean cancelled) {
        this.accessToken = accessToken;
        this.authorizationCode = authorizationCode;
        this.error = error;
        this.cancelled = cancelled;
    }

    @Override public AccessToken getAccessToken() { return accessToken; }

    @Override public String getAuthorizationCode() { return authorizationCode; }

    @Override public AccountKitError getError() { return error; }

    @Override public boolean wasCancelled() { return cancelled; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(accessToken, flags);
        dest.writeString(authorizationCode);
        dest.writeParcelable(error, flags);
        dest.writeInt(cancelled ? 1 : 0);
    }

    public static final Creator<LoginResult> CREATOR = new Creator<LoginResult>() {
        @Override
        public LoginResult createFromParcel(Parcel source) {
            AccessToken token = source.readParcelable(AccessToken.class.getClassLoader());
            String code = source.readString();
            AccountKitError error = source.readParcelable(AccountKitError.class.getClassLoader());
            return new LoginResult(token, code, error, source.readInt() != 0);
        }

        @Override
        public LoginResult[] newArray(int size) {
            return new LoginResult[size];
        }
    };
}
