// Stand-in for ExpandableTextView (library not served here): the project uses it as a plain TextView (its screen
// opens the text itself by setting maxLines), so it is one, with the layout constructor.
package com.prongbang.eptv

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class ExpandableTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
