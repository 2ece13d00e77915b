/*
 * Robolectric tests for the household debt-disconnection warnings and the outage schedule, each
 * reached through the button on the account screen as a user would. fromAccount opens
 * AccountDetailActivity for an account, waits for it to load, clicks a button and returns the
 * consumed intent, which AppHost.launch then uses to start the target screen. Results from the
 * stub server are awaited with AppHost.waitFor before assertions. The schedule test also writes
 * the ViewModel's LiveData directly to feed the chart an answer that lacks the next day.
 */
package com.ixsarel.superbill

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.davidmiguel.multistateswitch.MultiStateSwitch
import com.github.mikephil.charting.charts.PieChart
import com.ixsarel.superbill.mvvm.Event
import com.ixsarel.superbill.mvvm.viewModel.OutageScheduleViewModel
import com.ixsarel.superbill.view.AccountDetailActivity
import com.ixsarel.superbill.view.OutageScheduleActivity
import com.ixsarel.superbill.view.PobutDisconnectionsForDebtsActivity
import com.ixsarel.superbill.view.WebViewDisconnectionForDebts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class OutageAndDisconnectionsTest {

    @Before
    fun setUp() {
        AppHost.start()
        // Every test runs logged in with the default user.
        AppHost.loggedIn()
    }

    /** What the account screen's button starts, with the extras it computes from the account. */
    private fun fromAccount(a: String, button: Int): Intent {
        // The screen is launched with only "a"; the button computes the other extras the target
        // screen receives.
        val account = AppHost.launch(AccountDetailActivity::class.java, Intent().putExtra("a", a))
        // Text in R.id.ls shows that the account data has loaded, which the button needs before it
        // can compute its extras.
        AppHost.waitFor { account.findViewById<TextView>(R.id.ls).text.isNotEmpty() }
        account.findViewById<View>(button).performClick()
        // Consumes the started intent, so each call returns the one its own click produced.
        return shadowOf(account).nextStartedActivity
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun disconnectionWarningShowsAndOpensItsPdf() {
        val act = AppHost.launch(PobutDisconnectionsForDebtsActivity::class.java, fromAccount("1001", R.id.btn_disconnections_for_debs))
        val list = act.findViewById<RecyclerView>(R.id.list_disconnections_for_debs)
        AppHost.waitFor { list.adapter!!.itemCount == 1 }
        // An unspecified height lets the list take the height all its items need, so the first
        // view holder exists after layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        val card = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("ПВ-1001/1", text(card, R.id.number))
        assertEquals("Доставлено до кабінету", text(card, R.id.request_status))
        assertEquals("Попередній місяць", text(card, R.id.period_arrears))
        card.findViewById<View>(R.id.btn_show_debt_pdf).performClick()

        val pdf = AppHost.launch(WebViewDisconnectionForDebts::class.java, shadowOf(act).nextStartedActivity)
        val web = pdf.findViewById<WebView>(R.id.webview)
        val url = shadowOf(web).lastLoadedUrl
        assertTrue(url, url.endsWith("get_pdf_discon_borg?warn_id=5001"))
        // Sending a #page=2 link through the client ends with that URL loaded in the same WebView.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "$url#page=2")
        assertEquals("$url#page=2", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun noWarningShowsTheServersMessage() {
        val act = AppHost.launch(PobutDisconnectionsForDebtsActivity::class.java, Intent().putExtra("a", "1002"))
        // Account 1002 has no warnings; the toast carries the server's message and the adapter
        // stays empty.
        AppHost.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Попереджень про відключення немає", ShadowToast.getTextOfLatestToast())
        assertEquals(0, act.findViewById<RecyclerView>(R.id.list_disconnections_for_debs).adapter!!.itemCount)
    }

    @Test
    fun outageScheduleChartFollowsTheDateSwitch() {
        val act = AppHost.launch(OutageScheduleActivity::class.java, fromAccount("1001", R.id.btn_outage_schedule))
        val chart = act.findViewById<PieChart>(R.id.chart)
        // The chart has data only once the schedule answer has been applied.
        AppHost.waitFor { chart.data != null }
        val off = ContextCompat.getColor(act, R.color.outage_schedule_disconnection)
        val on = ContextCompat.getColor(act, R.color.outage_schedule_without_disconnection)
        assertEquals("Графік погодинних відключень, черга 3", act.findViewById<TextView>(R.id.cherga).text.toString())
        assertEquals("3 черга", chart.centerText.toString())
        assertTrue(chart.renderer is PieChartCustomRender)
        val today = chart.data!!.dataSet
        assertEquals(listOf("00:00-08:00", "08:00-12:00", "12:00-20:00", "20:00-24:00"), today.entries.map { it.label })
        // The four slice values are hours: 8 + 4 + 8 + 4 = 24, matching the label spans, for
        // example 08:00-12:00 is 4.
        assertEquals(listOf(8f, 4f, 8f, 4f), today.entries.map { it.value })
        // Colours alternate per slice, with on for slices that have no disconnection and off for
        // those that have one.
        assertEquals(listOf(on, off, on, off), today.colors)

        val switch = act.findViewById<MultiStateSwitch>(R.id.date_switch)
        assertEquals(View.VISIBLE, switch.visibility)
        // selectState changes the chart without waiting, so the switch redraws from data already
        // held for both days.
        switch.selectState(1)
        val tomorrow = chart.data!!.dataSet
        assertEquals(listOf("00:00-04:00", "04:00-12:00", "12:00-16:00", "16:00-24:00"), tomorrow.entries.map { it.label })
        assertEquals(listOf(off, on, off, on), tomorrow.colors)

        // a pull-to-refresh keeps the two days and the chosen one
        val refresh = act.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The !== check waits for a new data set object, proving that the chart was rebuilt from
        // the refreshed answer rather than left as it was.
        AppHost.waitFor { !refresh.isRefreshing && chart.data!!.dataSet !== tomorrow }
        assertEquals(tomorrow.entries.map { it.label }, chart.data!!.dataSet.entries.map { it.label })
        switch.selectState(2)
        // State 2 is not taken: the index stays at 1.
        assertEquals(1, switch.selectedStateIndex)
        switch.selectState(0)
        assertEquals(today.entries.map { it.label }, chart.data!!.dataSet.entries.map { it.label })

        // an answer without tomorrow while tomorrow is chosen shows today
        switch.selectState(1)
        val schedule = ViewModelProvider(act)[OutageScheduleViewModel::class.java].outageScheduleLiveData
        // Setting the LiveData directly on the test's main thread delivers an answer with dict_tom
        // null while tomorrow is selected. The chart falls back to today and the switch is hidden.
        schedule.value = Event.success(schedule.value!!.data!!.copy(dict_tom = null))
        assertEquals(today.entries.map { it.label }, chart.data!!.dataSet.entries.map { it.label })
        assertEquals(View.GONE, switch.visibility)
    }

    @Test
    fun scheduleWithoutHoursShowsTheImageAndSharesIt() {
        val act = AppHost.launch(OutageScheduleActivity::class.java, fromAccount("1003", R.id.btn_outage_schedule))
        val image = act.findViewById<ImageView>(R.id.outage_schedule_image)
        // Account 1003 has no hours, so the image replaces both the chart and the switch.
        AppHost.waitFor { image.visibility == View.VISIBLE && AppHost.loaded(image) }
        assertEquals(View.GONE, act.findViewById<View>(R.id.chart).visibility)
        assertEquals(View.GONE, act.findViewById<View>(R.id.date_switch).visibility)

        act.findViewById<View>(R.id.btn_send_read_status).performClick()
        // Sharing goes through a chooser that wraps the real share intent in EXTRA_INTENT.
        val chooser = shadowOf(act).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Мій графік погодиних відключень - моя черга №4. Сьогодні в мене не буде світла 10:00-14:00 та 18:00-20:00",
            share.getStringExtra(Intent.EXTRA_TEXT))
        @Suppress("DEPRECATION")
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.ixsarel.superbill.provider", uri.authority)
        // The stream URI comes from the app's FileProvider authority, and its last path segment
        // names a non-empty file in the external pictures directory.
        assertTrue(File(act.getExternalFilesDir(Environment.DIRECTORY_PICTURES), uri.lastPathSegment!!).length() > 0)
    }
}
