/*
 * Groups two archives under one object: payments, whose fields are all strings, and accruals, each
 * with three integer values and a period.
 */
package com.ixsarel.superbill.data.model

data class ArchiveAccrualsAndPayments(
    val dic_pay: Payments,
    val dic_nach: Accruals
) {
    data class Payments(
        val pay_list: List<Payment>
    ) {
        data class Payment(
            val pay: String, // Сумма оплаты
            val ad_pay: String,
            val date_pay: String,
            val from_pay: String
        )
    }

    data class Accruals(
        val res: List<Accrual>
    ) {
        /**
         * Each accrual is reached through dic_nach.res.
         */
        data class Accrual(
            val potr1: Int,
            val potr2: Int,
            val potr3: Int,
            val period: String // Период начислений
        )
    }
}
