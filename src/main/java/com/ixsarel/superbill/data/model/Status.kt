/*
 * Declares the Status enum with exactly four constants, compared by identity and ordinal.
 */
package com.ixsarel.superbill.data.model

enum class Status { SAP, ZAMENA,SAVE_BUT_NOT_IN_SAP, NOTHING }
