package com.ixsarel.superbill.data.model

/**
 * A new appeal, sent as form fields.
 */
data class AppealsAdd(
    val a: String,
    val text: String,
    val typeId: String,
    val phone: String
)
