/*
 * Wraps a list of appeals, each holding every field, the creation date included, as a string.
 */
package com.ixsarel.superbill.data.model

data class AppealsList(
    val res: List<Appeal>
) {
    data class Appeal(
        val status: String,
        val name_campain: String,
        val type_quest: String,
        val created: String, // date
        val text: String,
        val notes_close: String
    )
}
