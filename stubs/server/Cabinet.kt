/*
 * Stand-in for the cabinet's API server: what each path answers, computed from the state it
 * keeps. Codes that the cabinet would send by SMS are written to stdout. Callers hold the lock
 * (the Cabinet object) around call().
 */
package com.ixsarel.superbill.stubserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.InputStreamReader
import java.math.BigDecimal
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import kotlin.random.Random

class Cabinet {
    var baseUrl = ""
    /**
     * State starts from the bundled seed.json, and every change made through call() stays only in
     * this object's maps: registrations, readings, payments and photos are lost when the process
     * ends, unlike the real cabinet server, which keeps them.
     */
    private val seed: Seed = InputStreamReader(Cabinet::class.java.getResourceAsStream("/seed.json")!!, Charsets.UTF_8)
        .use { Gson().fromJson(it, Seed::class.java) }
    private val users = LinkedHashMap(seed.users.associateBy { it.login })
    val accounts = seed.accounts.onEach { it.unfold() }.associateBy { it.a }
    private val contracts = seed.contracts.associateBy { it.a }.onEach { (_, c) ->
        c.warnings.forEach { w -> w.read_days_ago?.let { w.read_on = LocalDate.now().minusDays(it.toLong()).format(DATE) } }
    }
    /** The last code sent by SMS for each login. */
    val sms = HashMap<String, String>()
    /** Uploaded meter photos by file name. */
    val photoFiles = HashMap<String, ByteArray>()
    private class Order(val a: String, val sum: Long, val day: String?)
    private val orders = HashMap<String, Order>()
    private var nextUserId = (seed.users.maxOfOrNull { it.user_id } ?: 0) + 1
    private val started = LocalDateTime.now().withMinute(0).withSecond(0).withNano(0)

    fun user(login: String) = users[login]

    /** An uploaded photo, or the outage schedule's picture shipped beside seed.json; null for other names. */
    fun download(name: String): ByteArray? = photoFiles[name]
        ?: if (name == seed.outage_file) Cabinet::class.java.getResourceAsStream("/$name")?.use { it.readBytes() } else null

    fun call(name: String, r: Req): Any? = when (name) {
        "api_main/login_api.json" -> login(r)
        "api_main/registr_api.json" -> registration(r)
        "api_main/request_active_code_api.json" -> recoveryRequest(r)
        "api_main/active_telefone_code_api.json" -> activationOrRecovery(r)
        "api_main/get_user_disconnections_image_api.json" -> outageSchedule(r)
        "api_main_reg/add_new_mobile_token_api.json" -> sendToken(r)
        "api_main_reg/short_list_ls_api.json" -> shortList(r)
        "api_main_reg/form_region_add_ls_api.json" ->
            ok(mapOf("regions" to seed.regions, "providers" to seed.providers, "distributions" to seed.distributions))
        "api_main_reg/add_new_ls_cab_reg_api.json" -> add(r)
        "api_main_reg/delete_ls_api.json" -> account(r) { r.user!!.accounts.remove(it.a); message("Особовий рахунок ${it.ls} видалено") }
        "api_main_reg/all_details_ls_api.json" -> account(r) { ok(details(it, r.user!!)) }
        "api_main_reg/show_disconnections_all_api.json" -> allDisconnects(r)
        "api_main_reg/check_before_insert_api.json" -> account(r) { ok(transmitInfo(it)) }
        "api_main_reg/insert_pokasu_pobut_api.json" -> account(r) { sendReadings(it, r) }
        "api_main_reg/send_for_razrah_pokazu_api.json" -> account(r) { archiveReadings(it, r["year_pokazu"]) }
        "api_main_reg/upload_foto_pobut_pokazu_api.json" -> account(r) { uploadPhotos(it, r) }
        "api_main_reg/show_last_foto_pobut_pokazu_api.json" -> photos(r)
        "api_main_reg/pay_nach_pobut_api.json" -> account(r) { accrualsAndPayments(it, r["year"]) }
        "api_main_reg/check_borg_info_user_api.json" -> account(r) { ok(paymentInfo(it)) }
        "api_main_reg/easy_pay_borg_api.json" -> account(r) { payUrl(it, r) }
        "api_main_reg/create_auto_pay_url_user_api.json" -> account(r) { createAutoPayment(it, r) }
        "api_main_reg/delete_auto_pay_token_user_api.json" -> account(r) {
            if (it.auto_pay_day == null) err("Автоплатіж не підключено")
            else { it.auto_pay_day = null; message("Автоплатіж скасовано") }
        }
        "api_main_reg/get_disconnections_warnperson_borg_api.json" -> account(r) { householdWarning(it) }
        "api_main_reg/check_user_disconnections_warnperson_borg_api.json" -> account(r) { acc ->
            acc.warnings.filter { it.read_on == null }.forEach { it.read_on = today() }
            message("Попередження позначено як прочитане")
        }
        "api_main_reg/update_pdf_temp_api.json" -> account(r) {
            if (it.pdf == null || it.pdf!!.pdf_id != r["pdf_id"]) err("Сповіщення не знайдено")
            else { it.pdf = null; message("Ознайомлення зі сповіщенням збережено") }
        }
        "api_main_reg/save_user_settings_api.json" -> account(r) { saveSettings(it, r) }
        "api_main_reg/request_questions_all_api.json" -> ok(mapOf("res" to seed.appeal_types))
        "api_main_reg/save_request_all_api.json" -> account(r) { sendAppeal(it, r) }
        "api_main_reg/show_all_request_api.json" -> account(r) { acc -> ok(mapOf("res" to acc.appeals.reversed().map {
            mapOf("status" to it.status, "name_campain" to "Звернення з мобільного застосунку", "type_quest" to it.type,
                "created" to it.created, "text" to it.text, "notes_close" to it.notes_close)
        })) }
        "epremiya" -> account(r) {
            if (it.epremiya_status == 1) err("Особовий рахунок уже зареєстровано в програмі")
            else { it.epremiya_status = 1; message("Дані передано, рахунок зареєстровано в програмі") }
        }
        "api_main_legal_reg/short_list_legal_ls_api.json" -> legalList(r)
        "api_main_legal_reg/check_code_activation_api.json" -> legalActivation(r)
        "api_main_legal_reg/main_info_legal_ls_api.json" -> contract(r) { ok(legalInfo(it)) }
        "api_main_legal_reg/show_ty_pokazy_osr_legal_api.json" -> contract(r) { ok(points(it)) }
        "api_main_legal_reg/send_pokazy_legal_api.json" -> contract(r) { sendLegalReadings(it, r["data_main"]) }
        "api_main_legal_reg/show_payment_history_data_enera_api.json" -> contract(r) { legalAccruals(it) }
        "api_main_legal_reg/show_warning_disconnections_post_data_api.json", "api_main_legal_reg/_.json" ->
            contract(r) { legalWarnings(it) }
        "api_main_legal_reg/contract_update_warning_post_data_api.json" -> {
            val w = r.user!!.legal.mapNotNull { contracts[it] }.flatMap { it.warnings }.firstOrNull { it.id == r["warning_id"] }
            if (w == null) err("Попередження не знайдено") else { w.read_on = today(); message("Попередження позначено як прочитане") }
        }
        else -> null
    }

    // ---- log in, registration, codes

    private fun sendCode(u: User, legal: Boolean = false): String {
        val code = "%04d".format(Random.nextInt(10000))
        if (legal) u.legal_code = code else u.code = code
        sms[u.login] = code
        println("[stand-in server] SMS на ${u.phone} (${u.login}): код $code")
        return code
    }

    private fun login(r: Req): Any {
        val u = users[r["login_name"].trim()] ?: return err("Користувача з таким логіном не знайдено")
        if (u.password != r["pass_name"]) return err("Невірний пароль")
        if (!u.activated) {
            sendCode(u)
            return err("Обліковий запис не активовано. Введіть код, надісланий на номер ${u.phone}",
                "need_code_activation" to true, "telefon" to true)
        }
        r.login = u
        return ok(mapOf("confirmation" to "1", "show_table" to u.show_table, "need_code_activation" to false,
            "user_id" to u.user_id, "phone" to u.phone, "button_appeals" to u.button_appeals))
    }

    private fun registration(r: Req): Any {
        val login = r["login_name"].trim()
        if (login.isEmpty() || r["pass_name"].isEmpty() || r["telefon"].isBlank() || r["name"].isBlank() || r["surname"].isBlank())
            return err("Заповніть усі поля")
        if (r["pass_name"] != r["pass_name_2"]) return err("Паролі не співпадають")
        if (users.containsKey(login)) return err("Користувач з таким логіном уже зареєстрований")
        val u = User(login, r["pass_name"], r["telefon"].trim(), r["name"].trim(), r["surname"].trim(), nextUserId++)
        users[login] = u
        sendCode(u)
        return ok(mapOf("message" to "Код активації надіслано на номер ${u.phone}", "confirmation" to "",
            "need_code_activation" to true, "user_id" to u.user_id))
    }

    private fun recoveryRequest(r: Req): Any {
        val u = users[r["login_name"].trim()] ?: return err("Користувача з таким логіном не знайдено")
        sendCode(u)
        return message("Код для відновлення пароля надіслано на номер ${u.phone}")
    }

    private fun activationOrRecovery(r: Req): Any {
        val u = users[r["login_name"].trim()] ?: return err("Користувача з таким логіном не знайдено")
        if (u.code == null || u.code != r["code_act_name"].trim()) return err("Невірний код підтвердження")
        if (r["pass_name"].isEmpty()) return err("Введіть пароль")
        if (r["pass_name"] != r["pass_name_2"]) return err("Паролі не співпадають")
        val wasActive = u.activated
        u.password = r["pass_name"]
        u.activated = true
        u.code = null
        return message(if (wasActive) "Пароль змінено, увійдіть з новим паролем" else "Обліковий запис активовано, увійдіть до кабінету")
    }

    private fun sendToken(r: Req): Any {
        val u = users[r["email_name"]] ?: r.user!!
        if (r["mobile_token"].isEmpty()) return err("Токен порожній")
        if (r["mobile_token"] !in u.tokens) u.tokens.add(r["mobile_token"])
        return message("Токен збережено")
    }

    // ---- household accounts

    private fun account(r: Req, block: (Account) -> Any): Any =
        accounts[r["a"]]?.takeIf { it.a in r.user!!.accounts }?.let(block) ?: err("Особовий рахунок не знайдено")

    private fun shortList(r: Req) = ok(mapOf("lst_ls" to r.user!!.accounts.mapNotNull { accounts[it] }.map {
        mapOf("a" to it.a, "ls" to it.ls, "fio" to it.fio, "address" to it.address)
    }))

    private fun add(r: Req): Any {
        val ls = r["ls"].trim()
        if (ls.isEmpty() || r["eic"].isBlank()) return err("Вкажіть номер особового рахунку та EIC-код")
        val acc = accounts.values.firstOrNull { it.ls == ls } ?: return err("Особовий рахунок $ls не знайдено")
        if (!acc.eic.equals(r["eic"].trim(), true)) return err("EIC-код не відповідає особовому рахунку")
        val chosen = listOf("region_id" to acc.region_id, "hc_id_provider" to acc.provider_id, "hc_id_osr" to acc.osr_id)
        if (chosen.any { (key, id) -> r.form[key]?.toIntOrNull()?.let { it != id } == true })
            return err("Особовий рахунок не належить обраному регіону, постачальнику або оператору")
        val u = r.user!!
        if (acc.a in u.accounts) return err("Особовий рахунок уже додано")
        u.accounts.add(acc.a)
        r.form["email_invoice_on"]?.let { acc.email_invoice_on = flag(it) }
        r.form["viber_on"]?.let { acc.viber_on = flag(it) }
        r.form["telegram_on"]?.let { acc.telegram_on = flag(it) }
        return message("Особовий рахунок $ls додано")
    }

    private fun debt(acc: Account) = acc.accruals.sumOf { it.sum } - acc.payments.sumOf { it.sum }

    private fun consumption(acc: Account, zone: Int): Int {
        val last = acc.readings.lastOrNull()?.values?.getOrNull(zone) ?: return 0
        val prev = acc.readings.getOrNull(acc.readings.size - 2)?.values?.getOrNull(zone) ?: return 0
        return if (last >= prev) last - prev else pow10(acc.capacity) - prev + last
    }

    private fun pow10(n: Int) = (1..n).fold(1) { p, _ -> p * 10 }

    private fun details(acc: Account, u: User): Map<String, Any?> {
        val last = acc.readings.lastOrNull()
        val value = { z: Int -> last?.values?.getOrNull(z)?.toString() ?: "" }
        val debt = debt(acc)
        val lastPay = acc.payments.lastOrNull()
        val zoneNames = when (acc.zones) { 2 -> listOf("D", "N"); 3 -> listOf("P", "S", "N"); else -> listOf("") }
        val measures = listOf("", "D", "N", "P", "S").associate { n -> "lastMeasure$n" to zoneNames.indexOf(n).let { if (it < 0) "" else value(it) } }
        return measures + mapOf(
            "potr1" to consumption(acc, 0).toString(), "potr2" to consumption(acc, 1).toString(), "potr3" to consumption(acc, 2).toString(),
            "pok1" to value(0), "pok2" to value(1), "pok3" to value(2),
            "counterCapacity" to acc.capacity.toString(), "counterZonCnt" to acc.zones.toString(),
            "counterType" to acc.counter_type, "counterSN" to acc.counter_sn, "inn" to acc.inn, "apow" to acc.apow,
            "borg" to money(maxOf(debt, 0)), "perep" to money(maxOf(-debt, 0)), "borg_with_ep" to processing(acc),
            "date_last_pay" to (lastPay?.date ?: ""), "last_pay" to money(lastPay?.sum ?: 0),
            "check_pdf_temp" to mapOf("res" to acc.pdf?.let {
                mapOf("desc" to it.desc, "pdf_id" to it.pdf_id, "ls" to acc.ls, "title" to it.title, "err" to "")
            }),
            "lastMeasureDate" to (last?.date ?: ""), "ondate" to (last?.date ?: ""),
            "disconnects" to disconnects(acc.shutdowns, acc.eic, acc.address),
            "contractDate" to acc.contract_date, "fio" to acc.fio, "accountNumber" to acc.ls, "address" to acc.address,
            "eic" to acc.eic, "rpcode" to acc.rpcode,
            "user_ls_info" to mapOf("id" to acc.a, "user_id" to u.user_id.toString(), "region_id" to acc.region_id.toString(),
                "email_invoice_on" to acc.email_invoice_on, "sms_on" to acc.sms_on, "invoice_print" to acc.invoice_print,
                "viber_on" to acc.viber_on, "telegram_on" to acc.telegram_on, "enera_ls" to false,
                "hc_id_provider" to acc.provider_id, "hc_id_osr" to acc.osr_id, "type_invoice_real_id" to acc.type_invoice_real_id),
            "lst_type_invoice" to seed.invoice_types,
            "e_premiya" to mapOf("status" to acc.epremiya_status,
                "text" to if (acc.epremiya_status == 1) "Рахунок зареєстровано в бонусній програмі" else "Зареєструйте рахунок у бонусній програмі",
                "pib" to acc.fio, "ipn" to acc.inn,
                "text_agrie" to "Погоджуюсь на передачу моїх даних до бонусної програми",
                "text_main" to "Бонуси програми можна витратити на оплату рахунків",
                "dop_url" to "ls=${acc.ls}&eic=${acc.eic}", "sum" to acc.epremiya_sum),
            "lst_cherga" to listOf(acc.cherga).filter { it.isNotEmpty() }, "cherga" to acc.cherga
        )
    }

    private fun processing(acc: Account) = acc.processing.sumOf { it.sum }.let { if (it == 0L) "0" else money(it) }

    private fun disconnects(list: List<Shutdown>, eic: String, address: String): Map<String, Any> {
        val h = Duration.between(started, LocalDateTime.now()).toHours()
        val row = { s: Shutdown ->
            mapOf("end_fact" to "", "typeid" to s.typeid, "eic" to eic, "address" to address,
                "acc_begin" to started.plusHours(s.from_h.toLong()).format(DATE_TIME),
                "accend_plan" to started.plusHours((s.from_h + s.hours).toLong()).format(DATE_TIME))
        }
        return mapOf("current_list_cab" to list.filter { it.from_h <= h && h < it.from_h + it.hours }.map(row),
            "planned_list_cab" to list.filter { it.from_h > h }.map(row))
    }

    private fun allDisconnects(r: Req): Any =
        if (r["type_user"] == "2") contract(r) { ok(disconnects(it.shutdowns, eic(it), it.addressf)) }
        else account(r) { ok(disconnects(it.shutdowns, it.eic, it.address)) }

    private fun eic(c: Contract) = c.points.firstOrNull()?.get("eic")?.asString ?: ""

    private fun sentThisMonth(acc: Account) =
        acc.readings.any { it.from_where == FROM_APP && it.date.endsWith(today().substring(2)) }

    private fun transmitInfo(acc: Account): Map<String, Any> {
        val last = acc.readings.lastOrNull()?.values ?: listOf()
        val mayAdd = !sentThisMonth(acc)
        val main = HashMap<String, Any>(mapOf("address" to acc.address))
        for (z in 0 until acc.zones) {
            main["poper_pokaz_z${z + 1}"] = last.getOrElse(z) { 0 }
            main["klvt_before_z${z + 1}"] = consumption(acc, z)
        }
        return mapOf("main_dict2" to main, "counterZonCnt" to acc.zones.toString(), "counterCapacity" to acc.capacity.toString(),
            "nkre_message" to "Введіть покази лічильника на сьогодні. Покази приймаються один раз на місяць.",
            "may_add" to mapOf("res" to mapOf("may_add" to mayAdd,
                "message" to if (mayAdd) "" else "Покази за поточний місяць уже передано")),
            "show_zagal_zone" to (acc.zones > 1))
    }

    private fun sendReadings(acc: Account, r: Req): Any {
        if (sentThisMonth(acc)) return err("Покази за поточний місяць уже передано")
        val last = acc.readings.lastOrNull()?.values ?: listOf()
        val max = pow10(acc.capacity)
        val values = (1..acc.zones).map { r["val$it"].trim() }
        for ((z, text) in values.withIndex()) {
            if (text.isEmpty() || !text.all { it.isDigit() }) return err("Вкажіть покази для кожної зони")
            if (text.trimStart('0').length > acc.capacity) return err("Показ перевищує розрядність лічильника (${acc.capacity} цифр)")
            val prev = last.getOrElse(z) { 0 }
            // a lower value is taken only as the meter rolling over past its last digit
            if (text.toInt() < prev && prev < max / 10 * 9) return err("Показ зони ${z + 1} менший за попередній ($prev)")
        }
        acc.readings.add(Reading(today(), values.map { it.toInt() }, FROM_APP))
        return message("Покази прийнято: ${values.joinToString(" / ")}")
    }

    private fun archiveReadings(acc: Account, year: String) = ok(mapOf("res" to acc.readings.filter { it.date.endsWith(year) }.map {
        mapOf("from_where" to it.from_where, "pok1" to (it.values.getOrNull(0)?.toString() ?: ""),
            "pok2" to (it.values.getOrNull(1)?.toString() ?: ""), "pok3" to (it.values.getOrNull(2)?.toString() ?: ""),
            "valuedate" to it.date, "period" to it.date.substring(6) + "-" + it.date.substring(3, 5))
    }))

    private fun accrualsAndPayments(acc: Account, year: String) = ok(mapOf(
        "dic_nach" to mapOf("res" to acc.accruals.filter { it.period.endsWith(year) }.map {
            mapOf("potr1" to it.potr.getOrElse(0) { 0 }, "potr2" to it.potr.getOrElse(1) { 0 }, "potr3" to it.potr.getOrElse(2) { 0 },
                "period" to it.period)
        }),
        "dic_pay" to mapOf("pay_list" to acc.payments.filter { it.date.endsWith(year) }.map {
            mapOf("pay" to money(it.sum), "ad_pay" to "0.00", "date_pay" to it.date, "from_pay" to it.from_pay)
        })))

    private fun paymentInfo(acc: Account) = mapOf(
        "borg_with_ep" to processing(acc),
        "text_delete_auto" to (acc.auto_pay_day?.let { "Скасувати автоплатіж, що сплачує рахунок ${acc.ls} щомісяця $it числа?" } ?: ""),
        "text_title" to "Автоплатіж за рахунком ${acc.ls}",
        "text_show" to "<p>Щомісяця в обраний день з вашої картки сплачується сума нарахування за попередній місяць.</p>" +
            "<p>Скасувати автоплатіж можна будь-коли на екрані оплати.</p>",
        "list_day_payment" to (1..28).map { it.toString() },
        "items_log_ap" to acc.auto_pay_log.map { mapOf("created_on" to it.date, "amount" to money(it.sum)) })

    private fun order(acc: Account, sum: Long, day: String?): Any {
        val id = "%d%04d".format(orders.size + 1, Random.nextInt(10000))
        orders[id] = Order(acc.a, sum, day)
        return ok(mapOf("forwardUrl" to "$baseUrl${StubServer.PAY_PATH}$id"))
    }

    private fun payUrl(acc: Account, r: Req): Any {
        val sum = kopecks(r["borg"])
        return if (sum == null || sum <= 0) err("Вкажіть суму до сплати") else order(acc, sum, null)
    }

    private fun createAutoPayment(acc: Account, r: Req): Any =
        if (r["day_auto_pay"].toIntOrNull() !in 1..28) err("Оберіть день автоплатежу") else order(acc, 0, r["day_auto_pay"])

    /** The pay page a forwardUrl opens: opening it completes the order, as the payer's bank would. */
    fun payPage(id: String): String? {
        val order = orders.remove(id) ?: return null
        val acc = accounts.getValue(order.a)
        val text = if (order.day != null) {
            acc.auto_pay_day = order.day
            "Автоплатіж для рахунку ${acc.ls} підключено: щомісяця ${order.day} числа"
        } else {
            acc.processing.add(Payment(today(), order.sum, "Онлайн-оплата"))
            "Оплату ${money(order.sum)} грн за рахунком ${acc.ls} прийнято"
        }
        return "<html><head><meta charset=\"utf-8\"><title>Оплата</title></head><body><p>$text</p></body></html>"
    }

    private fun householdWarning(acc: Account): Any {
        val w = acc.warnings.lastOrNull() ?: return err("Попереджень про відключення немає")
        val debt = debt(acc)
        val date = LocalDate.now().minusDays(w.days_ago.toLong())
        return ok(mapOf("data" to mapOf("ID" to w.id, "WARNNUMBER" to w.number, "WARNDATE" to date.format(DATE),
            "WARNSTATUS" to w.status, "WARNSUMA" to money(w.sum), "PERIOD" to w.period, "BORGSUMA" to money(maxOf(debt, 0)),
            "DCDATE" to date.plusDays(w.dc_in_days.toLong()).format(DATE), "DCTIME" to "09:00",
            "DELIVEREDOK" to (w.read_on?.let { "Переглянуто $it" } ?: "Доставлено"),
            "STATUSCODE" to if (debt > 0) "1" else "0",
            "DCSTATUS" to if (debt > 0) "Відключення заплановано" else "Скасовано: заборгованість сплачено"),
            "fields" to listOf("Номер", "Дата", "Статус", "Сума", "Період", "Борг", "Дата відключення")))
    }

    private fun saveSettings(acc: Account, r: Req): Any {
        r.form["email_invoice_on"]?.let { acc.email_invoice_on = flag(it) }
        r.form["sms_on"]?.let { acc.sms_on = flag(it) }
        r.form["viber_on"]?.let { acc.viber_on = flag(it) }
        r.form["telegram_on"]?.let { acc.telegram_on = flag(it) }
        r.form["invoice_print"]?.let { acc.invoice_print = it }
        r.form["type_invoice_real_id"]?.toIntOrNull()?.let { id ->
            if (seed.invoice_types.none { it.id == id }) return err("Невідомий тип рахунку")
            acc.type_invoice_real_id = id
        }
        return message("Налаштування збережено")
    }

    private fun flag(text: String) = text == "true" || text == "1" || text == "on"

    private fun sendAppeal(acc: Account, r: Req): Any {
        val type = seed.appeal_types.firstOrNull { it.id.toString() == r["typeId"] } ?: return err("Оберіть тип звернення")
        if (r["text"].isBlank()) return err("Введіть текст звернення")
        if (r["phone"].count { it.isDigit() } < 9) return err("Вкажіть номер телефону")
        acc.appeals.add(Appeal(now(), type.name, r["text"].trim(), r["phone"], "Зареєстровано", ""))
        return message("Звернення зареєстровано, відповідь надійде на номер ${r["phone"]}")
    }

    private fun photos(r: Req): Any {
        val acc = r.user!!.accounts.mapNotNull { accounts[it] }.firstOrNull { it.eic == r["eic"] }
            ?: return err("Особовий рахунок не знайдено")
        return ok(mapOf("res" to acc.photos.reversed().map {
            mapOf("abon_ls" to acc.ls, "eiccode" to acc.eic, "created_on" to it.created_on,
                "file_z1" to it.files.getOrNull(0), "file_z2" to it.files.getOrNull(1), "file_z3" to it.files.getOrNull(2))
        }))
    }

    private fun uploadPhotos(acc: Account, r: Req): Any {
        val parts = (1..acc.zones).map { r.files["files_z$it"] }
        if (parts.any { it == null || it.bytes.isEmpty() }) return err("Завантажте фото для кожної зони")
        val names = parts.mapIndexed { i, part ->
            "${acc.eic}_${acc.photos.size + 1}_z${i + 1}.${part!!.fileName.substringAfterLast('.', "jpg")}".also { photoFiles[it] = part.bytes }
        }
        acc.photos.add(PhotoSet(now(), names))
        return message("Фото лічильника надіслано")
    }

    // ---- outage schedule

    private fun outageSchedule(r: Req): Any {
        val cherga = r.form["cherga"] ?: accounts[r["a"]]?.cherga ?: return err("Особовий рахунок не знайдено")
        val queue = seed.queues[cherga]
        val base = mapOf("file_show" to seed.outage_file, "text_show" to seed.outage_text, "cherga" to cherga,
            "numb_cherga_disc" to cherga, "modified_on" to started.format(DATE_TIME))
        if (queue == null || queue.picture) return ok(base + mapOf("no_date" to true, "items_hours_disc" to (queue?.today ?: listOf()).map { hours(it) },
            "intervals" to listOf<Any>(), "hours_count" to listOf<Any>(), "inserted" to listOf<Any>(), "date_send_disc" to today()))
        val day = LocalDate.now()
        return ok(base + day(queue.today, day) + mapOf("no_date" to false,
            "items_hours_disc" to queue.today.map { hours(it) },
            "dict_tom" to queue.tomorrow?.let { tom ->
                day(tom, day.plusDays(1)) + mapOf("date_tom" to day.plusDays(1).format(DATE),
                    "str_date_tom" to "Графік на завтра", "items_hour_disc_tomorrow" to tom.map { hours(it) },
                    "modified_on" to started.format(DATE_TIME))
            }))
    }

    private fun hours(range: List<Int>) = mapOf("begin_hour" to "%02d:00".format(range[0]), "end_hour" to "%02d:00".format(range[1]))

    /** Splits the day into slices with and without outage, for the pie chart. */
    private fun day(off: List<List<Int>>, date: LocalDate): Map<String, Any> {
        val slices = ArrayList<Triple<Int, Int, Int>>()
        var h = 0
        for ((from, to) in off.sortedBy { it[0] }) {
            if (from > h) slices.add(Triple(h, from, 0))
            slices.add(Triple(from, to, 1))
            h = to
        }
        if (h < 24) slices.add(Triple(h, 24, 0))
        return mapOf("intervals" to slices.map { "%02d:00-%02d:00".format(it.first, it.second) },
            "hours_count" to slices.map { it.second - it.first }, "inserted" to slices.map { it.third },
            "date_send_disc" to date.format(DATE))
    }

    // ---- legal contracts

    private fun contract(r: Req, block: (Contract) -> Any): Any =
        contracts[r["a"]]?.takeIf { it.a in r.user!!.legal }?.let(block) ?: err("Договір не знайдено")

    private fun legalList(r: Req): Any {
        val u = r.user!!
        if (!u.legal_activated) {
            if (u.legal_code == null) sendCode(u, legal = true)
            return err("Підтвердіть доступ до договорів кодом, надісланим на номер ${u.phone}", "need_code_activation" to true)
        }
        val list = u.legal.mapNotNull { contracts[it] }
        val open = list.flatMap { it.warnings }.firstOrNull { it.read_on == null }
        return ok(mapOf("dict_disc" to open?.let { mapOf("warning_id" to it.id, "info" to it.info) },
            "lst_ls" to if (open != null) listOf() else list.map {
                mapOf("a" to it.a, "calc_day" to it.calc_day, "cust_name" to it.cust_name, "edrpou" to it.edrpou,
                    "paymentType" to it.paymentType, "contract_sd" to it.contract_sd, "ls" to it.ls, "address" to it.address,
                    "addressf" to it.addressf, "osr_id" to it.osr_id, "enera_id" to it.enera_id)
            }))
    }

    private fun legalActivation(r: Req): Any {
        val u = r.user!!
        if (r["a"] != u.user_id.toString()) return err("Користувача не знайдено")
        if (u.legal_code == null || u.legal_code != r["what"].trim()) return err("Невірний код підтвердження")
        u.legal_activated = true
        u.legal_code = null
        return message("Доступ до договорів підтверджено")
    }

    private fun legalInfo(c: Contract) = mapOf(
        "cust_code" to c.cust_code, "calc_day" to c.calc_day, "contract_num" to c.contract_num, "cust_name" to c.cust_name,
        "edrpou" to c.edrpou, "paymentType" to c.paymentType, "contract_sd" to c.contract_sd, "address" to c.address,
        "cust_accnum" to c.ls, "addressf" to c.addressf, "type_yrik" to c.type_yrik,
        "disconnects" to disconnects(c.shutdowns, eic(c), c.addressf),
        "user_ls_info" to mapOf("id" to (c.a.toIntOrNull() ?: 0), "provider_list_id" to c.provider_list_id,
            "region_id" to c.region_id, "payers_code" to c.payers_code, "sap_enera_id" to c.sap_enera_id,
            "enera_id" to c.enera_id, "enera_id_kyev" to c.enera_id_kyev))

    private fun points(c: Contract) = mapOf(
        "data" to c.points.associateBy { it.get("code").asString },
        "dop_data" to mapOf(
            "items" to c.saved.map { (id, s) ->
                mapOf("id" to id, "razn" to s.razn, "style_sap" to if (s.in_sap) "green" else "#c1bbbb", "prev_val_real" to s.value)
            },
            "items_zam" to c.replaced.map { mapOf("id" to it, "razn" to "", "prev_val_real" to "") },
            "count_zam" to c.replaced.size.toString()))

    /** Takes the metering points' readings from the JSON map ListTY sends (code -> Ty with value). */
    private fun sendLegalReadings(c: Contract, dataMain: String): Any {
        val sent = try { JsonParser.parseString(dataMain).asJsonObject } catch (e: Exception) { return err("Невірні дані показів") }
        val taken = LinkedHashMap<String, LegalReading>()
        for ((code, el) in sent.entrySet()) {
            val point = c.points.firstOrNull { it.get("code").asString == code } ?: return err("Точку обліку $code не знайдено")
            val text = (el as? JsonObject)?.get("value")?.takeIf { it.isJsonPrimitive }?.asString?.trim() ?: continue
            if (text.isEmpty() || code in c.replaced || c.saved[code]?.in_sap == true) continue
            val value = text.replace(',', '.').toBigDecimalOrNull() ?: return err("Невірний показ для точки обліку $code")
            val digits = point.get("counterDigitCapacity")?.asString?.toIntOrNull() ?: 0
            if (digits > 0 && value.toBigInteger().toString().length > digits)
                return err("Показ точки обліку $code перевищує розрядність лічильника ($digits цифр)")
            val prev = BigDecimal(point.get("currMeasureValue").asString)
            if (value < prev) return err("Показ точки обліку $code менший за попередній ($prev)")
            taken[code] = LegalReading(text, (value - prev).stripTrailingZeros().toPlainString(), false)
        }
        if (taken.isEmpty()) return err("Немає нових показів для збереження")
        c.saved.putAll(taken)
        return message("Покази збережено: ${taken.size}")
    }

    private fun legalDebt(c: Contract) = c.accruals.sumOf { debet(it) - it.paid }

    private fun debet(a: LegalAccrual) = BigDecimal(a.tariff).multiply(BigDecimal(a.kwt)).movePointRight(2).toLong()

    private fun legalAccruals(c: Contract) = ok(mapOf("items_d" to c.accruals.map {
        mapOf("number" to it.number, "period" to it.period, "kwt" to it.kwt, "tariff" to it.tariff,
            "debet" to money(debet(it)), "borg" to money(maxOf(debet(it) - it.paid, 0)), "sign_status" to it.sign_status)
    }))

    private fun legalWarnings(c: Contract) = ok(mapOf("items" to c.warnings.map {
        mapOf("id" to it.id, "number" to it.number, "status" to it.status, "borg" to money(it.borg), "period_borg" to it.period_borg,
            "actual_borg" to maxOf(legalDebt(c), 0) / 100.0,
            "disconnect_date" to LocalDate.now().plusDays(it.dc_in_days.toLong()).format(DATE),
            "sent_cabinet" to LocalDate.now().minusDays(it.sent_days_ago.toLong()).format(DATE) +
                (it.read_on?.let { day -> ", переглянуто $day" } ?: ""),
            "sign_status" to it.sign_status)
    }))

    companion object {
        const val FROM_APP = "Мобільний застосунок"
        fun ok(data: Any) = mapOf("data" to data)
        fun message(text: String) = ok(mapOf("message" to text, "confirmation" to ""))
        fun err(text: String, vararg extra: Pair<String, Any>) = mapOf("error" to mapOf("err" to text) + extra)
    }
}
