// Stand-in for StfalconImageViewer's OnImageChangeListener (library not served here): told the newly shown position.
package com.stfalcon.imageviewer.listeners

fun interface OnImageChangeListener {
    fun onImageChange(position: Int)
}
