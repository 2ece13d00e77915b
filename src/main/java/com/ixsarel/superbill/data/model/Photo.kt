package com.ixsarel.superbill.data.model

/**
 * A meter photo in the viewer: file name on the server, whether it is shown rotated, whether it
 * has loaded.
 */
class Photo(val url: String) {
    var rotate: Boolean = false
    var loaded: Boolean = false
    val isLoaded: Boolean
        get() = loaded
}
