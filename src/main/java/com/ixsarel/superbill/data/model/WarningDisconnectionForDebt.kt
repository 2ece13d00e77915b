/*
 * Pairs a warning id string with its info text.
 */
package com.ixsarel.superbill.data.model

data class WarningDisconnectionForDebt(
    val warning_id: String,
    val info: String
)
