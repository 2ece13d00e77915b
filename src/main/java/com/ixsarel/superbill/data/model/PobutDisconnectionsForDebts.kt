/*
 * Immutable nested data classes hold one record and its list of field names; the record may carry
 * signature data with bill and act entries of one shared shape. There is no logic, so values only
 * pass through constructors and property reads.
 */
package com.ixsarel.superbill.data.model

/**
 * A single Item sits beside the field list, and nothing here ties those strings to Item's
 * properties.
 */
data class PobutDisconnectionsForDebts(
    val data: Item,
    val fields: List<String>
) {
    /**
     * sign_info is Item's only nullable member, so readers must handle its absence.
     */
    data class Item(
        val ID: String,
        val WARNNUMBER: String,
        val WARNDATE: String,
        val WARNSTATUS: String,
        val WARNSUMA: String,
        val PERIOD: String,
        val BORGSUMA: String,
        val DCDATE: String,
        val DCTIME: String,
        val DELIVEREDOK: String,
        val STATUSCODE: String,
        val DCSTATUS: String,
        val sign_info: SignInfo?
    ) {
        data class SignInfo(
            val bill: SignInfoItem,
            val act: SignInfoItem
        ) {
            /**
             * The two signers have matching property sets, except that only the second has a
             * sign2_sert_org value.
             */
            data class SignInfoItem(
                val id: Int,
                val fin_debet_id: Int,
                val status: Int,
                val file_name: String,
                val sign1_pib: String,
                val sign1_org: String,
                val sign1_edrpou: String,
                val sign1_position: String,
                val sign1_sert_number: String,
                val sign1_sert_stime: String,
                val sign1_sert_etime: String,
                val sign1_time: String,
                val sign2_pib: String,
                val sign2_org: String,
                val sign2_edrpou: String,
                val sign2_position: String,
                val sign2_sert_org: String,
                val sign2_sert_number: String,
                val sign2_sert_stime: String,
                val sign2_sert_etime: String,
                val sign2_time: String,
                val user_id: Int,
                val created_at: String,
                val updated_at: String
            )
        }
    }
}
