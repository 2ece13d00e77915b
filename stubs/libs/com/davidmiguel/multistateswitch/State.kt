// Stand-in for MultiStateSwitch's State (library not served here): one state's text.
package com.davidmiguel.multistateswitch

class State(val text: String)
