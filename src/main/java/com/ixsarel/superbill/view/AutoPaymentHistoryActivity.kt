/*
 * Shows a two-column table of automatic payment history records passed in the launching intent.
 * onCreate sets up the layout and a toolbar with a back arrow, reads the string extra "a" and the
 * parcelable list stored under "auto_payment_history_list", clears the table and passes the list
 * to createTable. createTable adds a header row built from string resources, then one row per
 * record showing its created_on and amount text, and finally makes the table visible.
 */
package com.ixsarel.superbill.view

import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.ixsarel.superbill.R
import com.ixsarel.superbill.data.model.PaymentInfo.AutoPaymentHistory
import com.ixsarel.superbill.databinding.AutoPaymentHistoryBinding

class AutoPaymentHistoryActivity : BaseActivity() {
    private lateinit var binding: AutoPaymentHistoryBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AutoPaymentHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar(getString(R.string.toolbar_title_auto_payment_history), arrow = true)

        // The !! makes onCreate throw if the launching intent has no "a" extra.
        a = intent.getStringExtra("a")!!

        // The class-typed overload exists only from API 33, so older versions need the deprecated
        // untyped call.
        val list = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra(
                "auto_payment_history_list",
                AutoPaymentHistory::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableArrayListExtra("auto_payment_history_list")
        }

        // Removes any child views the layout declared, so the header becomes the first row.
        binding.tableAutoPaymentHistory.removeAllViews()

        // Throws if the list extra is absent. An empty list produces a table with only the header
        // row.
        createTable(list!!)
    }

    fun createTable(list: List<AutoPaymentHistory>) {
        // One density-independent pixel converted to pixels and truncated. For example, a density
        // of 2.75 gives 2.75, which is stored as 2. Every margin below uses this value.
        val dp = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            1f,
            resources.displayMetrics
        ).toInt()

        val headerTableRow = TableRow(this)
        val headerTrlp = TableLayout.LayoutParams(
            TableLayout.LayoutParams.MATCH_PARENT,
            TableLayout.LayoutParams.WRAP_CONTENT,
            1F
        )
        headerTrlp.bottomMargin = dp
        headerTrlp.topMargin = dp
        headerTrlp.leftMargin = dp
        headerTrlp.rightMargin = dp

        headerTableRow.layoutParams = headerTrlp

        // Width 0 with weight 1 in both cell params splits each row into two equal columns. The
        // same two objects are reused for the header and for every data row, so every date cell
        // has the dp right margin and no amount cell has one.
        val headerTdlp = TableRow.LayoutParams(
            0,
            TableLayout.LayoutParams.MATCH_PARENT,
            1F
        )
        headerTdlp.rightMargin = dp

        val headerTdlpEnd = TableRow.LayoutParams(
            0,
            TableLayout.LayoutParams.MATCH_PARENT,
            1F
        )

        val headerTextView1 = TextView(this, null, 0, R.style.header)
        headerTextView1.text  = resources.getString(R.string.auto_payment_history_table_header_date)

        headerTextView1.typeface = ResourcesCompat.getFont(this, R.font.gothic)
        headerTextView1.layoutParams = headerTdlp
        headerTableRow.addView(headerTextView1)

        val headerTextView2 = TextView(this, null, 0, R.style.header)
        headerTextView2.text  = resources.getString(R.string.auto_payment_history_table_header_amount)

        headerTextView2.typeface = ResourcesCompat.getFont(this, R.font.gothic)
        headerTextView2.layoutParams = headerTdlpEnd
        headerTableRow.addView(headerTextView2)

        binding.tableAutoPaymentHistory.addView(headerTableRow)

        for (ah in list) {
            val row = TableRow(this)
            // Data rows get no top margin, so adjacent rows are separated only by the previous
            // row's dp bottom margin.
            val lp = TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.WRAP_CONTENT,
                1F
            )
            lp.bottomMargin = dp
            lp.leftMargin = dp
            lp.rightMargin = dp

            row.layoutParams = lp


            val dateTextView = TextView(this, null, 0, R.style.month)
            dateTextView.text  = ah.created_on

            dateTextView.typeface = ResourcesCompat.getFont(this, R.font.gothic)
            dateTextView.layoutParams = headerTdlp
            row.addView(dateTextView)


            val amountTextView = TextView(this, null, 0, R.style.zone)
            amountTextView.text  = ah.amount

            amountTextView.typeface = ResourcesCompat.getFont(this, R.font.gothic)
            amountTextView.layoutParams = headerTdlpEnd

            row.addView(amountTextView)

            binding.tableAutoPaymentHistory.addView(row)

        }
        // The table is shown only after all rows are added, whatever visibility the layout gave
        // it.
        binding.tableAutoPaymentHistory.visibility = View.VISIBLE
    }
}
