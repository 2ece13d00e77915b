package com.ixsarel.superbill.view

import android.util.TypedValue

class TransmitReadingsTextSizeListener(private val textViewList: List<SizeAwareTextView>) : SizeAwareTextView.OnTextSizeChangedListener {
    // Keeps all other views in the list at the same text size as the one that changed
    override fun onTextSizeChanged(view: SizeAwareTextView?, textSize: Float) {
        for (currentView in textViewList) {
            if (currentView != view && currentView.textSize != view!!.textSize) {
                currentView.setAutoSizeTextTypeUniformWithPresetSizes(intArrayOf(textSize.toInt()), TypedValue.COMPLEX_UNIT_PX)
            }
        }
    }
}
