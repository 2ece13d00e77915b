/*
 * Shows a debt disconnection warning PDF inside a WebView by passing its address to an embedding
 * document viewer. onCreate inflates the layout, reads the warning id from the launching intent,
 * configures the WebView and its client, and only then starts the load, so the client is already
 * in place for the first page. The load view stays visible until onPageFinished sees a page with a
 * non-empty title, and then the WebView is shown. The back button and the toolbar home button both
 * just close the activity.
 */
package com.ixsarel.superbill.view

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ixsarel.superbill.R
import com.ixsarel.superbill.databinding.WebViewLegalInvoiceBinding

class WebViewDisconnectionForDebts : BaseActivity() {

    private lateinit var binding: WebViewLegalInvoiceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebViewLegalInvoiceBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        initToolbar(getString(R.string.toolbar_title_disconnection_for_debts), true)

        // The id is read from the extra keyed warning_id and inserted into the PDF address below.
        // If the extra is absent, the string template inserts the text null into the query.
        val warning_id = intent.getStringExtra("warning_id")
        val payment_url = intent.getStringExtra("payment_url")

        val webView = binding.webview
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.setSupportZoom(true)
        // Built-in zoom enables pinch gestures, and hiding the display controls keeps the
        // on-screen zoom buttons off.
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        webSettings.blockNetworkImage = false
        webSettings.loadsImagesAutomatically = true
        // Wide viewport together with overview mode lays the page out at its own width and first
        // zooms out so it fits the screen.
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
            // Returning true keeps every navigation in this WebView, which loads the link itself.
            override fun shouldOverrideUrlLoading(view: WebView?,url: String?): Boolean {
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
        // The inner PDF address has a single query parameter, so it can be passed unencoded as the
        // viewer's url value without an ampersand splitting it.
        val urlString = "https://docs.google.com/viewer?embedded=true&url=https://portal.example/ip_cabinet/account_household/get_pdf_discon_borg?warn_id=$warning_id"
        webView.loadUrl(urlString)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Home finishes the activity, but every item, home included, still falls through to the
     * superclass, and its return value is what gets returned.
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
