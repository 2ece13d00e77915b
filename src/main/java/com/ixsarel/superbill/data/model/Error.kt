/*
 * Holds an error reply's message and two optional flags, which stay null when not set.
 */
package com.ixsarel.superbill.data.model

import com.google.gson.annotations.SerializedName

data class Error(@SerializedName("err")
                 val err: String?,
                 val telefon: Boolean? = null,
                 val need_code_activation: Boolean? = null)
