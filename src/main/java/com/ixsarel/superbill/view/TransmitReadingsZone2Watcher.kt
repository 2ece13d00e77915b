package com.ixsarel.superbill.view

import android.text.Editable
import android.text.TextWatcher

class TransmitReadingsZone2Watcher (
    private val activity: TransmitReadingsActivity,
    private val max: Int,
) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        val binding = activity.binding
        if (p0!!.isNotEmpty() && p0.toString() != "0") {
            // A reading below the previous one means the meter rolled over past max
            binding.consumptionZone2.setText(
                if (activity.transmitReadingsInfo.main_dict2.poper_pokaz_z2 > binding.currentZone2.text.toString().toInt())
                    (max - activity.transmitReadingsInfo.main_dict2.poper_pokaz_z2
                            + binding.currentZone2.text.toString().toInt()).toString()
                else
                    (binding.currentZone2.text.toString().toInt() - activity.transmitReadingsInfo.main_dict2.poper_pokaz_z2).toString()
            )
        } else {
            binding.consumptionZone2.setText("0")
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        val binding = activity.binding
        var str = binding.currentZone2.text.toString()
        if (str.length > 1 && str.startsWith("0")) {
            while (str.startsWith("0")) {
                str = str.drop(1)
            }
            binding.currentZone2.setText(str)
            val pos = binding.currentZone2.text.length
            binding.currentZone2.setSelection(pos)
        }
        activity.updateZagalZone(activity.transmitReadingsInfo.zones.toInt())
    }
}
