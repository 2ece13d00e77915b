/*
 * Shows the outage schedule of one queue, fetched through a view model and redrawn by a single
 * LiveData observer each time an answer arrives, from the first request or from a pull to refresh.
 * An answer flagged no_date switches the screen to a downloaded picture with a share button; any
 * other answer is drawn as a pie chart of hour intervals. When an answer also carries tomorrow's
 * schedule, a date switch picks between today's and tomorrow's data. The chosen position and the
 * latest such answer are kept in fields, so later answers and switch taps draw the same day.
 * Drawing always reads outageScheduleHelper, which is filled from today's or tomorrow's fields
 * just before the chart setup is called.
 */
package com.ixsarel.superbill.view

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.ViewModelProvider
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.utils.Utils
import com.ixsarel.superbill.Globals
import com.ixsarel.superbill.PieChartCustomRender
import com.ixsarel.superbill.R
import com.ixsarel.superbill.data.model.OutageSchedule
import com.ixsarel.superbill.data.network.NetworkService
import com.ixsarel.superbill.databinding.OutageScheduleBinding
import com.ixsarel.superbill.mvvm.Status
import com.ixsarel.superbill.mvvm.viewModel.OutageScheduleViewModel
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class OutageScheduleActivity : BaseActivity() {

    private lateinit var outageScheduleViewModel: OutageScheduleViewModel
    private lateinit var binding: OutageScheduleBinding

    /**
     * Position chosen on the date switch, 0 for today and 1 for tomorrow; it survives refreshes,
     * so a refreshed answer is drawn for the day last chosen instead of falling back to today.
     */
    var dateSwitchStateIndex = 0
    // The latest answer with a tomorrow schedule: the date switch's states and listener are added with the first one
    private var switchSchedule: OutageSchedule? = null
    /**
     * Queue title from the intent, substituted into text_show wherever that text holds "%s"; when
     * it is null the text is shown unchanged.
     */
    var cherga_title: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OutageScheduleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar("", true)
        // The "a" extra is required: the non-null assertion throws at start if the intent lacks
        // it, and the same value is reused by every refresh.
        a = intent.getStringExtra("a")!!
        val cherga = intent.getStringExtra("cherga")
        cherga_title = intent.getStringExtra("cherga_title")
        binding.chart.setNoDataText("Дані відсутні")
        binding.chart.setNoDataTextColor(Color.BLACK)
        outageScheduleViewModel = ViewModelProvider(this).get(
            OutageScheduleViewModel::class.java
        )
        binding.swipeRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                this,
                R.color.blue
            )
        )
        // Each pull repeats the request with the same cherga and a values taken from the intent;
        // the spinner is stopped again by the SUCCESS or ERROR branch of the observer.
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = true
            outageScheduleViewModel.getOutageSchedule(cherga, a)
        }
        // The observer is registered once, before the first request, and handles every later
        // answer as well.
        observeGetOutageSchedule()
        outageScheduleViewModel.getOutageSchedule(cherga, a)
    }

    private fun observeGetOutageSchedule() {
        outageScheduleViewModel.outageScheduleLiveData.observe(this) {
            // Statuses other than SUCCESS and ERROR fall into the empty branch, so the loader and
            // spinner are left as they are.
            when (it.status) {
                Status.SUCCESS -> {
                    binding.load.visibility = View.GONE
                    binding.swipeRefreshLayout.isRefreshing = false
                    // A successful result must carry data; a null here throws.
                    val outageSchedule: OutageSchedule = it.data!!
                    // Picture mode hides the chart, update date and switch, and turns pull to
                    // refresh off.
                    if (outageSchedule.no_date) {
                        binding.chart.visibility = View.GONE
                        binding.labelUpdateDate.visibility = View.GONE
                        binding.updateDate.visibility = View.GONE
                        binding.outageScheduleImage.visibility = View.VISIBLE
                        binding.swipeRefreshLayout.isEnabled = false
                        binding.dateSwitch.visibility = View.GONE
                        setUpOutageScheduleImage(outageSchedule)
                    } else {
                        binding.chart.visibility = View.VISIBLE
                        binding.labelUpdateDate.visibility = View.VISIBLE
                        binding.updateDate.visibility = View.VISIBLE
                        binding.outageScheduleImage.visibility = View.GONE
                        binding.swipeRefreshLayout.isEnabled = true
                        if (outageSchedule.dict_tom != null) {
                            binding.dateSwitch.visibility = View.VISIBLE
                            // State labels are day names built from today's and tomorrow's
                            // date_send_disc, today first, matching positions 0 and 1 used by the
                            // listener and the drawing below.
                            if (switchSchedule == null) binding.dateSwitch.addStatesFromStrings(
                                listOf(
                                    Globals.getDayName(outageSchedule.date_send_disc),
                                    Globals.getDayName(
                                        outageSchedule.dict_tom!!.date_send_disc
                                    )
                                )
                            )
                            // Swipe refresh is paused while the switch is touched and resumed once a state is picked
                            binding.dateSwitch.setOnTouchListener { v, event ->
                                binding.swipeRefreshLayout.isEnabled = false
                                // Returning false leaves the touch unconsumed, so the switch still
                                // receives it and can change state.
                                false
                            }
                            // The listener is added once and reads switchSchedule rather than the
                            // answer in scope, so a tap after a refresh draws from the newest
                            // answer that had tomorrow's data.
                            if (switchSchedule == null) binding.dateSwitch.addStateListener { pos, state ->
                                val outageSchedule = switchSchedule!!
                                when (pos) {
                                    0 -> {
                                        // Today's fields are copied into the helper because
                                        // setUpSelectionPieChart reads the update date, intervals,
                                        // hours and colours only from the helper.
                                        outageSchedule.outageScheduleHelper = OutageSchedule.OutageScheduleHelper(
                                            outageSchedule.modified_on,
                                            outageSchedule.intervals,
                                            outageSchedule.hours_count,
                                            outageSchedule.inserted
                                        )
                                        setUpSelectionPieChart(outageSchedule)
                                    }
                                    1 -> {
                                        // Same copy from dict_tom; the assertion holds because
                                        // only answers with tomorrow's data are stored in
                                        // switchSchedule.
                                        outageSchedule.outageScheduleHelper = OutageSchedule.OutageScheduleHelper(
                                            outageSchedule.dict_tom!!.modified_on,
                                            outageSchedule.dict_tom!!.intervals,
                                            outageSchedule.dict_tom!!.hours_count,
                                            outageSchedule.dict_tom!!.inserted
                                        )
                                        setUpSelectionPieChart(outageSchedule)
                                    }
                                }
                                dateSwitchStateIndex = pos
                                // Ends the refresh pause set by the touch listener once a position
                                // is chosen.
                                binding.swipeRefreshLayout.isEnabled = true
                            }
                            // Assigned after the listener setup, so the first answer both adds the
                            // states and becomes the listener's source, while later ones only
                            // replace the source.
                            switchSchedule = outageSchedule
                        } else binding.dateSwitch.visibility = View.GONE
                        // Without tomorrow's schedule today's is shown, whichever day was chosen
                        when (if (outageSchedule.dict_tom == null) 0 else dateSwitchStateIndex) {
                            0 -> {
                                outageSchedule.outageScheduleHelper = OutageSchedule.OutageScheduleHelper(
                                    outageSchedule.modified_on,
                                    outageSchedule.intervals,
                                    outageSchedule.hours_count,
                                    outageSchedule.inserted
                                )
                                setUpSelectionPieChart(outageSchedule)
                            }
                            1 -> {
                                outageSchedule.outageScheduleHelper = OutageSchedule.OutageScheduleHelper(
                                    outageSchedule.dict_tom!!.modified_on,
                                    outageSchedule.dict_tom!!.intervals,
                                    outageSchedule.dict_tom!!.hours_count,
                                    outageSchedule.dict_tom!!.inserted
                                )
                                setUpSelectionPieChart(outageSchedule)
                            }
                        }
                    }
                }
                Status.ERROR -> {
                    // The error text is shown while the previous chart or picture stays on screen;
                    // only the loader and spinner are cleared, and the error object must be
                    // non-null.
                    Toast.makeText(applicationContext, it.error!!.err.toString(), Toast.LENGTH_LONG)
                        .show()
                    binding.load.visibility = View.GONE
                    binding.swipeRefreshLayout.isRefreshing = false
                }
                else -> {}
            }
        }
    }

    private fun setUpOutageScheduleImage(outageSchedule: OutageSchedule) {
        // Example: text_show "Queue %s" with cherga_title "4" gives "Queue 4"; replace swaps every
        // "%s" in the text.
        binding.cherga.text =
            if (outageSchedule.text_show.contains("%s") && cherga_title != null) outageSchedule.text_show.replace(
                "%s", cherga_title!!
            ) else outageSchedule.text_show
        // The picture URL is the server from NetworkService, or a fixed fallback host when that is
        // null, then the upload path and file_show; fit and centerInside scale it into the view
        // while keeping its aspect ratio.
        Picasso.get()
            .load("${NetworkService.server ?: "https://portal.example"}/download/ip_cabinet/uploads/upload_files/" + outageSchedule.file_show)
            .fit()
            .centerInside()
            .placeholder(R.drawable.ic_image)
            .error(R.drawable.fail)
            .into(binding.outageScheduleImage, object : Callback {
                override fun onSuccess() {
                }

                override fun onError(e: Exception?) {
                }
            })
        binding.btnSendReadStatus.setOnClickListener {
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                // The stream is built from whatever drawable the image view holds at tap time, so
                // the placeholder or fail image is shared if the download has not succeeded.
                putExtra(
                    Intent.EXTRA_STREAM,
                    getBitmapUriFromBitmap(this@OutageScheduleActivity,
                        binding.outageScheduleImage.drawable.toBitmap())
                )
                // Example: items_hours_disc holding 8 to 12 and 16 to 20 appends "8-12 та 16-20"
                // to the message.
                putExtra(
                    Intent.EXTRA_TEXT,
                    "Мій графік погодиних відключень - моя черга №${outageSchedule.numb_cherga_disc}. Сьогодні в мене не буде світла " +
                        outageSchedule.items_hours_disc.joinToString(" та ") { "${it.begin_hour}-${it.end_hour}" }
                )
                setType("image/*")
            }
            startActivity(Intent.createChooser(shareIntent, "Share via"))
        }
    }

    /**
     * Writes the bitmap to a PNG named with the current time in the app's external pictures folder
     * and returns a content URI through the FileProvider authority, so the receiving app can read
     * it; an IOException gives null.
     */
    private fun getBitmapUriFromBitmap(context: Context, bitmap: Bitmap): Uri? {
        return try {
            val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val tmpFile = File(storageDir, "share_image_${System.currentTimeMillis()}.png")
            val outputStream = FileOutputStream(tmpFile)
            // PNG is lossless, so Android ignores the quality argument of 90.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream)
            outputStream.close()

            return FileProvider.getUriForFile(context, "com.ixsarel.superbill.provider", tmpFile)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }


    /**
     * Redraws the chart from outageScheduleHelper, which every caller fills first; the non-null
     * assertions below throw if it is unset.
     */
    private fun setUpSelectionPieChart(outageSchedule: OutageSchedule) {
        binding.cherga.text =
            if (outageSchedule.text_show.contains("%s") && cherga_title != null) outageSchedule.text_show.replace(
                "%s", cherga_title!!
            ) else outageSchedule.text_show
        binding.updateDate.text = outageSchedule.outageScheduleHelper!!.modified_on
        // A new custom renderer is set on each draw; the casts further down depend on it being
        // this type.
        binding.chart.renderer =
            PieChartCustomRender(binding.chart, binding.chart.animator, binding.chart.viewPortHandler)
        val pieEntries: ArrayList<PieEntry> = ArrayList()
        val colors = arrayListOf(
            ContextCompat.getColor(
                this,
                R.color.outage_schedule_disconnection
            ), ContextCompat.getColor(this, R.color.outage_schedule_without_disconnection)
        )
        val legendLabels =
            arrayListOf("Відключення", "Без відключення")
        // One slice per interval, sized by hours_count at the same index and labelled with the
        // interval text, so hours_count needs at least as many items as intervals. Example:
        // intervals "00-04" and "04-12" with hours 4 and 8 give slices of one third and two thirds
        // of the circle.
        for (i in outageSchedule.outageScheduleHelper!!.intervals.indices) {
            pieEntries.add(
                PieEntry(
                    outageSchedule.outageScheduleHelper!!.hours_count[i].toFloat(),
                    outageSchedule.outageScheduleHelper!!.intervals[i]
                )
            )
        }
        val dataSet = PieDataSet(pieEntries, "")
        dataSet.run {
            valueTextSize = 20f
            valueTextColor = Color.WHITE
            val pieChartColors: ArrayList<Int> = ArrayList()
            // Colours follow inserted by index: 1 picks the disconnection colour, any other value
            // the no-disconnection colour. With inserted 1 and 0, the first slice of the example
            // above is a disconnection and the second is not.
            for (i in outageSchedule.outageScheduleHelper!!.inserted.indices) {
                pieChartColors.add(if (outageSchedule.outageScheduleHelper!!.inserted[i] == 1) colors[0] else colors[1])
            }
            this.colors = pieChartColors
            // Slice values are hidden, so only the interval labels are drawn on the chart.
            setDrawValues(false)
            sliceSpace = 1.5f
            selectionShift = 20f
        }
        val data = PieData(dataSet)
        binding.chart.legend.run {
            verticalAlignment = Legend.LegendVerticalAlignment.TOP
            horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
            orientation = Legend.LegendOrientation.HORIZONTAL
            setDrawInside(false)
            xEntrySpace = 7f
            yEntrySpace = 0f
            yOffset = 0f
            textSize = 14f
            formSize = 14f
            // The legend always shows exactly two fixed entries, one per colour, instead of one
            // per slice.
            val legendEntries = arrayOfNulls<LegendEntry>(2)
            for (i in legendEntries.indices) {
                val legendEntry: LegendEntry = LegendEntry()
                legendEntry.formColor = colors[i]
                legendEntry.label = legendLabels[i]
                legendEntries[i] = legendEntry
            }
            setCustom(legendEntries)
            isEnabled = true
        }
        (binding.chart.renderer as PieChartCustomRender).paintEntryLabels.textSize =
            Utils.convertDpToPixel(10f)
        (binding.chart.renderer as PieChartCustomRender).paintEntryLabels.color = Color.BLACK
        binding.chart.run {
            this.data = data
            centerTextRadiusPercent = 0f
            isDrawHoleEnabled = true
            description.isEnabled = false
            isRotationEnabled = false
            // Slices animate over 750 ms on every redraw, including switch taps and refreshes.
            animateY(750, Easing.EaseInOutQuad)
            // Centre text is the cherga number followed by a fixed word.
            centerText = outageSchedule.cherga.toString() + " черга"
        }
        (binding.chart.renderer as PieChartCustomRender).paintCenterText.textSize =
            Utils.convertDpToPixel(22f)
        // With touch off, slices can't be selected, so the selection shift set above never shows.
        binding.chart.setTouchEnabled(false)
    }

}
