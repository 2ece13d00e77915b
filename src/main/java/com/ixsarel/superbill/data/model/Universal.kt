/*
 * Carries the shared reply body that Wrapper reads under any of its response keys.
 */
package com.ixsarel.superbill.data.model

data class Universal(
    var message: String? = null,
    val confirmation: String,
    val show_table: Int,
    val need_code_activation: Boolean,
    val user_id: Int,
    val phone: String? = null,
    val button_appeals: String? = null
)
