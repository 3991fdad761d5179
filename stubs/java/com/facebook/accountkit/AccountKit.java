// Stand-in for Facebook Account Kit 5.x (not served at a usable version): there is no Account Kit
// service here. The login AccountKitActivity performs answers with the account a test handed to
// setLoginForTesting (the stand-in's own hook); without one the login is cancelled.
package com.facebook.accountkit;

public final class AccountKit {
    private static volatile String testAccountId;
    private static volatile String testAuthorizationCode;
    private static volatile AccessToken currentAccessToken;

    private AccountKit() {
    }

    /**
     * The account the next logins answer with: its id, and the authorization code the server is
     * to receive (the access token, for ResponseType.TOKEN, carries the same text). Nulls: none.
     */
    public static void setLoginForTesting(String accountId, String authorizationCode) {
        testAccountId = accountId;
        testAuthorizationCode = authorizationCode;
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static void logOut() {
        currentAccessToken = null;
    }

    /**
     * What a login ends in (used by ui.AccountKitActivity): cancelled without a handed account;
     * else an access token (ResponseType.TOKEN) or the authorization code (ResponseType.CODE).
     */
    public static AccountKitLoginResult performLogin(com.facebook.accountkit.ui.AccountKitConfiguration configuration,
            String applicationId) {
        String accountId = testAccountId;
        String code = testAuthorizationCode;
        if (accountId == null || code == null) {
            return new LoginResult(null, null, null, true);
        }
        if (configuration != null
                && configuration.getResponseType() == com.facebook.accountkit.ui.AccountKitActivity.ResponseType.TOKEN) {
            AccessToken token = new AccessToken(code, accountId, applicationId);
            currentAccessToken = token;
            return new LoginResult(token, null, null, false);
        }
        return new LoginResult(null, code, null, false);
    }
}
