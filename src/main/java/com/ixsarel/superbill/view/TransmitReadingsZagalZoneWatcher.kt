package com.ixsarel.superbill.view

import android.text.Editable
import android.text.TextWatcher

class TransmitReadingsZagalZoneWatcher (
    private val activity: TransmitReadingsActivity,
) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        val binding = activity.binding
        var str = binding.currentZoneZagal.text.toString()
        if (str.length > 1 && str.startsWith("0")) {
            while (str.startsWith("0")) {
                str = str.drop(1)
            }
            binding.currentZoneZagal.setText(str)
            val pos = binding.currentZoneZagal.text.length
            binding.currentZoneZagal.setSelection(pos)
        }
    }
}
