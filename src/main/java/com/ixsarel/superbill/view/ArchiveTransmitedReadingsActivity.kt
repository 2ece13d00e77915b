/*
 * Shows a yearly archive of transmitted meter readings as a table that is built in code. onCreate
 * reads the launch extras, fills a spinner with the given year and the two before it, and asks the
 * view model for the newest year. The observer reacts to each status the view model posts and, on
 * success, hands the data to createTable. Changing the spinner clears the table and sends a new
 * request, and the zones count set in onCreate decides how many zone columns each row gets.
 */
package com.ixsarel.superbill.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.TypedValue
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import android.widget.Toast
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.ixsarel.superbill.R
import com.ixsarel.superbill.data.model.ArchiveTransmitReadings
import com.ixsarel.superbill.databinding.ArchiveTransmittedReadingsBinding
import com.ixsarel.superbill.mvvm.Status
import com.ixsarel.superbill.mvvm.viewModel.ArchiveTransmittedReadingsViewModel

class ArchiveTransmitedReadingsActivity : BaseActivity() {
    private lateinit var binding: ArchiveTransmittedReadingsBinding
    /**
     * Read from the "zones" extra and used by createTable: 0 or 1 gives one zone column, 2 gives
     * two, 3 gives three.
     */
    var zones = 0
    private lateinit var archiveTransmittedReadingsViewModel: ArchiveTransmittedReadingsViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ArchiveTransmittedReadingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar(getString(R.string.toolbar_title_archive_transmitted_readings), true)

        // Both !! extras throw if the launching intent omits them.
        a = intent.getStringExtra("a")!!

        val year = intent.getStringExtra("year")!!

        val address = intent.getStringExtra("address")

        binding.address.setText(address)

        zones = intent.getIntExtra("zones", 0)

        // For a year extra of "2024" this gives [2022, 2023, 2024]; toInt throws if the extra is
        // not a number.
        val years = listOf(year.toInt() - 2, year.toInt() - 1, year.toInt())
        binding.spinner.setItems(years.map { it.toString() })
        // Called before the listener is attached, so it does not trigger a load; the first load is
        // requested explicitly below.
        binding.spinner.selectItemByIndex(years.lastIndex)

        archiveTransmittedReadingsViewModel = ViewModelProvider(this)[ArchiveTransmittedReadingsViewModel::class.java]

        // Observation is registered before the first request so the LOADING status it causes is
        // seen.
        observeGetArchiveTransmittedReadings()

        archiveTransmittedReadingsViewModel.getArchiveTransmittedReadings(a, years.last().toString())
        // Tracks the shown year so that picking the current item again does not send a duplicate
        // request.
        var selectedYear = years.last().toString()

        binding.spinner.setOnSpinnerItemSelectedListener<String> { _, _, _, item ->
            if (selectedYear != item) {
                selectedYear = item
                // The old rows are removed here, because createTable only appends views.
                binding.table.removeAllViews()
                archiveTransmittedReadingsViewModel.getArchiveTransmittedReadings(a, item)
            }
        }
        binding.spinner.setOnSpinnerOutsideTouchListener { _, _ -> binding.spinner.dismiss() }
    }

    @SuppressLint("SetTextI18n")
    private fun observeGetArchiveTransmittedReadings() {
        archiveTransmittedReadingsViewModel.transmittedReadingsLiveData.observe(this@ArchiveTransmitedReadingsActivity) { apiResponseData ->
            when(apiResponseData.status) {
                // The table is hidden while loading and stays hidden after an ERROR, since only
                // SUCCESS makes it visible again.
                Status.LOADING -> {
                    binding.table.visibility = View.GONE
                    println("Loading...")
                    loadingDialog.show(this)
                }
                Status.SUCCESS -> {
                    loadingDialog.dialog?.dismiss()
                    // A SUCCESS status is assumed to carry data; a null payload throws here.
                    createTable(apiResponseData.data!!)
                    binding.table.visibility = View.VISIBLE
                }
                Status.ERROR -> {
                    loadingDialog.dialog?.dismiss()
                    Toast.makeText(applicationContext, apiResponseData.error?.err, Toast.LENGTH_LONG).show()
                }
                else -> {}
            }
        }
    }

    @SuppressLint("Range", "ResourceType")
    fun createTable(archiveTransmitReadings: ArchiveTransmitReadings) {
        // Pixel size of one dp, truncated toward zero, e.g. a density of 2.75 yields 2 px; used
        // for every margin below.
        val dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics).toInt()
        val header = TableRow(this)
        header.layoutParams = TableLayout.LayoutParams(
            TableLayout.LayoutParams.MATCH_PARENT,
            TableLayout.LayoutParams.WRAP_CONTENT,
            1.0f
        ).apply {
            setMargins(dp, dp, dp, dp)
        }

        // Width 0 with a weight lets TableRow split the width by weight: with two zones the
        // weights are 0.9+1+1+1=3.9, so the month column gets about 23%.
        val monthParams = TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, 0.9f).apply {
            setMargins(0, 0, dp, 0)
        }

        // This single params object is reused by every zone cell in the header and all rows.
        val zoneParams = TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, 1f).apply {
            setMargins(0, 0, dp, 0)
        }

        // The source column has no right margin because it is the last cell.
        val sourceParams = TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, 1f)

        val month = TextView(this, null, 0, R.style.header)
        month.text = this.resources.getString(R.string.column_month)
        month.typeface = ResourcesCompat.getFont(this, R.font.gothic)
        month.layoutParams = monthParams
        header.addView(month)

        val zone1 = TextView(this, null, 0, R.style.header)
        zone1.text = this.resources.getString(R.string.column_archive_transmitted_readings_zone1)
        zone1.typeface = ResourcesCompat.getFont(this, R.font.gothic)
        zone1.layoutParams = zoneParams
        header.addView(zone1)

        // These zone checks must match the ones in the row loop so header and data cells line up
        // column for column.
        if (zones >= 2) {
            val zone2 = TextView(this, null, 0, R.style.header)
            zone2.text = this.resources.getString(R.string.column_archive_transmitted_readings_zone2)
            zone2.typeface = ResourcesCompat.getFont(this, R.font.gothic)
            zone2.layoutParams = zoneParams
            header.addView(zone2)
        }

        if (zones == 3) {
            val zone3 = TextView(this, null, 0, R.style.header)
            zone3.text = this.resources.getString(R.string.column_archive_transmitted_readings_zone3)
            zone3.typeface = ResourcesCompat.getFont(this, R.font.gothic)
            zone3.layoutParams = zoneParams
            header.addView(zone3)
        }

        val source = TextView(this, null, 0, R.style.header)
        source.text = this.resources.getString(R.string.column_source)
        source.typeface = ResourcesCompat.getFont(this, R.font.gothic)
        source.layoutParams = sourceParams
        header.addView(source)

        binding.table.addView(header)

        // Rows are ordered by period rather than by the order returned.
        val data = archiveTransmitReadings.res.sortedBy { it.period }

        for (el in data) {
            val tableRow = TableRow(this)
            tableRow.layoutParams = TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.WRAP_CONTENT,
                1.0f
            ).apply {
                // No top margin here: each row's bottom margin plus the header's margin leaves a
                // one-dp gap between rows.
                setMargins(dp, 0, dp, dp)
            }

            val monthColumn = TextView(this, null, 0, R.style.month)
            monthColumn.text = el.valuedate
            monthColumn.typeface = ResourcesCompat.getFont(this, R.font.gothic)
            monthColumn.layoutParams = monthParams
            // Only the month cells override the style's text size, set to 14 sp.
            monthColumn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

            tableRow.addView(monthColumn)

            val zone1Column = TextView(this, null, 0, R.style.zone)
            zone1Column.text = el.pok1
            zone1Column.typeface = ResourcesCompat.getFont(this, R.font.gothic)
            zone1Column.layoutParams = zoneParams
            tableRow.addView(zone1Column)

            if (zones >= 2) {
                val zone2Column = TextView(this, null, 0, R.style.zone)
                zone2Column.text = el.pok2
                zone2Column.typeface = ResourcesCompat.getFont(this, R.font.gothic)
                zone2Column.layoutParams = zoneParams
                tableRow.addView(zone2Column)
            }

            // With zones of 3, pok3 fills the third zone column; for lower counts that field is
            // not shown.
            if (zones == 3) {
                val zone3Column = TextView(this, null, 0, R.style.zone)
                zone3Column.text = el.pok3
                zone3Column.typeface = ResourcesCompat.getFont(this, R.font.gothic)
                zone3Column.layoutParams = zoneParams
                tableRow.addView(zone3Column)
            }

            val sourceColumn = TextView(this, null, 0, R.style.zone)
            sourceColumn.text = el.from_where
            sourceColumn.typeface = ResourcesCompat.getFont(this, R.font.gothic)
            sourceColumn.layoutParams = sourceParams
            tableRow.addView(sourceColumn)

            // Rows are appended after the header, so the header stays first.
            binding.table.addView(tableRow)
        }
    }
}
