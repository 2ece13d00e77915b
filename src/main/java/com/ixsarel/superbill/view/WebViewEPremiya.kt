/*
 * Opens a web page whose query string comes from the launching intent, and keeps link navigation
 * inside the same WebView. onCreate demands the a extra, builds the address from epremiya_dop_url,
 * configures the WebView without caching and starts the load. The client sends each tapped link
 * back into this WebView and reveals it once a page with a title finishes. Leaving by back or by
 * the toolbar home button sets result code 33 with the launching intent before finishing.
 */
package com.ixsarel.superbill.view

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ixsarel.superbill.databinding.WebViewEPremiyaBinding

class WebViewEPremiya : BaseActivity() {

    private lateinit var binding: WebViewEPremiyaBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebViewEPremiyaBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        initToolbar("", true)

        // The !! makes the a extra mandatory. Starting this screen without it throws a
        // NullPointerException before the WebView is configured.
        a = intent.getStringExtra("a")!!
        val epremiya_dop_url = intent.getStringExtra("epremiya_dop_url")
        val payment_url = intent.getStringExtra("payment_url")

        val webView = binding.webview
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        // With no cache, every load, including the reloads triggered in onPageFinished, is fetched
        // from the network rather than reused.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        // Unlike the other WebView screens, this one does not turn on the built-in zoom controls.
        webSettings.setSupportZoom(true)
        webSettings.blockNetworkImage = false
        webSettings.loadsImagesAutomatically = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
        webSettings.setMediaPlaybackRequiresUserGesture(false)
        webSettings.setDomStorageEnabled(true)
        webSettings.setSupportMultipleWindows(true)
        webSettings.setLoadWithOverviewMode(true)
        webSettings.setAllowContentAccess(true)
        webSettings.setAllowUniversalAccessFromFileURLs(false)
        webSettings.setAllowFileAccess(true)
        webView.fitsSystemWindows = true
        webView.webViewClient = object : WebViewClient() {
            // Each link is loaded in this WebView instead of being handed to another app. url!!
            // throws if the WebView ever passes a null url.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                view?.loadUrl(url!!)
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // An empty title means the page came up blank, so try again
                if (view?.title != "") {
                    binding.load.visibility = View.GONE
                    webView.visibility = View.VISIBLE
                } else {
                    view?.reload()
                }
            }

        }
        // The extra is appended verbatim after the question mark and serves as the entire query
        // string. If the extra is missing, concatenation adds the text null.
        val urlString = "https://bonus.example/?"+epremiya_dop_url
        webView.loadUrl(urlString)
    }

    override fun onBackPressed() {
        // Both exit paths hand back code 33 along with the intent that started this activity.
        setResult(33, intent)
        super.onBackPressed()
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                setResult(33, intent)
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
