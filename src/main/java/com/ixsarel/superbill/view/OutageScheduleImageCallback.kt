/*
 * Picasso load callback that ignores both success and failure.
 */
package com.ixsarel.superbill.view

import com.squareup.picasso.Callback

class OutageScheduleImageCallback internal constructor() : Callback {
    override fun onSuccess() {}
    override fun onError(e: Exception?) {}
}
