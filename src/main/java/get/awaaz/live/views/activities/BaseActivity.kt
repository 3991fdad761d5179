/*
 * Shared base for the app's activities: it wraps each activity's context through LocaleHelper
 * before attachment, marks every window secure, and maps the toolbar home button to back
 * navigation.
 */
package get.awaaz.live.views.activities

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import get.awaaz.live.tracking.LocaleHelper

abstract class BaseActivity : AppCompatActivity() {

    override fun attachBaseContext(context: Context?) {
        // A null context skips the locale wrapping and goes to the superclass unchanged.
        if (context != null) {
            super.attachBaseContext(LocaleHelper.wrapContext(context))
        } else {
            super.attachBaseContext(context)
        }
    }

    override fun onCreate(instance: Bundle?) {
        super.onCreate(instance)
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
