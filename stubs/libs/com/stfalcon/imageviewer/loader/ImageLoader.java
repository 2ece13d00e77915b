// Stand-in for StfalconImageViewer's ImageLoader (library not served here): puts one image into the viewer's view.
// Java, so that a Kotlin lambda (ImageView, T) -> Unit converts to it.
package com.stfalcon.imageviewer.loader;

import android.widget.ImageView;

public interface ImageLoader<T> {
    void loadImage(ImageView imageView, T image);
}
