package com.ixsarel.superbill.data.model

import android.os.Parcel
import android.os.Parcelable

data class PaymentInfo(
    val borg_with_ep: String,
    val text_delete_auto: String,
    val text_title: String,
    val text_show: String,
    val list_day_payment: List<String>,
    val items_log_ap: List<AutoPaymentHistory>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.createTypedArrayList(AutoPaymentHistory.CREATOR)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(borg_with_ep)
        parcel.writeString(text_delete_auto)
        parcel.writeString(text_title)
        parcel.writeString(text_show)
        parcel.writeStringList(list_day_payment)
        parcel.writeTypedList(items_log_ap)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentInfo> {
        override fun createFromParcel(parcel: Parcel): PaymentInfo {
            return PaymentInfo(parcel)
        }

        override fun newArray(size: Int): Array<PaymentInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * One auto payment: its date and amount.
     */
    data class AutoPaymentHistory(
        val created_on: String,
        val amount: String
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(created_on)
            parcel.writeString(amount)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AutoPaymentHistory> {
            override fun createFromParcel(parcel: Parcel): AutoPaymentHistory {
                return AutoPaymentHistory(parcel)
            }

            override fun newArray(size: Int): Array<AutoPaymentHistory?> {
                return arrayOfNulls(size)
            }
        }
    }
}
