/*
 * Holds a list of account items plus one optional disconnection-warning entry, which stays
 * reassignable after construction while the list is fixed.
 */
package com.ixsarel.superbill.data.model

data class LegalShortList(
    val lst_ls: List<Item>,
    var dict_disc: WarningDisconnectionForDebt?
) {
    /**
     * Every field is a non-null String, so each value must be supplied as text.
     */
    data class Item(
        val a: String,
        val calc_day: String,
        val cust_name: String,
        val edrpou: String,
        val paymentType: String,
        val contract_sd: String,
        val ls: String,
        val address: String,
        val addressf: String,
        val osr_id: String,
        val enera_id: String
    )
}
