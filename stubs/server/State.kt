/*
 * Stand-in for the cabinet's API server: the state it keeps (users, household accounts, legal
 * contracts and the catalogues), read from /seed.json. Every class has defaults for all its
 * fields, so Gson fills only what the seed names. Sums are kept in kopecks.
 */
package com.ixsarel.superbill.stubserver

import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class User(
    var login: String = "", var password: String = "", var phone: String = "",
    var name: String = "", var surname: String = "", var user_id: Int = 0, var show_table: Int = 1,
    var activated: Boolean = false, var legal_activated: Boolean = true, var button_appeals: String = "",
    var accounts: MutableList<String> = mutableListOf(), var legal: MutableList<String> = mutableListOf(),
    var tokens: MutableList<String> = mutableListOf(),
    /** Pending codes: activation or recovery of the login, and activation of the legal access. */
    var code: String? = null, var legal_code: String? = null
)

/** A meter reading, one value per zone. */
class Reading(var date: String = "", var values: List<Int> = listOf(), var from_where: String = "")

class Accrual(var period: String = "", var potr: List<Int> = listOf(), var sum: Long = 0)

class Payment(var date: String = "", var sum: Long = 0, var from_pay: String = "")

/**
 * Seeded monthly history: readings on the 1st of each of the last `months` months, each month's
 * accrual paid in the next one except the last `unpaid`, the last payment `overpay` kopecks more.
 */
class History(var months: Int = 0, var start: List<Int> = listOf(), var monthly: List<Int> = listOf(),
              var unpaid: Int = 0, var overpay: Long = 0)

/** Outage hours from the server's start: current while from_h <= 0 < from_h + hours, planned after. */
class Shutdown(var from_h: Int = 0, var hours: Int = 0, var typeid: String = "")

class Warning(
    var id: String = "", var number: String = "", var days_ago: Int = 0, var dc_in_days: Int = 0,
    var status: String = "", var sum: Long = 0, var period: String = "", var read_on: String? = null
)

class Appeal(var created: String = "", var type: String = "", var text: String = "", var phone: String = "",
             var status: String = "", var notes_close: String = "")

class PhotoSet(var created_on: String = "", var files: List<String?> = listOf())

/** A PDF notice waiting for the customer to acknowledge it. */
class Pdf(var pdf_id: String = "", var title: String = "", var desc: String = "")

class Account(
    var a: String = "", var ls: String = "", var eic: String = "", var fio: String = "", var address: String = "",
    var region_id: Int = 0, var provider_id: Int = 0, var osr_id: Int = 0,
    var zones: Int = 1, var capacity: Int = 6, var counter_type: String = "", var counter_sn: String = "",
    var contract_date: String = "", var inn: String = "", var apow: String = "", var rpcode: String = "",
    var cherga: String = "", var tariffs: List<Long> = listOf(),
    var history: History? = null,
    var readings: MutableList<Reading> = mutableListOf(), var accruals: MutableList<Accrual> = mutableListOf(),
    var payments: MutableList<Payment> = mutableListOf(), var processing: MutableList<Payment> = mutableListOf(),
    var pdf: Pdf? = null,
    var epremiya_status: Int = 0, var epremiya_sum: String = "0",
    var email_invoice_on: Boolean = false, var sms_on: Boolean = false, var viber_on: Boolean = false,
    var telegram_on: Boolean = false, var invoice_print: String = "1", var type_invoice_real_id: Int? = null,
    var auto_pay_day: String? = null, var auto_pay_log: MutableList<Payment> = mutableListOf(),
    var warnings: MutableList<Warning> = mutableListOf(), var shutdowns: List<Shutdown> = listOf(),
    var photos: MutableList<PhotoSet> = mutableListOf(), var appeals: MutableList<Appeal> = mutableListOf()
)

class LegalAccrual(var number: String = "", var period: String = "", var kwt: Int = 0, var tariff: String = "",
                   var paid: Long = 0, var sign_status: Int = 0)

class LegalWarning(
    var id: String = "", var number: String = "", var status: String = "", var period_borg: String = "",
    var borg: Long = 0, var dc_in_days: Int = 0, var sent_days_ago: Int = 0, var sign_status: Int = 0,
    var info: String = "", var read_on: String? = null, var read_days_ago: Int? = null
)

/** A reading saved for a metering point: in_sap once the operator has taken it. */
class LegalReading(var value: String = "", var razn: String = "", var in_sap: Boolean = false)

class Contract(
    var a: String = "", var ls: String = "", var cust_code: String = "", var calc_day: String = "",
    var contract_num: String = "", var cust_name: String = "", var edrpou: String = "", var paymentType: String = "",
    var contract_sd: String = "", var address: String = "", var addressf: String = "", var type_yrik: Int = 1,
    var osr_id: String = "", var enera_id: String = "", var provider_list_id: Int = 0, var region_id: Int = 0,
    var payers_code: String = "", var sap_enera_id: String = "", var enera_id_kyev: String = "",
    /** Metering points as the app reads them (TyPokazu.Ty fields), keyed by their code. */
    var points: MutableList<JsonObject> = mutableListOf(), var replaced: List<String> = listOf(),
    var saved: MutableMap<String, LegalReading> = mutableMapOf(),
    var accruals: List<LegalAccrual> = listOf(), var warnings: MutableList<LegalWarning> = mutableListOf(),
    var shutdowns: List<Shutdown> = listOf()
)

class Named(var id: Int = 0, var name: String = "")

/** Hours of outage for a queue, as [from, to) pairs, today and tomorrow; picture: published as the picture only. */
class Queue(var today: List<List<Int>> = listOf(), var tomorrow: List<List<Int>>? = null, var picture: Boolean = false)

class Seed(
    var users: List<User> = listOf(), var accounts: List<Account> = listOf(), var contracts: List<Contract> = listOf(),
    var regions: List<Named> = listOf(), var providers: List<Named> = listOf(), var distributions: List<Named> = listOf(),
    var invoice_types: List<Named> = listOf(), var appeal_types: List<Named> = listOf(),
    var outage_file: String = "", var outage_text: String = "", var queues: Map<String, Queue> = mapOf()
)

val DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
val DATE_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")
val MONTH: DateTimeFormatter = DateTimeFormatter.ofPattern("MM.yyyy")

fun today(): String = LocalDate.now().format(DATE)
fun now(): String = LocalDateTime.now().format(DATE_TIME)
fun money(kop: Long) = "%s%d.%02d".format(if (kop < 0) "-" else "", Math.abs(kop) / 100, Math.abs(kop) % 100)

/** Parses "123.45" or "123,45" into kopecks; null when it is not a sum. */
fun kopecks(text: String): Long? =
    text.trim().replace(',', '.').toBigDecimalOrNull()?.movePointRight(2)?.toLong()

/** Fills an account's readings, accruals and payments from its seeded monthly history. */
fun Account.unfold() {
    val h = history ?: return
    val first = LocalDate.now().withDayOfMonth(1)
    for (i in 0 until h.months) {
        val day = first.minusMonths((h.months - i).toLong())
        // a little unevenness from month to month
        val values = h.start.indices.map { z -> h.start[z] + i * h.monthly[z] + (i * 37 + z * 11) % 23 }
        readings.add(Reading(day.format(DATE), values, if (i % 3 == 2) "Контролер" else "Кабінет споживача"))
        if (i == 0) continue
        val potr = values.indices.map { z -> values[z] - readings[i - 1].values[z] }
        val sum = potr.indices.sumOf { z -> potr[z] * tariffs[z] }
        accruals.add(Accrual(day.minusMonths(1).format(MONTH), potr, sum))
        if (i < h.months - h.unpaid) payments.add(Payment(day.plusDays(14).format(DATE),
            sum + if (i == h.months - h.unpaid - 1) h.overpay else 0, if (i % 2 == 0) "Онлайн-оплата" else "Каса банку"))
    }
    history = null
}
