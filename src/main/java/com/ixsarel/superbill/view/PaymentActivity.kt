/*
 * Shows a payment screen: an amount field, a payment button, and auto-payment controls. It starts
 * payments through a Chrome Custom Tab or an in-app web view. onCreate reads the account details
 * from the launching intent, registers three LiveData observers on PaymentViewModel and requests
 * payment info. The observers switch the views between loading, result and error states. The
 * update flag and the shared preference "last_payment_info_date_time" together decide whether
 * payment info is fetched again when a browser or child screen returns, either through
 * onActivityResult or through a deep link delivered to onNewIntent.
 */
package com.ixsarel.superbill.view

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.ixsarel.superbill.Globals
import com.ixsarel.superbill.R
import com.ixsarel.superbill.data.model.PaymentInfo
import com.ixsarel.superbill.databinding.PaymentBinding
import com.ixsarel.superbill.mvvm.Status
import com.ixsarel.superbill.mvvm.viewModel.PaymentViewModel
import com.tomergoldst.tooltips.ToolTip
import com.tomergoldst.tooltips.ToolTipsManager
import java.util.Date
import java.util.concurrent.TimeUnit

class PaymentActivity: BaseActivity() {
    private lateinit var binding: PaymentBinding
    private lateinit var paymentViewModel: PaymentViewModel
    lateinit var paymentInfo: PaymentInfo
    /**
     * Written only when observeGetPaymentInfo registers its observer, not when data arrives;
     * onActivityResult uses a local variable of the same name instead.
     */
    var lastPaymentInfoTimeStamp = 0L
    /**
     * True right after a payment-info request is made here; set false when the user leaves to pay
     * or to set up auto payment. onNewIntent refetches only while it is false.
     */
    var update = false
    var zone = 0
    /**
     * Shared by the hint tooltip, touch dispatch and configuration changes, so one dismissAll call
     * clears any tooltip that is showing.
     */
    var toolTipsManager = ToolTipsManager()
    var year = ""
    var address = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        println("[onCreate")
        super.onCreate(savedInstanceState)
        binding = PaymentBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        initToolbar(getString(R.string.toolbar_title_pay), true)

        // The a, address and year extras are required, and the !! throws if a caller omits them;
        // ls and payment_amount may be null.
        a = intent.getStringExtra("a")!!
        address = intent.getStringExtra("address")!!
        val ls = intent.getStringExtra("ls")
        val amount = intent.getStringExtra("payment_amount")
        zone = intent.getIntExtra("zones", 0)
        year = intent.getStringExtra("year")!!

        binding.apply {
            this.ls.text = ls
            this.address.text = this@PaymentActivity.address
            // The limiter is attached before the amount is set, so a prefilled amount with extra
            // decimals is trimmed too.
            payment.addDecimalLimiter()
            payment.text = SpannableStringBuilder(amount)
            // Puts the cursor after the prefilled amount so the user can edit from the end.
            payment.setSelection(payment.text!!.length)

            val text = getString(R.string.hint_auto_payment)
            val typeface = ResourcesCompat.getFont(this@PaymentActivity, R.font.gothic_bold)
            var toolTip: View? = null
            val toolTipBuilder = ToolTip.Builder(
                this@PaymentActivity,
                hintActivateAutoPayment,
                paymentRoot,
                text,
                0)
                .setBackgroundColor(ContextCompat.getColor(this@PaymentActivity, R.color.blue))
                .setTypeface(typeface!!)
            // Toggles the tooltip: it is shown on the first tap or when the last one is no longer
            // visible, and dismissed otherwise.
            hintActivateAutoPayment.setOnClickListener {
                if (toolTip == null || !toolTipsManager.isVisible(toolTip)) {
                    toolTip = toolTipsManager.show(toolTipBuilder.build())
                } else {
                    toolTipsManager.dismissAll()
                }
            }
        }

        // The observers are registered before the first request, so its LOADING state reaches the
        // UI.
        paymentViewModel = ViewModelProvider(this).get(PaymentViewModel::class.java)
        observeGetPayUrl()
        observeGetPaymentInfo()

        println("getPaymentInfo(a) onActivityResult")
        paymentViewModel.getPaymentInfo(a)
        val editor = pref.edit()
        // Clears any timestamp left by an earlier session, so onActivityResult does not treat an
        // old payment as just opened.
        editor.putLong("last_payment_info_date_time", 0L)
        editor.apply()
        update = true

        observeDeleteAutoPayment()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        println("[onActivityResult")
        println("this is test message from PaymentActivity onActivityResult")
        when (requestCode) {
            // Request code 2 is shared by the Chrome tab, the web view, the auto-payment screen
            // and the history screen.
            2 -> {
                println("inside requestCode SHOW_PAYMENT_IN_PROCESSING")
                val lastPaymentInfo = pref.getLong("last_payment_info_date_time", 0L)
                val lastPaymentInfoTimeStamp = Date().time
                // Seconds since observeGetPayUrl opened a payment page. For example, a stored
                // value of 1000000 ms and a current time of 1020000 ms give 20 s. That is over 15,
                // so payment info is fetched again. A stored 0 means no payment page was opened,
                // so nothing is refetched.
                val difference = TimeUnit.MILLISECONDS.toSeconds(lastPaymentInfoTimeStamp - lastPaymentInfo)
                println("difference = $difference; lastPaymentInfo = $lastPaymentInfo")
                if (difference > 15 && lastPaymentInfo != 0L) {
                    println("RESULT_OK redirect==false")
                    paymentViewModel.getPaymentInfo(a)
                    update = true
                }
                // Reset after every result so the same payment timestamp cannot trigger a second
                // refresh.
                val editor = pref.edit()
                editor.putLong("last_payment_info_date_time", 0L)
                editor.apply()
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Every touch event, anywhere in the activity, clears visible tooltips before normal
        // dispatch.
        toolTipsManager.dismissAll()
        return super.dispatchTouchEvent(ev);
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        toolTipsManager.dismissAll()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        println("[onNewIntent")
        intent?.action
        // The escaped "&amp;" is replaced with "&" so the query parameters split correctly.
        // getQueryParameter returns null for a missing key, and toString turns that into the
        // string "null", which the checks below compare against.
        val data = Uri.parse(intent?.data.toString().replace("&amp;", "&"))
        val a = data?.getQueryParameter("a").toString()
        val message = data?.getQueryParameter("message").toString()
        val query = data?.encodedQuery
        println(query)
        val urlAddress = data?.query
        println(urlAddress)
        println(data) // просто ссилка
        println(message)
        // A message from the link is shown instead of refreshing. Without one, payment info is
        // requested again, but only when no request is already pending from this screen (update is
        // false). That request uses the a value from the link.
        if (message != "null" && message != "") {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        } else if (!update) {
            println("getPaymentInfo(a) onNewIntent")
            paymentViewModel.getPaymentInfo(a)
            update = false
        }
        setIntent(intent) // коли приходить активіті уже відкрито
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        println("[onSaveInstanceState")
        // Keeps the values onCreate read from the launching intent so they survive recreation.
        outState.putString("a", a)
        outState.putInt("zones", zone)
        outState.putString("year", year)
        outState.putString("address", address)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        println("[onRestoreInstanceState")
        // Runs after onCreate, so these overwrite the values onCreate read from the intent. The !!
        // requires onSaveInstanceState to have stored a, year and address.
        a = savedInstanceState.getString("a")!!
        zone = savedInstanceState.getInt("zones")
        year = savedInstanceState.getString("year")!!
        address = savedInstanceState.getString("address")!!
    }

    // trims the input to maxLimit digits after the decimal separator
    fun EditText.addDecimalLimiter(maxLimit: Int = 2) {
        // Only afterTextChanged acts. It rewrites the text when decimalLimiter returns something
        // different. The inequality check ends the recursion: setText fires the watcher again, but
        // the second pass returns the same string.
        this.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val str = this@addDecimalLimiter.text.toString()
                if (str.isEmpty()) return
                val limited = this@addDecimalLimiter.decimalLimiter(str, maxLimit)
                if (limited != str) {
                    this@addDecimalLimiter.setText(limited)
                    // setText resets the cursor, so it is moved back to the end.
                    this@addDecimalLimiter.setSelection(limited.length)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Returns a normalized copy of the string. A leading separator gets a 0, so ",5" becomes
     * "0,5". A second separator of either kind is removed by dropping the last character, so
     * "3.1." becomes "3.1" and "1,5." becomes "1,5". Digits beyond limit after the separator are
     * cut, so "12.345" becomes "12.34" with limit 2. Callers must not pass an empty string,
     * because string[0] would throw; addDecimalLimiter returns early on empty input.
     */
    fun EditText.decimalLimiter(string: String, limit: Int): String {
        var string = string
        var result = ""
        if (string[0] == '.' || string[0] == ',') {
            string = "0$string"
        }

        val len = string.length
        // find out if there is more than 1 dot
        var dotCount = 0
        for (i in string.toCharArray()) {
            if (".".contains(i))
                dotCount++
        }
        // find out if there is more than 1 comma
        var commaCount = 0
        for (i in string.toCharArray()) {
            if (",".contains(i))
                commaCount++
        }

        // якщо дві точки
        if (dotCount > 1) {
            return string.dropLast(1)
        }
        // якщо дві коми
        if (commaCount > 1) {
            return string.dropLast(1)
        }
        // якщо кома і крапка
        if (dotCount == 1 && commaCount == 1) {
            return string.dropLast(1)
        }

        // keep at most limit digits after the separator
        var count = 0
        var decimalReached = false
        // Copies characters until the separator has been passed and the limit+1-th digit after it
        // appears. That digit and the rest of the string are left out.
        for (i in 0 until len) {
            val c = string[i]
            if (c == '.' || c == ',' || decimalReached) {
                if (c != '.' && c != ',') {
                    count++
                    if (count > limit) {
                        return result
                    }
                } else {
                    decimalReached = true
                }
            }

            result += c
        }

        return result
    }

    /**
     * Chooses the action by view id; ids not listed are ignored.
     */
    fun OnActionButtonClick(v: View) {
        when (v.id) {
            R.id.btn_archive_accruals_and_payments -> {
                val intent = Intent(this, ArchiveAccrualsAndPaymentActivity::class.java)
                intent.putExtra("a", a)
                intent.putExtra("year", year)
                intent.putExtra("address", address)
                intent.putExtra("zones", zone)
                // CLEAR_TOP with SINGLE_TOP reuses an archive screen already on the back stack
                // instead of stacking another copy.
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(intent)
            }
            R.id.btn_pay -> {
                // Sends the field's raw text, already limited to two decimals. Clearing update
                // lets a later deep link in onNewIntent refresh payment info.
                paymentViewModel.getPayUrl(a, binding.payment.text.toString())
                update = false
            }
        }
    }

    private fun observeGetPayUrl() {
        paymentViewModel.payUrlLiveData.observe(this) { event ->
            when (event.status) {
                Status.LOADING -> {
                    println("Loading...")
                    loadingDialog.show(this)
                }
                Status.SUCCESS -> {
                    loadingDialog.dialog?.dismiss()
                    // Opens the pay URL in a Custom Tab locked to the Chrome package when Chrome
                    // is installed, and in WebViewPay otherwise. Both use request code 2 so
                    // onActivityResult handles the return.
                    if (Globals.isChromeInstalled(this)) {
                        try {
                            val builder = CustomTabsIntent.Builder()
                            val colorSchemeParamsBuilder = CustomTabColorSchemeParams.Builder()

                            colorSchemeParamsBuilder.setToolbarColor(
                                ContextCompat.getColor(this, R.color.black)
                            )

                            builder.setDefaultColorSchemeParams(colorSchemeParamsBuilder.build())
                            builder.setShowTitle(true)
                            builder.setShareState(CustomTabsIntent.SHARE_STATE_OFF)
                            builder.setInstantAppsEnabled(true)

                            val customTabsIntent = builder.build()

                            customTabsIntent.intent.setPackage("com.android.chrome")
                            customTabsIntent.intent.addFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                            )
                            customTabsIntent.intent.data =
                                Uri.parse(event.data!!.forwardUrl)
                            startActivityForResult(customTabsIntent.intent, 2)
                            // Result code 1 is set only on the Chrome path, not for WebViewPay.
                            setResult(1)
                        } catch (e: ActivityNotFoundException) {
                            // Shown if the Chrome intent cannot be resolved; the message asks the
                            // user to turn on Google Chrome.
                            Toast.makeText(
                                applicationContext,
                                "Увімкніть Google Chrome",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    } else { // Chrome not installed
                        val intent =
                            Intent(this, WebViewPay::class.java)
                        intent.putExtra(
                            "payment_url",
                            event.data!!.forwardUrl
                        )
                        intent.putExtra("a", a)
                        intent.putExtra(
                            "google_pay",
                            true
                        )
                        intent.addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                        )
                        startActivityForResult(intent, 2)
                    }
                    // Records when the payment page was opened. onActivityResult compares this
                    // with the time the user returns, to decide whether to refetch payment info.
                    pref.edit().putLong("last_payment_info_date_time", Date().time).apply()
                }
                Status.ERROR -> {
                    loadingDialog.dialog?.dismiss()
                    Toast.makeText(
                        applicationContext,
                        event.error?.err,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    private fun observeGetPaymentInfo() {
        paymentViewModel.paymentInfoLiveData.observe(this) { event ->
            when (event.status) {
                Status.LOADING -> {
                    println("Loading...")
                    binding.load.visibility = View.VISIBLE
                }
                Status.SUCCESS -> {
                    // Each successful result replaces paymentInfo and re-registers the click
                    // listeners, so they always read the latest data.
                    paymentInfo = event.data!!
                    binding.btnActivateAutoPayment.setOnClickListener {
                        update = false
                        val intent = Intent(this, AutoPaymentActivity::class.java)
                        intent.putExtra("a", a)
                        intent.putExtra("payment_info", paymentInfo)
                        startActivityForResult(intent, 2)
                    }
                    binding.paymentInProccesing.text = paymentInfo.borg_with_ep
                    // borg_with_ep is shown as text; the payment-processing group is hidden only
                    // when the value is exactly "0".
                    if (paymentInfo.borg_with_ep != "0") {
                        binding.groupPaymentProcessing.visibility = View.VISIBLE
                    } else {
                        binding.groupPaymentProcessing.visibility = View.GONE
                    }
                    // An empty text_delete_auto switches the screen to the activate controls. Any
                    // other value shows the cancel and history buttons, and that text becomes the
                    // cancel-confirmation message.
                    if (paymentInfo.text_delete_auto == "") {
                        binding.btnActivateAutoPayment.visibility = View.VISIBLE
                        binding.hintActivateAutoPayment.visibility = View.VISIBLE
                        binding.btnCancelAutoPayment.visibility = View.GONE
                        binding.btnAutoPaymentHistory.visibility = View.GONE
                    } else {
                        binding.btnActivateAutoPayment.visibility = View.GONE
                        binding.hintActivateAutoPayment.visibility = View.GONE
                        binding.btnCancelAutoPayment.visibility = View.VISIBLE
                        binding.btnAutoPaymentHistory.visibility = View.VISIBLE

                        binding.btnAutoPaymentHistory.setOnClickListener {
                            // An empty history opens a dialog instead of the history screen.
                            if (paymentInfo.items_log_ap.isEmpty()) {
                                val builder = AlertDialog.Builder(this)
                                builder.setTitle(getString(R.string.toolbar_title_auto_payment_history))
                                builder.setMessage(getString(R.string.no_data))
                                builder.setCancelable(false)
                                builder.setPositiveButton("ОК") { dialog, _ ->
                                    dialog.dismiss()
                                }
                                val dialog: AlertDialog = builder.create()
                                dialog.show()
                            } else {
                                val intent =
                                    Intent(this, AutoPaymentHistoryActivity::class.java)
                                intent.putExtra("a", a)
                                // The list is copied into an ArrayList because
                                // putParcelableArrayListExtra requires that type.
                                intent.putParcelableArrayListExtra(
                                    "auto_payment_history_list",
                                    ArrayList(paymentInfo.items_log_ap)
                                )
                                intent.addFlags(
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                            Intent.FLAG_ACTIVITY_SINGLE_TOP
                                )
                                startActivityForResult(intent, 2)
                            }
                        }

                        binding.btnCancelAutoPayment.setOnClickListener {
                            val builder = AlertDialog.Builder(this)
                            builder.setMessage(paymentInfo.text_delete_auto)
                            builder.setCancelable(false)
                            // "Так" confirms and sends the delete request, which
                            // observeDeleteAutoPayment handles; "Ні" just closes the dialog.
                            builder.setPositiveButton("Так") { _, _ ->
                                paymentViewModel.deleteAutoPayment(a)
                            }
                            builder.setNegativeButton("Ні") { dialog, _ ->
                                dialog.dismiss()
                            }
                            val dialog: AlertDialog = builder.create()
                            dialog.show()
                        }
                    }
                    binding.load.visibility = View.GONE
                }
                Status.ERROR -> {
                    println("GETPAYMENTINFO ERROR")
                    Toast.makeText(
                        applicationContext,
                        event.error?.err,
                        Toast.LENGTH_LONG
                    ).show()
                    binding.load.visibility = View.GONE
                }
            }
        }
        // Runs once, when the observer is registered, not on each result.
        lastPaymentInfoTimeStamp = Date().time
    }

    private fun observeDeleteAutoPayment() {
        paymentViewModel.deleteAutoPaymentLiveData.observe(this) { event ->
            when (event.status) {
                Status.LOADING -> {
                    println("Loading...")
                    binding.load.visibility = View.VISIBLE
                }
                Status.SUCCESS -> {
                    // Throws if the success event carries no data. Nothing from the data is used
                    // afterwards.
                    event.data!!
                    // Switches the views to the same state as an empty text_delete_auto without
                    // fetching payment info again. paymentInfo keeps its previous contents until
                    // the next fetch.
                    binding.btnActivateAutoPayment.visibility = View.VISIBLE
                    binding.hintActivateAutoPayment.visibility = View.VISIBLE
                    binding.btnCancelAutoPayment.visibility = View.GONE
                    binding.btnAutoPaymentHistory.visibility = View.GONE
                    binding.load.visibility = View.GONE
                }
                Status.ERROR -> {
                    Toast.makeText(
                        applicationContext,
                        event.error?.err,
                        Toast.LENGTH_LONG
                    ).show()
                    binding.load.visibility = View.GONE
                }
            }
        }
    }
}
