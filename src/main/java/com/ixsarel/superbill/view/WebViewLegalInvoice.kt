/*
 * Shows the most recent legal-entity invoice in a WebView by wrapping the cabinet's invoice
 * address in an embedded document-viewer URL. onCreate reads the extras, configures the WebView,
 * installs a client that controls navigation and the loading indicator, and only then loads the
 * URL. The loading view stays visible until a page finishes with a non-empty title. Back and the
 * toolbar home button both close the screen.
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

class WebViewLegalInvoice : BaseActivity() {
    private lateinit var binding: WebViewLegalInvoiceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebViewLegalInvoiceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar(getString(R.string.toolbar_title_invoice), true)

        // The "a" extra is required: the !! throws NullPointerException if the caller did not
        // supply it.
        a = intent.getStringExtra("a")!!
        val rMes = intent.getStringExtra("r_mes")
        val paymentUrl = intent.getStringExtra("payment_url")

        binding.webview.settings.apply {
            javaScriptEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
            blockNetworkImage = false
            loadsImagesAutomatically = true
            useWideViewPort = true
            loadWithOverviewMode = true
            javaScriptCanOpenWindowsAutomatically = true
            mediaPlaybackRequiresUserGesture = false
            domStorageEnabled = true
            setSupportMultipleWindows(true)
            loadWithOverviewMode = true
            allowContentAccess = true
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            allowFileAccess = false
        }
        binding.webview.fitsSystemWindows = true
        binding.webview.webViewClient = object : WebViewClient() {
            // Any navigation inside the viewer is loaded in this WebView
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                view?.loadUrl(url!!)
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // An empty title means the viewer did not render the document, so the page is
                // reloaded. Each reload ends in onPageFinished again, so this repeats until a
                // titled page arrives. A null view or title skips the reload and shows the
                // WebView.
                if (view?.title == "") {
                    view?.reload()
                } else {
                    binding.load.visibility = View.GONE
                    binding.webview.visibility = View.VISIBLE
                }
            }
        }
        // The inner query separators are written as %26 so they stay inside the viewer's url
        // parameter. For example, a=X and r_mes=Y give
        // …last_invoice_mobile?a=X%26r_mes=Y%26archive=1%26mobile_request=1. A null r_mes is
        // inserted as the text "null".
        val url = "https://docs.google.com/viewer?embedded=true&url=" +
                "https://cabinet.example/ip_cabinet/account_legal_post/last_invoice_mobile?a=${a}%26r_mes=${rMes}%26archive=1%26mobile_request=1"
        binding.webview.loadUrl(url)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
