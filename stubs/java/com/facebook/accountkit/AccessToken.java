// Stand-in for Facebook Account Kit 5.x (not served at a usable version): the access token of a
// signed-in account.
package com.facebook.accountkit;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds and parcels only the token text, account id and application id. The Account Kit token also
 * carries a refresh interval and a last-refresh time, which this stub has neither as fields nor in
 * its parcel.
 */
public final class AccessToken implements Parcelable {
    private final String token;
    private final String accountId;
    private final String applicationId;

    public AccessToken(String token, String accountId, String applicationId) {
        this.token = token;
        this.accountId = accountId;
        this.applicationId = applicationId;
    }

    public String getToken() {
        return token;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getApplicationId() {
        return applicationId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeString(accountId);
        dest.writeString(applicationId);
    }

    public static final Creator<AccessToken> CREATOR = new Creator<AccessToken>() {
        @Override
        public AccessToken createFromParcel(Parcel source) {
            return new AccessToken(source.readString(), source.readString(), source.readString());
        }

        @Override
        public AccessToken[] newArray(int size) {
            return new AccessToken[size];
        }
    };
}
