/*
 * Wraps one forwardUrl string, with data-class equality and copy.
 */
package com.ixsarel.superbill.data.model

data class PayUrl(
    val forwardUrl: String
)
