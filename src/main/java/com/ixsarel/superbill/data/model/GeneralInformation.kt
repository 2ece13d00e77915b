/*
 * Holds one account's general information as a mutable data class, with nested data classes for
 * invoice types, the bonus block, a PDF result, shutdown records and per-account user settings.
 * Nearly every scalar field is a String, so any parsing of dates or amounts happens outside these
 * types. Because all properties are var, equals and hashCode can change after an instance goes
 * into a hash-based collection.
 */
package com.ixsarel.superbill.data.model

/**
 * Only lst_cherga is nullable among the top-level fields; no property has a default, so every one
 * must be supplied at construction.
 */
data class GeneralInformation(
    var potr1: String,
    var potr2: String,
    var potr3: String,
    var counterCapacity: String,
    var inn: String,
    var borg: String,
    var perep: String,
    var check_pdf_temp: Pdf,
    var lastMeasure: String,
    var disconnects: Disconnects,
    var contractDate: String,
    var counterType: String,
    var lastMeasureDate: String,
    var date_last_pay: String,
    var lastMeasureN: String,
    var apow: String,
    var fio: String,
    var counterSN: String,
    var accountNumber: String,
    var user_ls_info:UserLsInfo,
    var ondate: String,
    var last_pay: String,
    var address: String,
    var counterZonCnt: String,
    var lastMeasureP: String,
    var lastMeasureS: String,
    var eic: String,
    var rpcode: String,
    var pok1: String,
    var pok2: String,
    var pok3: String,
    var lastMeasureD: String,
    var borg_with_ep: String,
    var lst_type_invoice:List<InvoiceType>,
    var e_premiya:EBonus,
    var lst_cherga: List<String>?,
    var cherga: String
) {
    /**
     * Overrides DataInfo's id and name, so an invoice type can be passed wherever a DataInfo is
     * expected.
     */
    data class InvoiceType(
        override val id: Int,
        override val name: String
    ) : DataInfo

    /**
     * sum alone has a default: if it is omitted it becomes "0.00", but because it is nullable an
     * explicit null stays null.
     */
    data class EBonus(
        var status: Int,
        var text: String,
        var pib:String,
        var ipn:String,
        var text_agrie:String,
        var text_main:String,
        var dop_url:String,
        var sum:String? = "0.00"
    )

    /**
     * res is nullable, so callers must handle an absent PDF result.
     */
    data class Pdf(
        var res: Res?
    ) {
        data class Res(
            var desc: String,
            var pdf_id: String,
            var ls: String,
            var title: String,
            var err: String
        )
    }

    data class Shutdown(
        var end_fact: String,
        var typeid: String,
        var acc_begin: String,
        var accend_plan: String,
        var eic: String,
        var address: String
    )

    /**
     * type_invoice_real_id is the only nullable field here, and the notification switches are
     * Booleans.
     */
    data class UserLsInfo(
        var id: String,
        var user_id: String,
        var region_id: String,
        var email_invoice_on: Boolean,
        var sms_on: Boolean,
        var invoice_print: String,
        var viber_on: Boolean,
        var telegram_on: Boolean,
        var enera_ls: Boolean,
        var hc_id_provider: Int,
        var hc_id_osr: Int,
        var type_invoice_real_id: Int?
    )
}
