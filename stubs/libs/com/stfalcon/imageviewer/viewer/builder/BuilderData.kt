// Stand-in for StfalconImageViewer's BuilderData (library not served here): what the Builder collects for the viewer.
package com.stfalcon.imageviewer.viewer.builder

import android.view.View
import android.widget.ImageView
import com.stfalcon.imageviewer.listeners.OnImageChangeListener
import com.stfalcon.imageviewer.loader.ImageLoader

class BuilderData<T>(val images: List<T>, val imageLoader: ImageLoader<T>) {
    var startPosition = 0
    var imageChangeListener: OnImageChangeListener? = null
    var transitionView: ImageView? = null
    var shouldStatusBarHide = true
    var overlayView: View? = null
}
