// Stand-in for Facebook Account Kit 5.x (not served at a usable version): the login screen. It
// shows nothing: it finishes at once with AccountKit.performLogin's outcome under
// AccountKitLoginResult.RESULT_KEY (RESULT_OK when signed in, RESULT_CANCELED otherwise). Needs an
// <activity> entry in the app's manifest, as the real one does.
package com.facebook.accountkit.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitLoginResult;

public class AccountKitActivity extends Activity {
    public static final String ACCOUNT_KIT_ACTIVITY_CONFIGURATION = "AccountKitConfiguration";

    public enum ResponseType {
        CODE,
        TOKEN
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccountKitConfiguration configuration = getIntent().getParcelableExtra(ACCOUNT_KIT_ACTIVITY_CONFIGURATION);
        AccountKitLoginResult result = AccountKit.performLogin(configuration, getPackageName());
        Intent data = new Intent().putExtra(AccountKitLoginResult.RESULT_KEY, result);
        setResult(result.wasCancelled() || result.getError() != null ? RESULT_CANCELED : RESULT_OK, data);
        finish();
    }
}
