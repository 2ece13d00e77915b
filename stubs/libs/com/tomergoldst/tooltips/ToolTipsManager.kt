// Stand-in for the Tooltips library's ToolTipsManager (library served only pre-AndroidX, without dismissAll): shows
// a tooltip as a small rounded TextView added to its root view, centred above its anchor (the one position used),
// and removes them again.
package com.tomergoldst.tooltips

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

class ToolTipsManager {

    private val shown = mutableListOf<View>()

    fun show(toolTip: ToolTip): View {
        val density = toolTip.context.resources.displayMetrics.density
        val view = TextView(toolTip.context).apply {
            text = toolTip.message
            setTextColor(Color.WHITE)
            toolTip.typeface?.let { typeface = it }
            val padding = (8 * density).toInt()
            setPadding(padding, padding, padding, padding)
            background = GradientDrawable().apply {
                setColor(toolTip.backgroundColor)
                cornerRadius = 6 * density
            }
        }
        val root = toolTip.rootView
        root.addView(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            val anchor = Rect()
            toolTip.anchorView.getDrawingRect(anchor)
            root.offsetDescendantRectToMyCoords(toolTip.anchorView, anchor)
            val left = (anchor.centerX() - v.width / 2).coerceIn(0, maxOf(0, root.width - v.width))
            v.translationX = (left - v.left).toFloat()
            v.translationY = (anchor.top - v.height - v.top).toFloat()
        }
        shown.add(view)
        return view
    }

    fun isVisible(view: View?): Boolean = view != null && view in shown

    fun dismissAll() {
        shown.forEach { (it.parent as? ViewGroup)?.removeView(it) }
        shown.clear()
    }
}
