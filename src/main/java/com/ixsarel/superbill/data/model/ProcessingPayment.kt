package com.ixsarel.superbill.data.model

/**
 * Sum of payments still being processed.
 */
data class ProcessingPayment(
    val borg_with_ep: String
)
