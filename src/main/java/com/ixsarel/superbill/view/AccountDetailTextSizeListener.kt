/*
 * Keeps a group of SizeAwareTextView widgets at one text size by copying the size that any member
 * reports onto the rest of the group.
 */
package com.ixsarel.superbill.view

import android.util.TypedValue

class AccountDetailTextSizeListener internal constructor(private val textViewList: List<SizeAwareTextView>) : SizeAwareTextView.OnTextSizeChangedListener {

    override fun onTextSizeChanged(textView: SizeAwareTextView?, textSize: Float) {
        // Each other view whose size differs from the sender's is given the reported size,
        // truncated to whole pixels, as its only uniform autosize preset.
        textViewList.forEach { otherTextView ->
            if (otherTextView != textView && otherTextView.textSize != textView!!.textSize) otherTextView.setAutoSizeTextTypeUniformWithPresetSizes(intArrayOf(textSize.toInt()), TypedValue.COMPLEX_UNIT_PX)
        }
    }

}
