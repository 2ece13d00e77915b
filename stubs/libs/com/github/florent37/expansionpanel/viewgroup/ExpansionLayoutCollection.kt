// Stand-in for ExpansionPanel's ExpansionLayoutCollection (library not served here): a set of ExpansionLayouts;
// with openOnlyOne, expanding one collapses the others.
package com.github.florent37.expansionpanel.viewgroup

import com.github.florent37.expansionpanel.ExpansionLayout

class ExpansionLayoutCollection {

    private val expansions = mutableListOf<ExpansionLayout>()
    private var openOnlyOne = false

    fun openOnlyOne(openOnlyOne: Boolean): ExpansionLayoutCollection {
        this.openOnlyOne = openOnlyOne
        return this
    }

    fun add(expansion: ExpansionLayout): ExpansionLayoutCollection {
        if (expansion in expansions) return this
        expansions.add(expansion)
        expansion.addListener { layout, expanded ->
            if (expanded && openOnlyOne) expansions.filter { it !== layout }.forEach { it.collapse(true) }
        }
        return this
    }
}
