/*
 * Checks filing and listing of appeals through the account detail screen's menu. openDetail waits
 * until the detail content is visible. open clicks a menu item and builds the activity from the
 * intent it started, and rows reads the list after a manual layout. setUp gives each test a fresh
 * server and login, so an appeal filed in one test is absent from the others.
 */
package com.ixsarel.superbill

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.ixsarel.superbill.mvvm.viewModel.AppealsAddActivityViewModel
import com.ixsarel.superbill.view.AccountDetailActivity
import com.ixsarel.superbill.view.AppealsAddActivity
import com.ixsarel.superbill.view.AppealsListActivity
import com.skydoves.powerspinner.PowerSpinnerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AppealsTest {
    @Before
    fun setUp() {
        AppHost.start()
        AppHost.loggedIn()
    }

    /**
     * The detail content stays hidden until the account data has loaded, and the wait ends when it
     * becomes visible.
     */
    private fun openDetail(a: String): AccountDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), AccountDetailActivity::class.java).putExtra("a", a)
        val detail = Robolectric.buildActivity(AccountDetailActivity::class.java, intent).setup().get()
        AppHost.waitFor { detail.findViewById<View>(R.id.nested_scroll_view).visibility == View.VISIBLE }
        return detail
    }

    /** Picks the detail screen's menu item and starts the screen it opens. */
    private fun <T : Activity> open(detail: AccountDetailActivity, item: Int, screen: Class<T>): T {
        // clickMenuItem only records the start. The target screen is built from
        // nextStartedActivity, so the item must start an activity.
        shadowOf(detail).clickMenuItem(item)
        return Robolectric.buildActivity(screen, shadowOf(detail).nextStartedActivity).setup().get()
    }

    private fun openForm(detail: AccountDetailActivity): AppealsAddActivity =
        open(detail, R.id.appeals, AppealsAddActivity::class.java).also { form ->
            AppHost.waitFor { form.findViewById<View>(R.id.scroll).visibility == View.VISIBLE }
        }

    /** The appeals as shown: date, type, status, text and answer of each row. */
    private fun rows(list: AppealsListActivity): List<List<String>> {
        val recycler = list.findViewById<RecyclerView>(R.id.list_appeals)
        // Laid out into a fixed 1080 by 4000 px box so that holders exist. Rows that fall below
        // that height are not among the children read here.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 4000)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }.map { row ->
            listOf(R.id.date, R.id.type, R.id.status, R.id.text, R.id.answer).map { row.findViewById<TextView>(it).text.toString() }
        }
    }

    @Test
    fun filedAppealShowsInTheAppealsList() {
        // The stored phone prefills the form. 0501112233 is shown as +38(050)111-22-33, while the
        // toast repeats it unformatted.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
            .putString("phone", "0501112233").apply()
        val detail = openDetail("1003")
        val form = openForm(detail)
        assertEquals("м. Полтава, вул. Шевченка, буд. 40, кв. 17", form.findViewById<TextView>(R.id.address).text.toString())
        assertEquals("+38(050)111-22-33", form.findViewById<EditText>(R.id.input_mobile).text.toString())
        // Index 1 is the type that the list later shows for this appeal.
        form.findViewById<PowerSpinnerView>(R.id.appeals_type).selectItemByIndex(1)
        form.findViewById<EditText>(R.id.input_text).setText("Лічильник не показує покази.")
        form.findViewById<View>(R.id.btn_add_appeal).performClick()
        AppHost.waitFor { form.isFinishing }
        // The form finishes with result code 1 after the server accepts the appeal.
        assertEquals(1, shadowOf(form).resultCode)
        assertEquals("Звернення зареєстровано, відповідь надійде на номер 0501112233", ShadowToast.getTextOfLatestToast())

        val list = open(detail, R.id.appeals_list, AppealsListActivity::class.java)
        AppHost.waitFor { rows(list).isNotEmpty() }
        // drop(1) skips the date, which depends on when the test runs. A new appeal has an empty
        // answer.
        assertEquals(listOf("Перевірка лічильника", "Зареєстровано", "Лічильник не показує покази.", ""), rows(list)[0].drop(1))
    }

    @Test
    fun appealsListShowsTheAnswer() {
        val list = open(openDetail("1001"), R.id.appeals_list, AppealsListActivity::class.java)
        AppHost.waitFor { rows(list).isNotEmpty() }
        // Account 1001 has one answered appeal in the server's data, so the whole row, date
        // included, is fixed.
        assertEquals(listOf(listOf("14.01.2025 10:15", "Питання щодо рахунку", "Виконано", "Прошу пояснити нарахування за грудень.",
            "Нарахування виконано за фактичними показами лічильника.")), rows(list))
    }

    @Test
    fun formSendsNothingWithoutTypeOrText() {
        val form = openForm(openDetail("1003"))
        // A phone and text are filled in, so the first refusal can only come from the missing
        // type.
        form.findViewById<EditText>(R.id.input_mobile).setText("501112233")
        form.findViewById<EditText>(R.id.input_text).setText("Текст звернення")
        form.findViewById<View>(R.id.btn_add_appeal).performClick()
        assertEquals("Виберіть тип звернення", ShadowToast.getTextOfLatestToast())

        form.findViewById<PowerSpinnerView>(R.id.appeals_type).selectItemByIndex(0)
        // With the type chosen and the text cleared, the second refusal is for the text.
        form.findViewById<EditText>(R.id.input_text).setText("")
        form.findViewById<View>(R.id.btn_add_appeal).performClick()
        assertEquals("Введіть текст звернення", ShadowToast.getTextOfLatestToast())
        // Both refusals happen before the view model is asked to send, so its LiveData never got a
        // value and the form stays open.
        assertNull(ViewModelProvider(form)[AppealsAddActivityViewModel::class.java].sendAppealLiveData.value)
        assertFalse(form.isFinishing)
    }
}
