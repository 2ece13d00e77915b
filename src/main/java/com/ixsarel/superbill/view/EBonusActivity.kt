/*
 * Shows a consent screen whose Enter button, once the checkbox is ticked, asks EBonusViewModel to
 * send user data for a, then opens the site whose query string is dop. Both values come from the
 * starting intent in onCreate. The observer is registered before any click can happen and drives
 * the rest. LOADING shows a dialog. SUCCESS hands off to a custom tab or to WebViewEPremiya and
 * closes this screen. ERROR shows the error text in a toast.
 */
package com.ixsarel.superbill.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.ixsarel.superbill.Globals
import com.ixsarel.superbill.R
import com.ixsarel.superbill.databinding.EbonusBinding
import com.ixsarel.superbill.mvvm.Status
import com.ixsarel.superbill.mvvm.viewModel.EBonusViewModel

class EBonusActivity : BaseActivity() {

    private lateinit var binding : EbonusBinding
    private lateinit var ebonusViewModel : EBonusViewModel
    /**
     * Query string appended after "?" in the site address; it is set from the "epremiya_dop_url"
     * extra.
     */
    lateinit var dop : String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EbonusBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar("", true, false)

        // Both extras are required: if either is missing, the !! throws and the screen crashes on
        // start.
        a = intent.getStringExtra("a")!!
        dop = intent.getStringExtra("epremiya_dop_url")!!

        // Enter button stays dimmed and inactive until the checkbox is ticked
        binding.btnEnter.background.alpha = 50

        // The ViewModel is scoped to this activity and must exist before the observer is attached
        // on the next line.
        ebonusViewModel = ViewModelProvider(this)[EBonusViewModel::class.java]
        observeSendUserDataToEpremiya()

        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                // Background alpha runs from 0 to 255, so 255 is full opacity and the unticked 50
                // is about a fifth of it.
                binding.btnEnter.background.alpha = 255
                binding.btnEnter.isClickable = true
            } else {
                binding.btnEnter.background.alpha = 50
                binding.btnEnter.isClickable = false
            }
        }

        binding.btnEnter.setOnClickListener {
            // This only starts the request; the outcome comes back through the observer set up in
            // observeSendUserDataToEpremiya.
            ebonusViewModel.sendUserDataToEpremiya(a)
        }
        // after setOnClickListener, which makes the button clickable
        binding.btnEnter.isClickable = false
    }

    private fun observeSendUserDataToEpremiya() {

        // With the activity as lifecycle owner, updates are delivered only while it is started and
        // stop when it is destroyed.
        ebonusViewModel.sendUserDataLiveData.observe(this) {

            when (it.status) {
                Status.LOADING -> {
                    println("Loading...")
                    loadingDialog.show(this)
                }

                Status.SUCCESS -> {

                    // Open the site in a Chrome custom tab if possible, otherwise in the in-app WebView
                    if (Globals.isChromeInstalled(this)) {
                            try {
                                val builder = CustomTabsIntent.Builder()
                                val colorsBuilder = CustomTabColorSchemeParams.Builder()

                                colorsBuilder.setToolbarColor(ContextCompat.getColor(this, R.color.black))
                                builder.setDefaultColorSchemeParams(colorsBuilder.build())
                                builder.setShowTitle(true)
                                builder.setShareState(CustomTabsIntent.SHARE_STATE_OFF)
                                builder.setInstantAppsEnabled(true)

                                val customTabsIntent = builder.build()

                                // Pinning the package makes startActivity throw
                                // ActivityNotFoundException when that browser cannot take the
                                // intent; the catch then closes the loading dialog, shows a toast
                                // and leaves this screen open.
                                customTabsIntent.intent.setPackage("com.android.chrome")
                                customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                // For example, a dop of "x=1" gives an address ending in "/?x=1".
                                customTabsIntent.intent.data = Uri.parse("https://www.e-premiya.com.ua/?" + dop)

                                startActivity(customTabsIntent.intent)
                                // Result code 33 goes to whichever activity started this one for a
                                // result, and the screen closes only after the tab was launched.
                                setResult(33)
                                finish()
                            } catch (e: ActivityNotFoundException) {
                                loadingDialog.dialog?.dismiss()
                                Toast.makeText(
                                    applicationContext,
                                    "Увімкніть Google Chrome",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                    } else {

                        val intent = Intent(this, WebViewEPremiya::class.java)
                        intent.putExtra("a", a)
                        // The same two extras this screen received are passed on, so the WebView
                        // screen builds the same request.
                        intent.putExtra("epremiya_dop_url", this.intent.getStringExtra("epremiya_dop_url"))
                        // FORWARD_RESULT hands the caller's pending result request to
                        // WebViewEPremiya, so its result reaches the original caller after this
                        // screen finishes.
                        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                or Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent)
                        finish()
                    }
                }

                Status.ERROR -> {

                    // The loading dialog is dismissed and the screen stays open, so the checked
                    // button can be pressed again.
                    loadingDialog.dialog?.dismiss()
                    Toast.makeText(applicationContext, it.error!!.err, Toast.LENGTH_LONG).show()
                }

                else -> {}
            }
        }
    }
}
