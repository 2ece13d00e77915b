/*
 * Fills consumptionZone3 while the current zone 3 reading is typed, then strips leading zeros from
 * that reading and asks the activity to recompute the total zone. Consumption is measured against
 * poper_pokaz_z3 from transmitReadingsInfo, wrapping past max when the new reading is lower than
 * the previous one.
 */
package com.ixsarel.superbill.view

import android.text.Editable
import android.text.TextWatcher

class TransmitReadingsZone3Watcher (
    private val activity: TransmitReadingsActivity,
    private val max: Int,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val binding = activity.binding
        // Empty text or exactly "0" gives 0. Otherwise, with previous 40 and current 45 the result
        // is 5; with max 1000, previous 995 and current 3 it is 1000 - 995 + 3 = 8.
        if (s!!.isNotEmpty() && s.toString() != "0") {
            // A reading below the previous one means the meter rolled over past max
            binding.consumptionZone3.setText(
                if (activity.transmitReadingsInfo.main_dict2.poper_pokaz_z3 > binding.currentZone3.text.toString().toInt())
                    (max - activity.transmitReadingsInfo.main_dict2.poper_pokaz_z3
                            + binding.currentZone3.text.toString().toInt()).toString()
                else
                    (binding.currentZone3.text.toString().toInt() - activity.transmitReadingsInfo.main_dict2.poper_pokaz_z3).toString()
            )
        } else {
            binding.consumptionZone3.setText("0")
        }
    }

    /**
     * Runs after onTextChanged; "0012" still parses to 12 there, so stripping does not change the
     * consumption shown.
     */
    override fun afterTextChanged(editable: Editable?) {
        val binding = activity.binding
        var reading = binding.currentZone3.text.toString()
        if (reading.length > 1 && reading.startsWith("0")) {
            while (reading.startsWith("0")) {
                reading = reading.drop(1)
            }
            binding.currentZone3.setText(reading)
            val pos = binding.currentZone3.text.length
            binding.currentZone3.setSelection(pos)
        }
        // Called on every edit with the zone count converted through toInt, so the total follows
        // each zone change.
        activity.updateZagalZone(activity.transmitReadingsInfo.zones.toInt())
    }
}
