/*
 * Shows a URL from the intent in a WebView with JavaScript on, keeping link navigation inside the
 * view and mapping the back key to the page history. onCreate builds the layout only when a url
 * extra is present. setupWebView then requests the progress feature, sets the content view and
 * toolbar, and adds a chrome client that moves the progress bar. The options menu offers location
 * change, settings and two share actions beside the home button.
 */
package get.awaaz.live.views.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import get.awaaz.live.R
import get.awaaz.live.images.ShareHelper
import get.awaaz.live.views.helper.Navigator
import get.awaaz.live.views.helper.ViewHelper
import kotlinx.android.synthetic.main.activity_webview.*

class WebViewActivity : BaseActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(url: String, title: String?) {

        // requestFeature must run before setContentView; the platform throws if it comes later.
        window.requestFeature(Window.FEATURE_PROGRESS)
        setContentView(R.layout.activity_webview)
        setupToolbar(title)
        window.setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON)
        webView.webViewClient = InAppWebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, progress: Int) {
                super.onProgressChanged(view, progress)
                progressBar.progress = progress
                // The bar is hidden at 100 and nothing in this class shows it again for later
                // pages.
                if (progress == 100) {
                    progressBar.visibility = View.GONE
                }
            }
        }

        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webView.loadUrl(url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.let {
            val title = it.getStringExtra("title")
            val url = it.getStringExtra("url")
            // Without a url extra no setup runs, so the activity shows no content view.
            url?.let { setupWebView(url, title) }
        }
    }

    private inner class InAppWebViewClient : WebViewClient() {
        /**
         * Loading every link in this same view and returning true keeps navigation inside the
         * activity instead of handing it to another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.home_menu, menu)
        // The WhatsApp item shows its action layout: a tap there goes where picking the item goes.
        menu?.findItem(R.id.whatsAppShare)?.let { item -> item.actionView?.setOnClickListener { onOptionsItemSelected(item) } }
        return true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        //Check if the key event was the Back button and if there's history
        if (keyCode != KeyEvent.KEYCODE_BACK || !webView.canGoBack()) {
            return super.onKeyDown(keyCode, event)
        }
        webView.goBack()
        return true
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }

            R.id.change_state_city -> {
                Navigator.openLocationChooser(this, false, "in_app")
                return true
            }

            R.id.settings -> {
                startActivity(Intent(this, SettingsActivity::class.java))
                return true
            }

            R.id.share_it_share -> {
                ViewHelper.showShareDialog(this)
                return true
            }

            R.id.whatsAppShare -> {
                ShareHelper.shareDefaultImage(this, null)
                return true
            }
        }
        // Ids not handled above go to BaseActivity's handling.
        return super.onOptionsItemSelected(item)
    }

    private fun setupToolbar(title: String?) {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            // A null or empty title leaves the action bar's default title in place.
            if (!TextUtils.isEmpty(title)) {
                setTitle(title)
            }
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }
}
