/*
 * Strips leading zeros from the currentZoneZagal field after each edit and moves the cursor to the
 * end.
 */
package com.ixsarel.superbill.view

import android.text.Editable
import android.text.TextWatcher

class TransmitReadingsZagalZoneWatcher (
    private val activity: TransmitReadingsActivity,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        val binding = activity.binding
        var reading = binding.currentZoneZagal.text.toString()
        // A lone "0" is left as it is; "007" becomes "7", while "00" loses every zero and the
        // field becomes empty.
        if (reading.length > 1 && reading.startsWith("0")) {
            while (reading.startsWith("0")) {
                reading = reading.drop(1)
            }
            // The new text has no leading zero, so a repeated pass through this method changes
            // nothing.
            binding.currentZoneZagal.setText(reading)
            val pos = binding.currentZoneZagal.text.length
            binding.currentZoneZagal.setSelection(pos)
        }
    }
}
