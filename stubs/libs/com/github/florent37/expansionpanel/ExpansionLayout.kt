// Stand-in for ExpansionPanel's ExpansionLayout (library not served here): a container shown when expanded and gone
// when collapsed (collapsed at first, no animation); the view just before it in the same parent is its header, and
// a tap on that header toggles it. Listeners hear every change.
package com.github.florent37.expansionpanel

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

class ExpansionLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    fun interface Listener {
        fun onExpansionChanged(expansionLayout: ExpansionLayout, expanded: Boolean)
    }

    private val listeners = mutableListOf<Listener>()

    var isExpanded = false
        private set

    init {
        visibility = GONE
    }

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun expand(animated: Boolean) = setExpanded(true)

    fun collapse(animated: Boolean) = setExpanded(false)

    fun toggle(animated: Boolean) = setExpanded(!isExpanded)

    private fun setExpanded(expanded: Boolean) {
        if (expanded == isExpanded) return
        isExpanded = expanded
        visibility = if (expanded) VISIBLE else GONE
        listeners.forEach { it.onExpansionChanged(this, expanded) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val parent = parent as? ViewGroup ?: return
        val index = parent.indexOfChild(this)
        if (index > 0) parent.getChildAt(index - 1).setOnClickListener { toggle(true) }
    }
}
