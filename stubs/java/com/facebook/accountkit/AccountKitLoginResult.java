// Stand-in for Facebook Account Kit 5.x (not served at a usable version): the outcome of
// AccountKitActivity, in its result intent under RESULT_KEY.
package com.facebook.accountkit;

import android.os.Parcelable;

public interface AccountKitLoginResult extends Parcelable {
    String RESULT_KEY = "account_kit_log_in_result";

    /** Set when the login was asked for an access token (ResponseType.TOKEN). */
    AccessToken getAccessToken();

    /** Set when the login was asked for an authorization code (ResponseType.CODE). */
    String getAuthorizationCode();

    AccountKitError getError();

    boolean wasCancelled();
}
