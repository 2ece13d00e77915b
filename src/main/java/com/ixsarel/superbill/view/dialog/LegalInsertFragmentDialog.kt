/*
 * Hosts a meter-reading entry as a DialogFragment. getInstance packs the metering point and its
 * list position into the arguments, and onCreateView reads them back to fill the labels and
 * prefill earlier input. A TextWatcher recomputes the consumption through consumption on every
 * edit. Save recomputes it from the final text and passes it, with the position and reading, to
 * the hosting activity, which must be a ListTY.
 */
package com.ixsarel.superbill.view.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.ixsarel.superbill.data.model.TyPokazu
import com.ixsarel.superbill.databinding.FragmentLegalInsertBinding
import com.ixsarel.superbill.view.ListTY

/**
 * Entry of a reading for one metering point: shows its last actual and calculated readings and the
 * coefficient, counts the consumption while the reading is typed, and on save hands the reading
 * and consumption back to ListTY.updateTYafterInsert.
 */
class LegalInsertFragmentDialog : DialogFragment() {

    companion object {
        /**
         * Passes the values through arguments, not constructor parameters, so a fragment the
         * system recreates gets the same ty and position back.
         */
        fun getInstance(ty: TyPokazu.Ty, position: Int): LegalInsertFragmentDialog {
            return LegalInsertFragmentDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("ty", ty)
                    putInt("position", position)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentLegalInsertBinding.inflate(inflater, container, false)
        @Suppress("DEPRECATION")
        val ty = requireArguments().getParcelable<TyPokazu.Ty>("ty")!!
        // getInt returns 0 when "position" is absent.
        val position = requireArguments().getInt("position")

        binding.ads.text = ty.name
        binding.date.text = ty.currMeasureDate
        binding.actualMeterReading.text = ty.currMeasureValue
        binding.calculatedMeterReadingDate.text = ty.billMeasureDate
        binding.calculatedMeterReading.text = ty.billMeasureValue
        binding.calculatedCoefficient.text = ty.currMeasureTransCoeff
        // Prefills any reading and consumption already entered for this point, so reopening the
        // dialog shows the earlier input; null becomes empty text.
        binding.currentMeterReadings.setText(ty.value ?: "")
        binding.consumption.text = ty.razn ?: ""

        binding.currentMeterReadings.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit. A null Editable becomes "null", which fails to parse, so
                // the consumption goes blank, as it does for empty or partial input such as ",".
                binding.consumption.text = consumption(ty, s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.insertMetersCancelButton.setOnClickListener { dismiss() }
        binding.insertMetersSaveButton.setOnClickListener {
            val value = binding.currentMeterReadings.text.toString()
            // Only emptiness is checked here. A non-numeric value is still passed on, with an
            // empty consumption.
            if (value.isEmpty()) {
                Toast.makeText(requireContext(), "Введіть показник", Toast.LENGTH_LONG).show()
            } else {
                (requireActivity() as ListTY).updateTYafterInsert(position, consumption(ty, value), value)
                dismiss()
            }
        }
        return binding.root
    }

    /**
     * (reading - last actual reading) * coefficient; empty when a number is missing.
     */
    private fun consumption(ty: TyPokazu.Ty, value: String): String {
        // Commas are turned into points so a decimal comma parses. Any field that does not parse
        // returns "" before any arithmetic.
        val current = value.replace(',', '.').toBigDecimalOrNull() ?: return ""
        val previous = ty.currMeasureValue.replace(',', '.').toBigDecimalOrNull() ?: return ""
        val coefficient = ty.currMeasureTransCoeff.replace(',', '.').toBigDecimalOrNull() ?: return ""
        // Example: value "1250,5", last reading "1200" and coefficient "30" give 50.5 * 30 =
        // 1515.0, printed as "1515". For 1250, the result 1500 strips to 15E+2, and toPlainString
        // turns it back into "1500". A reading below the last one gives a negative consumption.
        return ((current - previous) * coefficient).stripTrailingZeros().toPlainString()
    }
}
