// Stand-in for MultiStateSwitch's StateListener (library not served here): told the position and state a tap selected.
package com.davidmiguel.multistateswitch

fun interface StateListener {
    fun onStateSelected(stateIndex: Int, state: State)
}
