package com.ixsarel.superbill.view

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import com.google.android.material.snackbar.Snackbar
import com.ixsarel.superbill.R
import com.ixsarel.superbill.databinding.WebViewPayBinding

class WebViewPay : BaseActivity() {
    private lateinit var binding: WebViewPayBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebViewPayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar(getString(R.string.toolbar_title_pay), true)

        a= intent.getStringExtra("a")!!
        val googlePay = intent.getBooleanExtra("google_pay", false)
        if (googlePay) {
            val snackBar = Snackbar.make(
                binding.webview,
                "Google Pay не працює, тому що у Вас не встановлений Google Chrome або встановлена застаріла версія",
                Snackbar.LENGTH_INDEFINITE
            )
            val snackBarView: View = snackBar.view
            // The warning is long, so the snackbar text is allowed five lines instead of being cut
            // short.
            val textView = snackBarView.findViewById<TextView>(R.id.snackbar_text)
            textView.maxLines = 5
            snackBar.show()
        }
        val paymentUrl = intent.getStringExtra("payment_url")
        binding.webview.settings.apply {
            @SuppressLint("SetJavaScriptEnabled")
            javaScriptEnabled = true
            // Payment pages are always fetched fresh rather than served from cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
            setRenderPriority(WebSettings.RenderPriority.HIGH)
            setSupportZoom(true)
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
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Payment app intents are handed over to PaymentActivity
                if (url!!.contains("intent://")) {
                    val intent = Intent(this@WebViewPay, PaymentActivity::class.java)
                        intent.data = Uri.parse(url)
                    startActivity(intent)
                    return true
                }
                // Returning true after loading the URL here keeps every navigation inside this
                // WebView.
                view?.loadUrl(url)
                return true
            }
        }
        // The "payment_url" extra is required: the !! throws NullPointerException if it is absent.
        binding.webview.loadUrl(paymentUrl!!)
    }

    override fun onBackPressed() {
        setResult(2, Intent().putExtra("a", a))
        super.onBackPressed()
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // setResult is called before finish so the caller receives code 2 together with the
            // "a" value.
            setResult(2, Intent().putExtra("a", a))
            finish()
        }

        return super.onOptionsItemSelected(item)
    }
}
