/*
 * Shows the latest invoice PDF in a WebView by handing its address, built from two intent extras,
 * to an embedding document viewer. onCreate requires the a extra, reads eic, configures zoomable
 * wide-viewport rendering and attaches the client before loading. The client replaces every link
 * tap with a fixed viewer load, and it swaps the load view for the WebView once a page with a
 * non-empty title finishes. The toolbar home button and the back button simply finish the
 * activity.
 */
package com.ixsarel.superbill.view

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ixsarel.superbill.R
import com.ixsarel.superbill.databinding.WebViewInvoiceBinding

class WebViewInvoice : BaseActivity() {

    private lateinit var binding: WebViewInvoiceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebViewInvoiceBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        initToolbar(getString(R.string.toolbar_title_invoice), true)

        // The !! means a launch without the a extra throws a NullPointerException here. A missing
        // eic is not checked and reaches the URL as the text null.
        a = intent.getStringExtra("a")!!
        val eic = intent.getStringExtra("eic")
        val payment_url = intent.getStringExtra("payment_url")

        val webView = binding.webview
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.setSupportZoom(true)
        // Built-in zoom with the display controls hidden gives pinch zoom without on-screen
        // buttons.
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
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
            override fun shouldOverrideUrlLoading(view: WebView?,
                                                  url: String?
            ): Boolean {
                // Returning true keeps the tapped link in this WebView, which loads it itself.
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
        // %26 is an encoded ampersand, so eic stays inside the inner invoice address instead of
        // becoming a separate viewer parameter. For example, with a = 5 and eic = X the viewer
        // decodes url to last_invoice_mobile?a=5&eic=X.
        val urlString = "https://docs.google.com/viewer?embedded=true&url=https://portal.example/ip_cabinet/account_household/last_invoice_mobile?a=$a%26eic=$eic"
        webView.loadUrl(urlString)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Home finishes the screen, yet the superclass is still called for every item, and its result
     * is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
