/*
 * Covers the account list screen and the add and delete flows that change it. setUp launches the
 * list after a fresh server and login, then waits until the three accounts of user 101 are on
 * screen. rows reads each account row after a manual layout, rowView finds one row by its ls, and
 * openAdd builds the add form from the intent the list started. Results from the add and detail
 * screens are handed back with receiveResult, and the list is then expected to reload from the
 * server.
 */
package com.ixsarel.superbill

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsarel.superbill.view.AccountDetailActivity
import com.ixsarel.superbill.view.AddActivity
import com.ixsarel.superbill.view.ListAccountsActivity
import com.skydoves.powerspinner.PowerSpinnerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HouseholdAccountsTest {
    /**
     * Created in setUp, and every helper reads this one instance.
     */
    private lateinit var list: ListAccountsActivity

    @Before
    fun setUp() {
        AppHost.start()
        AppHost.loggedIn()
        list = Robolectric.buildActivity(ListAccountsActivity::class.java).setup().get()
        // Calling rows() inside the wait also leaves the list laid out, which rowView relies on.
        AppHost.waitFor { rows().size == 3 }
    }

    /** The account rows as shown: ls, fio and address of each, the add button row left out. */
    private fun rows(): List<List<String>> {
        val recycler = list.findViewById<RecyclerView>(R.id.account_list)
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 4000)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }.filter { it.findViewById<View>(R.id.ls) != null }
            .map { row -> listOf(R.id.ls, R.id.fio, R.id.address).map { row.findViewById<TextView>(it).text.toString() } }
    }

    /**
     * Does no layout of its own and uses the views from the last rows() call. first throws when no
     * row shows that ls.
     */
    private fun rowView(ls: String): View {
        val recycler = list.findViewById<RecyclerView>(R.id.account_list)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.ls)?.text?.toString() == ls }
    }

    /** Taps the add button and starts the form from the intent the list launched. */
    private fun openAdd(): Pair<Intent, AddActivity> {
        list.findViewById<View>(R.id.btn_add).performClick()
        // The intent is kept so that the result can later be delivered for the same request.
        val intent = shadowOf(list).nextStartedActivity
        val add = Robolectric.buildActivity(AddActivity::class.java, intent).setup().get()
        AppHost.waitFor { add.findViewById<View>(R.id.scroll).visibility == View.VISIBLE }
        return intent to add
    }

    @Test
    fun listShowsTheUsersAccounts() {
        assertEquals(listOf("0101001001", "Петренко Іван Олексійович", "м. Полтава, вул. Соборності, буд. 12, кв. 5"), rows()[0])
        assertEquals(listOf("0101001001", "0101001002", "0101001003"), rows().map { it[0] })
    }

    @Test
    fun addedAccountShowsInTheList() {
        val (intent, add) = openAdd()
        // The three spinners must each have a choice before sending. Index 0 on each is the
        // combination the server accepts for 0101001004.
        for (id in listOf(R.id.spinner, R.id.spinner_provider, R.id.spinner_osr))
            add.findViewById<PowerSpinnerView>(id).selectItemByIndex(0)
        add.findViewById<EditText>(R.id.input_ls).setText("0101001004")
        add.findViewById<EditText>(R.id.input_eic).setText("62Z1001001001004")
        add.findViewById<View>(R.id.btn_enter).performClick()
        AppHost.waitFor { add.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        assertEquals("Особовий рахунок 0101001004 додано", ShadowToast.getTextOfLatestToast())

        // After RESULT_OK the list reloads, and the new account appears as the fourth row.
        shadowOf(list).receiveResult(intent, Activity.RESULT_OK, null)
        AppHost.waitFor { rows().size == 4 }
        assertEquals(listOf("0101001004", "Коваль Олена Миколаївна", "м. Полтава, вул. Пушкаря, буд. 8, кв. 2"), rows()[3])
    }

    @Test
    fun addRefusesAnEmptyNumberAndShowsTheServersRefusal() {
        val add = openAdd().second
        add.findViewById<EditText>(R.id.input_eic).setText("62Z1001001001004")
        // With ls left empty, the form refuses with a toast before any request.
        add.findViewById<View>(R.id.btn_enter).performClick()
        assertEquals("Вкажіть номер особового рахунку", ShadowToast.getTextOfLatestToast())

        add.findViewById<EditText>(R.id.input_ls).setText("0101001004")
        // With index 1 on the first spinner, the server refuses the account. The wait ends on any
        // toast other than the local one, and the form stays open.
        add.findViewById<PowerSpinnerView>(R.id.spinner).selectItemByIndex(1)
        add.findViewById<View>(R.id.btn_enter).performClick()
        AppHost.waitFor { ShadowToast.getTextOfLatestToast() != "Вкажіть номер особового рахунку" }
        assertEquals("Особовий рахунок не належить обраному регіону, постачальнику або оператору", ShadowToast.getTextOfLatestToast())
        assertFalse(add.isFinishing)
    }

    @Test
    fun deletedAccountLeavesTheList() {
        rowView("0101001003").performClick()
        val intent = shadowOf(list).nextStartedActivity
        // The extra holds 1003, not the shown ls 0101001003.
        assertEquals("1003", intent.getStringExtra("a"))
        val detail = Robolectric.buildActivity(AccountDetailActivity::class.java, intent).setup().get()
        AppHost.waitFor { detail.findViewById<View>(R.id.nested_scroll_view).visibility == View.VISIBLE }
        shadowOf(detail).clickMenuItem(R.id.delete)
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppHost.waitFor { detail.isFinishing }
        val result = shadowOf(detail).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
        // The detail screen returns RESULT_OK with the deleted id in extra "a". Passing that same
        // intent to the list removes the row and shows the toast.
        assertEquals("1003", result.getStringExtra("a"))

        shadowOf(list).receiveResult(intent, Activity.RESULT_OK, result)
        AppHost.waitFor { rows().size == 2 }
        assertEquals("Особовий рахунок 0101001003 видалено", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("0101001001", "0101001002"), rows().map { it[0] })
    }
}
