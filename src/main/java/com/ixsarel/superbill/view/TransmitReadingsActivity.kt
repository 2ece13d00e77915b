/*
 * Runs a meter-reading entry screen for one to three tariff zones plus a total field. onCreate
 * reads the launch extras and attaches both observers, and the info request is issued in between.
 * When the info arrives, its success branch sets up the zone inputs from counterCapacity, zones,
 * show_zagal_zone and may_add. OnActionButtonClick either opens other screens, passing on extras
 * from the launching intent, or sends the typed values, whose reply reaches the second observer.
 * updateZagalZone writes the sum of the visible zone fields into the total field.
 */
package com.ixsarel.superbill.view

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.ixsarel.superbill.Globals
import com.ixsarel.superbill.R
import com.ixsarel.superbill.data.model.TransmitReadingsData
import com.ixsarel.superbill.data.model.TransmitReadingsInfo
import com.ixsarel.superbill.databinding.TransmitReadingsBinding
import com.ixsarel.superbill.mvvm.Status
import com.ixsarel.superbill.mvvm.viewModel.TransmitReadingsViewModel
import kotlin.math.pow

/**
 * Every binding view used below must exist in TransmitReadingsBinding for all zone counts, because
 * the hidden zone views are still read and written.
 */
class TransmitReadingsActivity: BaseActivity() {

    lateinit var binding: TransmitReadingsBinding
    private lateinit var transmitReadingsViewModel: TransmitReadingsViewModel
    /**
     * Assigned only in the SUCCESS branch, so reading it before a successful load throws
     * UninitializedPropertyAccessException.
     */
    lateinit var transmitReadingsInfo: TransmitReadingsInfo
    /**
     * Passed on unchanged to ArchiveUploadsPhotosActivity.
     */
    lateinit var eic:String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TransmitReadingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar(getString(R.string.toolbar_title_transmin_readings), true)
        // The non-null assertion throws if the launching intent lacks the "a" extra; the same
        // applies to "eic" below.
        a = intent.getStringExtra("a")!!
        intent.getStringExtra("year")
        eic = intent.getStringExtra("eic")!!
        // ViewModelProvider scopes the view model to this activity, so it outlives configuration
        // changes.
        transmitReadingsViewModel = ViewModelProvider(this)[TransmitReadingsViewModel::class.java]
        // The observer is attached before the request is made; LiveData keeps the latest value and
        // delivers it once the activity is started.
        observeGetTransmitReadingsInfo()
        transmitReadingsViewModel.getTransmitReadingsInfo(a)
        observeSendTransmitReadingsData()
    }

    /**
     * Picks the action from the clicked view's id; any other id does nothing.
     */
    fun OnActionButtonClick(v: View){
        when(v.id){
            R.id.archive ->{
                val intent = Intent(this, ArchiveTransmitedReadingsActivity::class.java)
                intent.putExtra("a", a)
                // These extras are copied from the launching intent; "zones" falls back to 0 when
                // it is absent.
                intent.putExtra("year", getIntent().getStringExtra("year"))
                intent.putExtra("address", getIntent().getStringExtra("address"))
                intent.putExtra("zones", getIntent().getIntExtra("zones", 0))
                startActivity(intent)
            }

            R.id.archive_uploads_photos ->{
                val intent = Intent(this, ArchiveUploadsPhotosActivity::class.java)
                intent.putExtra("eic", eic)
                startActivity(intent)
            }

            R.id.send ->{
                // All four fields are read whatever the zone count, so hidden fields contribute
                // their current text; the values go out as raw strings with no checks here.
                val data = TransmitReadingsData(a = a, val1 = binding.currentZone1.text.toString(),
                    val2 = binding.currentZone2.text.toString(), val3 = binding.currentZone3.text.toString(), val_zag = binding.currentZoneZagal.text.toString())
                // The send result comes back through sendLiveData, handled in
                // observeSendTransmitReadingsData.
                transmitReadingsViewModel.sendTransmitReadingsData(Globals.convertToMap(data))
            }

            R.id.uploads_photos ->{
                val intent = Intent(this, TransmitReadingsPhotoSendActivity::class.java)
                intent.putExtra("a", a)
                intent.putExtra("zones", getIntent().getIntExtra("zones", 0))
                startActivity(intent)
            }
        }
    }

    private fun observeGetTransmitReadingsInfo() {
        transmitReadingsViewModel.transmitReadingsLiveData.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // The non-null assertion means a SUCCESS with null data crashes here.
                    transmitReadingsInfo = it.data!!
                    // 10^counterCapacity: bound for a reading with that many digits
                    val capacity = 10.0.pow(transmitReadingsInfo.counterCapacity.toDouble()).toInt()

                    // Each zone watcher gets the same capacity; for example, counterCapacity 5
                    // gives 100000. Kotlin's Double.toInt clamps, so a capacity of 10 or more
                    // yields Int.MAX_VALUE.
                    binding.currentZone1.addTextChangedListener(TransmitReadingsZone1Watcher(this, capacity))
                    binding.currentZone1.inputType = InputType.TYPE_CLASS_NUMBER

                    // When adding is not allowed, every visible input is locked and both the send
                    // and upload-photo buttons are dimmed and made non-clickable.
                    if(!transmitReadingsInfo.may_add.res.may_add){
                        binding.currentZone1.isEnabled = false
                        binding.currentZone1.isFocusable = false
                        binding.currentZone1.isCursorVisible = false
                        binding.currentZone1.keyListener = null
                        // 255 / 3.6 is 70.83, which truncates to alpha 70 of 255.
                        binding.currentZone1.background.alpha = (255 / 3.6).toInt()
                        binding.currentZone1.setTextColor(resources.getColor(R.color.orange_alpha))
                        binding.send.background.alpha = 50
                        binding.send.isClickable = false
                        binding.uploadsPhotos.background.alpha = 50
                        binding.uploadsPhotos.isClickable = false

                        // Zone 2 and the total field are locked only when they are shown, which is
                        // for two or more zones. Zone 3 is locked only for exactly three.
                        if(transmitReadingsInfo.zones.toInt() >= 2) {
                            binding.currentZone2.isEnabled = false
                            binding.currentZone2.isFocusable = false
                            binding.currentZone2.isCursorVisible = false
                            binding.currentZone2.keyListener = null
                            binding.currentZone2.background.alpha = (255 / 3.6).toInt()
                            binding.currentZone2.setTextColor(resources.getColor(R.color.blue_alpha))

                            binding.currentZoneZagal.isEnabled = false
                            binding.currentZoneZagal.isFocusable = false
                            binding.currentZoneZagal.isCursorVisible = false
                            binding.currentZoneZagal.keyListener = null
                            binding.currentZoneZagal.background.alpha = (255 / 3.6).toInt()
                            binding.currentZoneZagal.setTextColor(resources.getColor(R.color.zone_zagal_alpha))
                        }

                        if(transmitReadingsInfo.zones.toInt() == 3){
                            binding.currentZone3.isEnabled = false
                            binding.currentZone3.isFocusable = false
                            binding.currentZone3.isCursorVisible = false
                            binding.currentZone3.keyListener = null
                            binding.currentZone3.background.alpha = (255 / 3.6).toInt()
                            binding.currentZone3.setTextColor(resources.getColor(R.color.green_zone3_alpha))
                        }
                    }

                    binding.labelTransmittedReadingsInstruction.text = transmitReadingsInfo.nkre_message
                    binding.address.text = transmitReadingsInfo.main_dict2.address
                    binding.lastZone1.text = transmitReadingsInfo.main_dict2.poper_pokaz_z1.toString()
                    // The LengthFilter caps typed digits at counterCapacity, so the largest
                    // enterable value stays below capacity; for example, 5 digits allow at most
                    // 99999.
                    binding.currentZone1.setFilters(arrayOf<InputFilter>(LengthFilter(
                        transmitReadingsInfo.counterCapacity.toInt()
                    )))
                    // This is the single-zone default, which the zone blocks below overwrite.
                    binding.currentZone1.imeOptions = EditorInfo.IME_ACTION_DONE
                    binding.coefficientZone1.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                    binding.coefficientZone2.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                    binding.coefficientZone3.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

                    val list = mutableListOf<SizeAwareTextView>()
                    list.add(binding.coefficientZone1)
                    list.add(binding.coefficientZone2)
                    list.add(binding.coefficientZone3)

                    // One listener instance is shared by all three coefficient views, so it sees
                    // size changes from any of them.
                    val textSizeChangedListener = TransmitReadingsTextSizeListener(list)

                    for(textView in list){
                        textView.setOnTextSizeChangedListener(textSizeChangedListener)
                    }

                    // For three zones this block runs first and the next block then extends it.
                    if(transmitReadingsInfo.zones.toInt() >= 2) {
                        binding.coefficientZone1.visibility = View.VISIBLE
                        binding.coefficientZone2.visibility = View.VISIBLE

                        // The total row is shown only for multi-zone meters that have
                        // show_zagal_zone set.
                        if(transmitReadingsInfo.show_zagal_zone) {
                            binding.llLabelZoneZagal.visibility = View.VISIBLE
                        }

                        binding.currentZone2.addTextChangedListener(
                            TransmitReadingsZone2Watcher(
                                this, capacity
                            )
                        )
                        binding.currentZone2.inputType = InputType.TYPE_CLASS_NUMBER

                        binding.llLabelZone2.visibility = View.VISIBLE
                        binding.llCurrentZone2.visibility = View.VISIBLE
                        binding.currentZone2.setFilters(
                            arrayOf<InputFilter>(
                                LengthFilter(
                                    transmitReadingsInfo.counterCapacity.toInt()
                                )
                            )
                        )
                        binding.llLastZone2.visibility = View.VISIBLE
                        binding.lastZone2.text =
                            transmitReadingsInfo.main_dict2.poper_pokaz_z2.toString()

                        binding.llConsumptionZone2.visibility = View.VISIBLE

                        // These IME actions chain the keyboard from field to field. With three
                        // zones, the later block changes zone 2 from DONE to NEXT, so only zone 3
                        // ends with DONE.
                        binding.currentZone1.imeOptions = EditorInfo.IME_ACTION_NEXT
                        binding.currentZone2.imeOptions = EditorInfo.IME_ACTION_DONE

                        // Unlike the zone watchers, the total field's watcher gets no capacity.
                        binding.currentZoneZagal.addTextChangedListener(TransmitReadingsZagalZoneWatcher(this))
                        binding.currentZoneZagal.inputType = InputType.TYPE_CLASS_NUMBER
                    }
                    if(transmitReadingsInfo.zones.toInt() == 3) {
                        binding.coefficientZone1.visibility = View.VISIBLE
                        // The peak and half-peak labels are set only for three-zone meters. The
                        // two-zone case keeps the layout's own texts.
                        binding.coefficientZone1.setText(getString(R.string.label_peak))
                        binding.coefficientZone2.visibility = View.VISIBLE
                        binding.coefficientZone2.setText(getString(R.string.label_half_peak))
                        binding.coefficientZone3.visibility = View.VISIBLE

                        binding.currentZone3.addTextChangedListener(TransmitReadingsZone3Watcher(this, capacity))
                        binding.currentZone3.inputType = InputType.TYPE_CLASS_NUMBER

                        binding.llLabelZone3.visibility = View.VISIBLE
                        binding.llCurrentZone3.visibility = View.VISIBLE
                        binding.currentZone3.setFilters(arrayOf<InputFilter>(LengthFilter(
                            transmitReadingsInfo.counterCapacity.toInt())))
                        binding.llLastZone3.visibility = View.VISIBLE
                        binding.lastZone3.text = transmitReadingsInfo.main_dict2.poper_pokaz_z3.toString()
                        binding.llConsumptionZone3.visibility = View.VISIBLE

                        binding.currentZone1.imeOptions = EditorInfo.IME_ACTION_NEXT
                        binding.currentZone2.imeOptions = EditorInfo.IME_ACTION_NEXT
                        binding.currentZone3.imeOptions = EditorInfo.IME_ACTION_DONE

                    }

                    // Content is revealed only after every view is configured, so the partially
                    // set-up form is never visible.
                    binding.load.visibility = View.GONE
                    binding.scrollview.visibility = View.VISIBLE
                }
                Status.LOADING -> {
                    println("Loading...")
                    // The loader replaces the form while info is being fetched.
                    binding.load.visibility = View.VISIBLE
                    binding.scrollview.visibility = View.GONE
                }
                Status.ERROR -> {
                    // The non-null assertion requires the ERROR resource to carry an error object.
                    Toast.makeText(applicationContext, it.error!!.err, Toast.LENGTH_LONG).show()
                    binding.load.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Sums the zone fields for the given zone count; for zone 2 with "120" and "35" it writes
     * "155". Any count other than 2 or 3 writes "0". Because setText fires TextWatchers, the total
     * field's watcher runs after each update.
     */
    fun updateZagalZone(zone: Int){
        var sum = 0
        when(zone){
            3 ->{
                sum = Globals.toZeroOrInt(binding.currentZone1.text.toString()) +
                        Globals.toZeroOrInt(binding.currentZone2.text.toString()) +
                        Globals.toZeroOrInt(binding.currentZone3.text.toString())
            }
            2 ->{
                sum = Globals.toZeroOrInt(binding.currentZone1.text.toString()) +
                        Globals.toZeroOrInt(binding.currentZone2.text.toString())
            }
        }
        binding.currentZoneZagal.setText(sum.toString())
    }

    /**
     * The loading dialog comes from the base activity. LOADING shows it, and both SUCCESS and
     * ERROR dismiss it through a null-safe call in case no dialog was created.
     */
    private fun observeSendTransmitReadingsData() {
        transmitReadingsViewModel.sendLiveData.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    loadingDialog.dialog?.dismiss()
                    // The non-null assertion requires a SUCCESS reply to carry data, whose message
                    // is shown as a toast.
                    Toast.makeText(applicationContext, it.data!!.message, Toast.LENGTH_LONG).show()
                }

                Status.LOADING -> {
                    println("Loading...")
                    loadingDialog.show(this)
                }

                Status.ERROR -> {
                    loadingDialog.dialog?.dismiss()
                    // The form stays as entered after a failed send, so the user can retry with
                    // the same values.
                    Toast.makeText(applicationContext, it.error!!.err, Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
