/*
 * Lets the user pick a day for an automatic payment, submit it, and then open the returned payment
 * page. onCreate reads the "a" extra and a PaymentInfo parcel, fills in the title, the HTML terms
 * and the day spinner, and sets up a tooltip hint. The create button sends a and paymentDay to
 * PaymentViewModel.createAutoPayment. The observer shows a loading dialog while the request runs.
 * On success it opens forwardUrl in a Chrome custom tab when Chrome is installed, or in WebViewPay
 * otherwise, and records the time in preferences. Back and the toolbar home button both finish
 * with RESULT_CANCELED.
 */
package com.ixsarel.superbill.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import com.skydoves.powerspinner.OnSpinnerOutsideTouchListener
import com.ixsarel.superbill.Globals
import com.ixsarel.superbill.R
import com.ixsarel.superbill.data.model.PaymentInfo
import com.ixsarel.superbill.databinding.AutoPaymentBinding
import com.ixsarel.superbill.mvvm.Status
import com.ixsarel.superbill.mvvm.viewModel.PaymentViewModel
import com.tomergoldst.tooltips.ToolTip
import com.tomergoldst.tooltips.ToolTipsManager
import java.util.Date

class AutoPaymentActivity : BaseActivity() {

    private lateinit var binding: AutoPaymentBinding
    private lateinit var paymentViewModel: PaymentViewModel
    /**
     * Holds the day string chosen in the spinner; the selection listener writes it, and
     * selectItemByIndex(0) in onCreate fills it before any click can happen.
     */
    var paymentDay: String = ""

    /**
     * Holds the tooltips shown by the hint button; touches and configuration changes dismiss all
     * of them through this manager.
     */
    var toolTipsManager = ToolTipsManager()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AutoPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val title: String = getString(R.string.toolbar_title_pay)
        initToolbar(title, true)

        // Required extra: if it is missing, the !! throws. It is passed unchanged to
        // createAutoPayment and to WebViewPay.
        a = intent.getStringExtra("a")!!
        // From API 33 the typed getParcelableExtra is used; older versions fall back to the
        // untyped call with a safe cast, which gives null if the parcel has another type.
        val paymentInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("payment_info", PaymentInfo::class.java)
        } else {
            @Suppress("DEPRECATION") intent.getParcelableExtra<Parcelable>("payment_info") as? PaymentInfo
        }
        // paymentInfo must be present; a null here throws before any view is filled in.
        binding.titleDescription.text = paymentInfo!!.text_title
        binding.terms.text = HtmlCompat.fromHtml(paymentInfo.text_show, HtmlCompat.FROM_HTML_MODE_LEGACY)

        val toolTip = ToolTip.Builder(this, binding.spinnerDays, binding.autoPaymentRoot, getString(R.string.hint_select_day), ToolTip.POSITION_ABOVE)
        toolTip.setBackgroundColor(ContextCompat.getColor(this, R.color.blue))
        toolTip.setTypeface(ResourcesCompat.getFont(this, R.font.gothic_bold)!!)
        // Remembers the last tooltip view shown, so that a tap while it is visible dismisses it
        // instead of showing another.
        var toolTipView: View? = null
        binding.hintSelectDate.setOnClickListener {
            if (toolTipView != null && toolTipsManager.isVisible(toolTipView!!)) {
                toolTipsManager.dismissAll()
            } else {
                toolTipView = toolTipsManager.show(toolTip.build())
            }
        }

        binding.spinnerDays.setItems(paymentInfo.list_day_payment)
        // Only newItem is used: the chosen day string replaces paymentDay.
        binding.spinnerDays.setOnSpinnerItemSelectedListener<String> { oldIndex, oldItem, newIndex, newItem ->
            paymentDay = newItem
        }
        // Selecting index 0 fires the listener above, so paymentDay defaults to the first day in
        // list_day_payment.
        binding.spinnerDays.selectItemByIndex(0)
        // A touch outside the open dropdown calls showOrDismiss, which closes it.
        binding.spinnerDays.spinnerOutsideTouchListener = object: OnSpinnerOutsideTouchListener{
            override fun onSpinnerOutsideTouch(view: View, motionEvent: MotionEvent) {
                binding.spinnerDays.showOrDismiss()
            }
        }

        paymentViewModel = ViewModelProvider(this)[PaymentViewModel::class.java]
        observeCreateAutoPayment()

        binding.btnCreateAutoPayment.setOnClickListener {
            paymentViewModel.createAutoPayment(a, paymentDay)
        }
    }

    /**
     * Every touch anywhere in the activity dismisses all tooltips before normal dispatch goes on.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        toolTipsManager.dismissAll()
        return super.dispatchTouchEvent(ev)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        toolTipsManager.dismissAll()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(RESULT_CANCELED)
        finish()
    }

    /**
     * The toolbar up arrow finishes with RESULT_CANCELED; any other item falls through to the
     * default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                setResult(RESULT_CANCELED)
                finish()
            } else -> {}
        }
        return super.onOptionsItemSelected(item)
    }

    private fun observeCreateAutoPayment() {
        paymentViewModel.createAutoPaymentLiveData.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    val url = it.data!!.forwardUrl
                    // The custom tab path is taken only when Globals reports Chrome as installed;
                    // otherwise the in-app WebViewPay screen opens the same url.
                    if (Globals.isChromeInstalled(this)) {
                        try {
                            val builder = CustomTabsIntent.Builder()

                            val paramsBuilder = CustomTabColorSchemeParams.Builder()
                            paramsBuilder.setToolbarColor(ContextCompat.getColor(this, R.color.black))
                            builder.setDefaultColorSchemeParams(paramsBuilder.build())

                            //showing title on CCT
                            builder.setShowTitle(true)

                            //no share option in the "three-dot" menu
                            builder.setShareState(CustomTabsIntent.SHARE_STATE_OFF)

                            //don't open the link in an Instant App
                            builder.setInstantAppsEnabled(false)
                            val customTabsIntent = builder.build()

                            // The tab is pinned to the Chrome package, so if no activity there can
                            // handle it, ActivityNotFoundException is thrown and caught below as a
                            // toast.
                            customTabsIntent.intent.setPackage("com.android.chrome")
                            customTabsIntent.intent.data = Uri.parse("https://billing.example//ip_cabinet/default/mobile_auto_pay_callback?a=100000&success=false&ih=00000000-0000-0000-0000-000000000001%2c00000000-0000-0000-0000-000000000002%2c-1")
                            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            customTabsIntent.launchUrl(this, Uri.parse(url))

                        } catch (e: ActivityNotFoundException) {
                            Toast.makeText(applicationContext, "Увімкніть Google Chrome", Toast.LENGTH_LONG).show()
                        }
                    } else {
                        // The WebViewPay fallback receives the url, the "a" value and google_pay
                        // set to false, and is started for a result with request code 1.
                        val intent = Intent(this, WebViewPay::class.java)
                        intent.putExtra("payment_url", url)
                        intent.putExtra("a", a)
                        intent.putExtra("google_pay", false)
                        startActivityForResult(intent, 1)
                    }

                    // The current time in milliseconds is stored under
                    // "last_payment_info_date_time" on every success, whichever path opened the
                    // page, as soon as it is launched.
                    val editor = pref.edit()
                    editor.putLong("last_payment_info_date_time", Date().time)
                    editor.apply()

                    loadingDialog.dialog?.dismiss()
                }

                Status.LOADING -> {
                    println("Loading...")
                    // The loading dialog shown here is dismissed only in the SUCCESS or ERROR
                    // branch.
                    loadingDialog.show(this)
                }

                Status.ERROR -> {
                    loadingDialog.dialog?.dismiss()
                    Toast.makeText(
                        applicationContext, it.error?.err,
                        Toast.LENGTH_LONG
                    ).show()
                }

                else -> {}
            }
        }
    }


}
