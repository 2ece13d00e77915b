/*
 * Robolectric tests for the payment screens: paying a debt, the amount field, the archive, and
 * creating, cancelling and reviewing auto payment. payment() reaches PaymentActivity through the
 * account screen's button and returns its controller, so payOnPage can later deliver the bank's
 * return intent with newIntent. Each hop between activities goes through next(), which waits for
 * the intent, consumes it and passes it through a Parcel first. The pay page itself is fetched
 * from the stub server by a plain HTTP GET, which the server treats as the payment.
 */
package com.ixsarel.superbill

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Parcel
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import com.ixsarel.superbill.stubserver.StubServer
import com.ixsarel.superbill.view.AccountDetailActivity
import com.ixsarel.superbill.view.ArchiveAccrualsAndPaymentActivity
import com.ixsarel.superbill.view.AutoPaymentActivity
import com.ixsarel.superbill.view.AutoPaymentHistoryActivity
import com.ixsarel.superbill.view.PaymentActivity
import com.ixsarel.superbill.view.WebViewPay
import com.skydoves.powerspinner.PowerSpinnerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class PaymentsTest {
    @Before
    fun setUp() {
        AppHost.start()
        AppHost.loggedIn()
    }

    /** The intent an activity started last, sent through a Parcel as the system sends it. */
    private fun next(activity: Activity): Intent {
        // Waits with peek so that the intent is consumed only after it exists.
        AppHost.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val parcel = Parcel.obtain()
        shadowOf(activity).nextStartedActivity.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // Writing the intent to a Parcel and reading it back returns a copy and fails on extras
        // that cannot be parcelled. The parcel is recycled only after the copy is made.
        return Intent.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }

    /** PaymentActivity as the account's screen starts it (btn_payment), its payment info loaded. */
    private fun payment(a: String): ActivityController<PaymentActivity> {
        val detail = Robolectric.buildActivity(AccountDetailActivity::class.java, Intent().putExtra("a", a)).setup().get()
        // The account is ready once reading generalInformation no longer throws.
        AppHost.waitFor { runCatching { detail.generalInformation }.isSuccess }
        // OnActionButtonClick is called directly with the button view rather than through
        // performClick.
        detail.OnActionButtonClick(detail.findViewById(R.id.btn_payment))
        val controller = Robolectric.buildActivity(PaymentActivity::class.java, next(detail)).setup()
        // PaymentActivity counts as loaded when its load indicator is gone.
        AppHost.waitFor { controller.get().findViewById<View>(R.id.load).visibility == View.GONE }
        return controller
    }

    /** The pay page opened in WebViewPay, paid as the bank would (GET), and the bank's return to PaymentActivity. */
    private fun payOnPage(started: Intent, payment: ActivityController<PaymentActivity>, a: String): String {
        // The intent must carry payment_url, and the URL must point at the stub server's pay path.
        val url = started.getStringExtra("payment_url")!!
        assertTrue(url.startsWith(AppHost.server.baseUrl + StubServer.PAY_PATH))
        val web = Robolectric.buildActivity(WebViewPay::class.java, started).setup().get()
        val view = web.findViewById<WebView>(R.id.webview)
        assertEquals(url, shadowOf(view).lastLoadedUrl)
        // Fetching the page performs the payment on the stub server, and its text is returned so
        // callers can check the confirmation.
        val page = URL(url).readText()
        shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, "intent://pay?a=$a#Intent;end")
        payment.newIntent(next(web))
        return page
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Row 0 is skipped as the table header; every cell of the other rows must be a TextView or the
     * cast throws.
     */
    private fun rows(table: TableLayout) = (1 until table.childCount).map { r ->
        (table.getChildAt(r) as TableRow).let { row -> (0 until row.childCount).map { (row.getChildAt(it) as TextView).text.toString() } }
    }

    /**
     * Looks only at direct children of root for a shown TextView carrying the message.
     */
    private fun tooltip(root: ViewGroup, message: String) =
        (0 until root.childCount).any { root.getChildAt(it).let { v -> v.isShown && (v as? TextView)?.text?.toString() == message } }

    @Test
    fun paysTheDebtOnThePayPageAndSeesItInProcessing() {
        val payment = payment("1003")
        val activity = payment.get()
        assertEquals("0101001003", text(activity, R.id.ls))
        assertEquals("м. Полтава, вул. Шевченка, буд. 40, кв. 17", text(activity, R.id.address))
        val amount = text(activity, R.id.payment)
        activity.OnActionButtonClick(activity.findViewById(R.id.btn_pay))
        val page = payOnPage(next(activity), payment, "1003")
        // The amount is read before paying, so both the page and the processing group must show
        // the value the screen proposed.
        assertTrue(page, page.contains("Оплату $amount грн за рахунком 0101001003 прийнято"))
        AppHost.waitFor { activity.findViewById<View>(R.id.group_payment_processing).visibility == View.VISIBLE }
        assertEquals(amount, text(activity, R.id.payment_in_proccesing))
    }

    @Test
    fun amountKeepsTwoDecimalsAndRefusalsShowAsToasts() {
        val payment = payment("1003")
        val activity = payment.get()
        val field = activity.findViewById<EditText>(R.id.payment)
        field.setText("12.345")
        // The third decimal is dropped, not rounded: 12.345 becomes 12.34, not 12.35.
        assertEquals("12.34", field.text.toString())
        field.setText("1.2.")
        // A second dot is refused, so "1.2." stays "1.2".
        assertEquals("1.2", field.text.toString())
        field.setText("")
        activity.OnActionButtonClick(activity.findViewById(R.id.btn_pay))
        AppHost.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Вкажіть суму до сплати", ShadowToast.getTextOfLatestToast())
        // An empty amount shows a toast and starts nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
        // A return link with message shows that message as a toast.
        payment.newIntent(Intent(activity, PaymentActivity::class.java)
            .setData(Uri.parse("intent://pay?a=1003&message=Оплату скасовано#Intent;end")))
        assertEquals("Оплату скасовано", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withChromeThePayPageOpensInACustomTab() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.android.chrome" })
        val activity = payment("1003").get()
        activity.OnActionButtonClick(activity.findViewById(R.id.btn_pay))
        val tab = next(activity)
        assertEquals("com.android.chrome", tab.`package`)
        assertTrue(tab.dataString!!.startsWith(AppHost.server.baseUrl + StubServer.PAY_PATH))
    }

    @Test
    fun archiveShowsAccrualsAndPaymentsOfTheChosenYear() {
        val payment = payment("1002").get()
        payment.OnActionButtonClick(payment.findViewById(R.id.btn_archive_accruals_and_payments))
        val intent = next(payment)
        // The archive opens on the year passed in the intent, and every row's first column must
        // end with it.
        val year = intent.getStringExtra("year")!!.toInt()
        val archive = Robolectric.buildActivity(ArchiveAccrualsAndPaymentActivity::class.java, intent).setup().get()
        val accruals = archive.findViewById<TableLayout>(R.id.table_accruals)
        val payments = archive.findViewById<TableLayout>(R.id.table_payments)
        AppHost.waitFor { accruals.childCount > 0 }
        assertTrue(rows(accruals).all { it[0].endsWith("$year") } && rows(payments).all { it[0].endsWith("$year") })
        // Index 1 in the spinner is the year before, and both tables reload with that year's rows.
        archive.findViewById<PowerSpinnerView>(R.id.spinner).selectItemByIndex(1)
        AppHost.waitFor { accruals.childCount > 0 }
        assertTrue(rows(accruals).isNotEmpty() && rows(accruals).all { it[0].endsWith("${year - 1}") })
        assertTrue(rows(payments).isNotEmpty() && rows(payments).all { it[0].endsWith("${year - 1}") })
    }

    @Test
    fun setsUpAutoPaymentOnThePayPage() {
        val payment = payment("1003")
        val activity = payment.get()
        activity.findViewById<View>(R.id.btn_activate_auto_payment).performClick()
        val auto = Robolectric.buildActivity(AutoPaymentActivity::class.java, next(activity)).setup().get()
        assertEquals("Автоплатіж за рахунком 0101001003", text(auto, R.id.title_description))
        // Index 4 is the fifth entry, which the page shows as day 5.
        auto.findViewById<PowerSpinnerView>(R.id.spinner_days).selectItemByIndex(4)
        auto.findViewById<View>(R.id.btn_create_auto_payment).performClick()
        val page = payOnPage(next(auto), payment, "1003")
        assertTrue(page, page.contains("щомісяця 5 числа"))
        // After the return, PaymentActivity offers cancel, and the empty history opens the no_data
        // dialog.
        AppHost.waitFor { activity.findViewById<View>(R.id.btn_cancel_auto_payment).visibility == View.VISIBLE }
        activity.findViewById<View>(R.id.btn_auto_payment_history).performClick()
        assertEquals(activity.getString(R.string.no_data), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }

    @Test
    fun cancelsAutoPayment() {
        val activity = payment("1002").get()
        activity.findViewById<View>(R.id.btn_cancel_auto_payment).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("Скасувати автоплатіж, що сплачує рахунок 0101001002 щомісяця 10 числа?", shadowOf(dialog).message)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.waitFor { activity.findViewById<View>(R.id.btn_activate_auto_payment).visibility == View.VISIBLE }
        // A freshly opened screen confirms that the server, not just the old screen, dropped the
        // auto payment.
        val again = payment("1002").get()
        assertEquals(View.GONE, again.findViewById<View>(R.id.btn_cancel_auto_payment).visibility)
    }

    @Test
    fun failedRequestsLeaveNoLoading() {
        // An unknown account with empty extras still ends its load with the indicator hidden after
        // the error toast.
        val unknown = AppHost.launch(PaymentActivity::class.java, Intent().putExtra("a", "9999").putExtra("address", "")
            .putExtra("payment_amount", "").putExtra("year", "2025"))
        AppHost.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(View.GONE, unknown.findViewById<View>(R.id.load).visibility)

        // auto payment cancelled on another screen first
        val first = payment("1002").get()
        val second = payment("1002").get()
        // The second screen cancels first, so the first screen's cancel hits an auto payment that
        // is already gone and gets the server's refusal toast.
        for (screen in listOf(second, first)) {
            screen.findViewById<View>(R.id.btn_cancel_auto_payment).performClick()
            (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            AppHost.waitFor { screen.findViewById<View>(R.id.load).visibility == View.GONE }
        }
        assertEquals("Автоплатіж не підключено", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun showsAutoPaymentHistory() {
        val activity = payment("1002").get()
        activity.findViewById<View>(R.id.btn_auto_payment_history).performClick()
        val history = Robolectric.buildActivity(AutoPaymentHistoryActivity::class.java, next(activity)).setup().get()
        // One row per auto-payment charge, as date and amount, in the order the table shows them.
        assertEquals(listOf(listOf("10.10.2025", "934.56"), listOf("10.11.2025", "972.00"), listOf("10.12.2025", "1015.20")),
            rows(history.findViewById(R.id.table_auto_payment_history)))
    }

    @Test
    fun hintsShowTooltips() {
        val activity = payment("1003").get()
        val root = activity.findViewById<ViewGroup>(R.id.payment_root)
        val hint = activity.findViewById<View>(R.id.hint_activate_auto_payment)
        // A second click on the same hint hides the tooltip it showed.
        hint.performClick()
        assertTrue(tooltip(root, activity.getString(R.string.hint_auto_payment)))
        hint.performClick()
        assertTrue(!tooltip(root, activity.getString(R.string.hint_auto_payment)))
        activity.findViewById<View>(R.id.btn_activate_auto_payment).performClick()
        val auto = Robolectric.buildActivity(AutoPaymentActivity::class.java, next(activity)).setup().get()
        val autoRoot = auto.findViewById<ViewGroup>(R.id.auto_payment_root)
        auto.findViewById<View>(R.id.hint_select_date).performClick()
        assertTrue(tooltip(autoRoot, auto.getString(R.string.hint_select_day)))
        // A touch down anywhere on AutoPaymentActivity dismisses its open tooltip.
        auto.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertTrue(!tooltip(autoRoot, auto.getString(R.string.hint_select_day)))
    }
}
