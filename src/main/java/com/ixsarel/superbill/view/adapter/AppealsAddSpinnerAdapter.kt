/*
 * Declares AppealsAddSpinnerAdapter, an internal class built from a PowerSpinnerView.
 */
package com.ixsarel.superbill.view.adapter

import com.skydoves.powerspinner.PowerSpinnerView

@Suppress("NAME_SHADOWING")
internal class AppealsAddSpinnerAdapter(powerSpinnerView: PowerSpinnerView)
