/*
 * Fetches archived accruals and payments for one of three years and shows them as two tables built
 * row by row in code. onCreate reads the intent extras, fills the year spinner, subscribes to the
 * view model's LiveData and requests the newest year. Picking a different year empties both tables
 * and requests again. The observer switches a loading dialog and the tables' visibility by
 * response status, and on success passes the data to createTables, which adds a header row and one
 * row per record to each table. createTables only appends rows, so both tables must be emptied
 * before another result is drawn.
 */
package com.ixsarel.superbill.view

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.ixsarel.superbill.R
import com.ixsarel.superbill.data.model.ArchiveAccrualsAndPayments
import com.ixsarel.superbill.databinding.ArchiveAccrualsAndPaymentsBinding
import com.ixsarel.superbill.mvvm.Status
import com.ixsarel.superbill.mvvm.viewModel.ArchiveAccrualsAndPaymentViewModel

class ArchiveAccrualsAndPaymentActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any other use; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: ArchiveAccrualsAndPaymentsBinding
    lateinit var archiveAccrualsAndPaymentsViewModel: ArchiveAccrualsAndPaymentViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ArchiveAccrualsAndPaymentsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar(getString(R.string.toolbar_title_archive_accruls_and_payments), true)

        // Both the "a" and "year" extras are required: a missing extra makes !! throw, and a year
        // that is not an integer string makes toInt throw NumberFormatException.
        a = intent.getStringExtra("a")!!
        val year = intent.getStringExtra("year")!!.toInt()
        val address = intent.getStringExtra("address")
        binding.address.text = address
        val zones: Int = intent.getIntExtra("zones", 0)

        // the current year and the two before it, latest selected
        val years = listOf(year - 2, year - 1, year).map { it.toString() }
        // With a year extra of "2023" the items are "2021", "2022" and "2023", and index 2 is
        // selected, which matches the year requested below.
        binding.spinner.setItems(years)
        binding.spinner.selectItemByIndex(years.lastIndex)

        archiveAccrualsAndPaymentsViewModel =
            ViewModelProvider(this).get(ArchiveAccrualsAndPaymentViewModel::class.java)

        // Subscribes before the first request; the view model must be assigned by this point
        // because observe reads the lateinit property.
        observeGetArchiveAccrualsAndPayments()

        // Initial load for the newest year; the tables are still empty here, so nothing has to be
        // cleared first.
        archiveAccrualsAndPaymentsViewModel.getArchiveAccrualsAndPayments(a, years.last())
        // Holds the year whose data was last requested, so the listener can ignore a reselection
        // of the same year.
        var lastYear = years.last()

        binding.spinner.setOnSpinnerItemSelectedListener<String> { oldIndex, oldItem, newIndex, newItem ->
            if(lastYear != newItem){
                lastYear = newItem
                binding.tableAccruals.removeAllViews()
                binding.tablePayments.removeAllViews()
                archiveAccrualsAndPaymentsViewModel.getArchiveAccrualsAndPayments(a, newItem)
            }
        }

        // Closes the dropdown when the user touches outside it.
        binding.spinner.setOnSpinnerOutsideTouchListener { view, motionEvent ->
            binding.spinner.dismiss()
        }
    }

    private fun observeGetArchiveAccrualsAndPayments() {
        archiveAccrualsAndPaymentsViewModel.accrualsAndPaymentsLiveData.observe(this) { response ->
            when (response.status) {
                Status.LOADING -> {
                    // The tables are hidden while a request is running, so the previous year's
                    // rows are not shown during the load.
                    binding.tableAccruals.visibility = View.GONE
                    binding.tablePayments.visibility = View.GONE
                    println("Loading...")
                    loadingDialog.show(this)
                }
                Status.SUCCESS -> {
                    loadingDialog.dialog?.dismiss()
                    // A SUCCESS response must carry data, or !! throws.
                    createTables(response.data!!)
                    binding.tableAccruals.visibility = View.VISIBLE
                    binding.tablePayments.visibility = View.VISIBLE
                }
                // After an error the tables stay hidden, because LOADING hid them and only SUCCESS
                // makes them visible again; the toast text comes from response.error?.err and may
                // be null.
                Status.ERROR -> {
                    loadingDialog.dialog?.dismiss()
                    Toast.makeText(applicationContext, response.error?.err, Toast.LENGTH_LONG).show()

                }
            }
        }
    }

    /**
     * Adds one header row and then one row per record to each of binding.tableAccruals and
     * binding.tablePayments, without removing any children already there. With empty lists only
     * the two header rows appear.
     */
    fun createTables(archiveAccrualsAndPayments: ArchiveAccrualsAndPayments) {
        // One density-independent pixel converted to pixels and truncated to Int. At density 2.0
        // this gives 2, and at density 1.5 it gives 1.
        val defaultMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            1f,
            resources.displayMetrics
        ).toInt()
        var tableRow = TableRow(this)
        val tableParams = TableLayout.LayoutParams(
            TableLayout.LayoutParams.MATCH_PARENT,
            TableLayout.LayoutParams.WRAP_CONTENT,
            1f/*weight*/
        )
        // The header row gets margins on all four sides. The data rows below leave out the top
        // margin, so consecutive rows are separated only by their bottom margins.
        tableParams.bottomMargin = defaultMargin
        tableParams.topMargin = defaultMargin
        tableParams.leftMargin = defaultMargin
        tableParams.rightMargin = defaultMargin
        tableRow.setLayoutParams(tableParams)

        //header
        var monthParams = TableRow.LayoutParams(
            0,
            TableRow.LayoutParams.MATCH_PARENT, 0.7f/*weight*/
        )
        monthParams.rightMargin = defaultMargin

        var dateParams = TableRow.LayoutParams(
            0,
            TableRow.LayoutParams.MATCH_PARENT,
            0.9f
        )
        dateParams.rightMargin = defaultMargin

        var amountParams = TableRow.LayoutParams(
            0,
            TableRow.LayoutParams.MATCH_PARENT,
            1f
        )
        amountParams.rightMargin = defaultMargin

        // The accrued and payment method cells are last in their rows, so they get no right
        // margin.
        var accruedParams = TableRow.LayoutParams(
            0,
            TableRow.LayoutParams.MATCH_PARENT,
            1f
        )

        var paymentMethodParams = TableRow.LayoutParams(
            0,
            TableRow.LayoutParams.MATCH_PARENT,
            0.9f/*weight*/
        )

        // The four-argument TextView constructor applies R.style.header as its default style
        // resource, so header cells take their look from that style.
        var monthColumn = TextView(this, null, 0, R.style.header)
        monthColumn.text = this.resources.getString(R.string.column_month)
        monthColumn.typeface = ResourcesCompat.getFont(this, R.font.gothic)
        monthColumn.layoutParams = monthParams
        tableRow.addView(monthColumn)

        var accruedColumn = TextView(this, null, 0, R.style.header)
        accruedColumn.text = this.resources.getString(R.string.column_archive_accrued)
        accruedColumn.typeface = ResourcesCompat.getFont(this, R.font.gothic)
        accruedColumn.layoutParams = accruedParams
        tableRow.addView(accruedColumn)
        binding.tableAccruals.addView(tableRow)

        var paymentsRow = TableRow(this)
        val paymentsParams = TableLayout.LayoutParams(
            TableLayout.LayoutParams.MATCH_PARENT,
            TableLayout.LayoutParams.WRAP_CONTENT,
            1f/*weight*/
        )
        paymentsParams.bottomMargin = defaultMargin
        paymentsParams.topMargin = defaultMargin
        paymentsParams.leftMargin = defaultMargin
        paymentsParams.rightMargin = defaultMargin
        paymentsRow.setLayoutParams(paymentsParams)

        var dateColumn2 = TextView(this, null, 0, R.style.header)
        dateColumn2.text = this.resources.getString(R.string.column_date_payment)
        dateColumn2.typeface = ResourcesCompat.getFont(this, R.font.gothic)
        dateColumn2.layoutParams = dateParams
        paymentsRow.addView(dateColumn2)

        var amountColumn2 = TextView(this, null, 0, R.style.header)
        amountColumn2.text = this.resources.getString(R.string.column_amount)
        amountColumn2.typeface = ResourcesCompat.getFont(this, R.font.gothic)
        amountColumn2.layoutParams = amountParams
        paymentsRow.addView(amountColumn2)

        var paymentMethodColumn2 = TextView(this, null, 0, R.style.header)
        paymentMethodColumn2.text = this.resources.getString(R.string.column_payment_method)
        paymentMethodColumn2.typeface = ResourcesCompat.getFont(this, R.font.gothic)
        paymentMethodColumn2.layoutParams = paymentMethodParams
        paymentsRow.addView(paymentMethodColumn2)
        binding.tablePayments.addView(paymentsRow)

        //rows
        archiveAccrualsAndPayments.dic_nach.res.forEach {
            var tableRow = TableRow(this)
            val tableParams = TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.WRAP_CONTENT,
                1f/*weight*/
            )
            tableParams.bottomMargin = defaultMargin
            tableParams.leftMargin = defaultMargin
            tableParams.rightMargin = defaultMargin
            tableRow.setLayoutParams(tableParams)

            var monthColumn = TextView(this, null, 0, R.style.month)
            monthColumn.text = it.period
            monthColumn.typeface = ResourcesCompat.getFont(this, R.font.gothic)
            monthColumn.layoutParams = monthParams
            // Cells in the first column get an explicit 14sp text size on top of R.style.month.
            monthColumn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
            tableRow.addView(monthColumn)

            var amountColumn = TextView(this, null, 0, R.style.zone)

            // The shown value is potr1 + potr2 + potr3 combined with + and converted to text.
            amountColumn.text = (it.potr1 + it.potr2 + it.potr3).toString()
            amountColumn.typeface = ResourcesCompat.getFont(this, R.font.gothic)
            amountColumn.layoutParams = accruedParams
            tableRow.addView(amountColumn)
            binding.tableAccruals.addView(tableRow)
        }

        // Payments table: one row per entry of dic_pay.pay_list with date, amount and payment
        // method, reusing the header's column params.
        archiveAccrualsAndPayments.dic_pay.pay_list.forEach {
            var tableRow = TableRow(this)
            val tableParams = TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.WRAP_CONTENT, 1f/*weight*/
            )
            tableParams.bottomMargin = defaultMargin
            tableParams.leftMargin = defaultMargin
            tableParams.rightMargin = defaultMargin
            tableRow.setLayoutParams(tableParams)

            var dateColumn2 = TextView(this, null, 0, R.style.month)
            dateColumn2.text = it.date_pay
            dateColumn2.typeface = ResourcesCompat.getFont(this, R.font.gothic)
            dateColumn2.layoutParams = dateParams
            // Matches the 14sp size of the accrual month cells, so both tables' first columns read
            // alike.
            dateColumn2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
            tableRow.addView(dateColumn2)

            var amountColumn2 = TextView(this, null, 0, R.style.zone)
            amountColumn2.text = it.pay
            amountColumn2.typeface = ResourcesCompat.getFont(this, R.font.gothic)
            amountColumn2.layoutParams = amountParams
            tableRow.addView(amountColumn2)

            var paymentMethodColumn2 = TextView(this, null, 0, R.style.zone)
            paymentMethodColumn2.text = it.from_pay
            paymentMethodColumn2.typeface = ResourcesCompat.getFont(this, R.font.gothic)
            paymentMethodColumn2.layoutParams = paymentMethodParams
            tableRow.addView(paymentMethodColumn2)
            binding.tablePayments.addView(tableRow)
        }
    }

    fun createTableAccruals(archiveAccrualsAndPayments: ArchiveAccrualsAndPayments) {
    }

    fun createTablePayments(archiveAccrualsAndPayments: ArchiveAccrualsAndPayments) {
    }
}
