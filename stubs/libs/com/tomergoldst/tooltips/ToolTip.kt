// Stand-in for the Tooltips library's ToolTip (library served only pre-AndroidX, without setTypeface): a message to
// show next to an anchor view inside a root view, with its background colour and typeface.
package com.tomergoldst.tooltips

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup

class ToolTip private constructor(builder: Builder) {

    val context: Context = builder.context
    val anchorView: View = builder.anchorView
    val rootView: ViewGroup = builder.rootView
    val message: String = builder.message
    val position: Int = builder.position
    val backgroundColor: Int = builder.backgroundColor
    val typeface: Typeface? = builder.typeface

    class Builder(
        val context: Context,
        val anchorView: View,
        val rootView: ViewGroup,
        val message: String,
        val position: Int
    ) {
        var backgroundColor = Color.DKGRAY
            private set
        var typeface: Typeface? = null
            private set

        fun setBackgroundColor(color: Int) = apply { backgroundColor = color }

        fun setTypeface(typeface: Typeface) = apply { this.typeface = typeface }

        fun build() = ToolTip(this)
    }

    companion object {
        const val POSITION_ABOVE = 0
    }
}
