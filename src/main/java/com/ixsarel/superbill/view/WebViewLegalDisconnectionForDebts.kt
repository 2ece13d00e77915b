/*
 * Shows a legal-account contract warning PDF in a WebView through an embedding document viewer,
 * reusing the legal invoice layout binding. onCreate reads warning_id from the intent, configures
 * the WebView, installs the client and then loads the viewer address, so the client handles the
 * very first page. Link taps are replaced by a fixed viewer load. The load view is hidden only
 * when a finished page has a non-empty title, and an empty title triggers a reload. Back and
 * toolbar home both finish without setting a result.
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

class WebViewLegalDisconnectionForDebts : BaseActivity() {

    private lateinit var binding: WebViewLegalInvoiceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebViewLegalInvoiceBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        initToolbar(getString(R.string.toolbar_title_disconnection_for_debts), true)

        // warning_id is not null-checked. If it is absent, the template below writes the text null
        // as the query value.
        val warning_id = intent.getStringExtra("warning_id")
        val payment_url = intent.getStringExtra("payment_url")

        val webView = binding.webview
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.setSupportZoom(true)
        // Pinch zoom comes from the built-in controls, while the on-screen zoom buttons stay
        // hidden.
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        webSettings.blockNetworkImage = false
        webSettings.loadsImagesAutomatically = true
        // Wide viewport with overview mode renders at the page's own width and starts zoomed out
        // to fit.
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
        // The inner address carries only warning_id, so no ampersand needs encoding to keep it
        // inside the viewer's url parameter.
        val urlString = "https://docs.google.com/viewer?embedded=true&url=https://portal.example/ip_cabinet/account_legal/contract_warnings_get_pdf_users?warning_id=$warning_id"
        webView.loadUrl(urlString)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Home finishes the screen, but the call continues to the superclass for every item, and that
     * return value is passed back.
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
