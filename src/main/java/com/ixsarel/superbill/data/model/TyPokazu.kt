/*
 * Models a response that maps string ids to Ty readings plus optional extra status data, and fills
 * in each reading's status and value from that extra data at construction time. The status lists
 * in dop_data are applied in the init block by mutating the Ty objects already stored in the data
 * map, so callers see the result through data. Ty can also be passed through an Android Parcel,
 * and its field order must stay the same in both directions.
 */
package com.ixsarel.superbill.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The init block runs after both properties are assigned. It changes the Ty instances inside data
 * in place rather than building a new map.
 */
data class TyPokazu(
        var data: Map<String, Ty>,
        val dop_data: TyPokazuStatus?
) {
    /**
     * Items decide each reading's status and value, while items_zam only marks readings as ZAMENA.
     */
    data class TyPokazuStatus(
            val items: List<Item>,
            val items_zam: List<Item>,
            val count_zam: String
    ) {
        data class Item(
                val id: String,
                val razn: String,
                val style_sap: String?,
                val prev_val_real: String
        )
    }

    /**
     * The SerializedName alternates let either JSON key fill the same field. status is set by
     * TyPokazu's init or by the Parcel constructor, not expected from the payload.
     */
    data class Ty(
            val code: String,
            val order: String,
            @SerializedName(value = "type_ty_energy", alternate = ["type"])
            val type: String,
            @SerializedName(value = "name_ty", alternate = ["name"])
            val name: String,
            val customerCode: String,
            val customerAccountNumber: String,
            val calcMethod: String,
            val counterCode: String,
            val counterSN: String,
            val counterDigitCapacity: String,
            @SerializedName(value = "counterScaleNumber", alternate = ["after_coma"])
            val counterScaleNumber: Int,
            val parentCounterCode: String,
            val parentCounterSN: String,
            val zoneCode: String,
            val zoneName: String,
            val currMeasureDate: String,
            val currMeasureValue: String,
            val currMeasureTransCoeff: String,
            val currMeasureKwt: String,
            val delta: String,
            val prevMeasureDate: String,
            val prevMeasureValue: String,
            val tariff: String,
            val eic: String,
            val billMeasureDate: String,
            val billMeasureValue: String,
            var value: String?,
            var razn: String?,
            @Expose(deserialize = false)
            var status: Status?
    ) : Parcelable {
        /**
         * Reads values in exactly the order writeToParcel writes them, so adding or moving a field
         * means changing both. The !! calls throw if a non-null string field was written as null.
         * Only value and razn may come back as null.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Status.valueOf(parcel.readString()!!)
        )

        /**
         * Writes fields in constructor order. counterScaleNumber is the only int among the fields,
         * so it must stay in its position.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            parcel.writeString(order)
            parcel.writeString(type)
            parcel.writeString(name)
            parcel.writeString(customerCode)
            parcel.writeString(customerAccountNumber)
            parcel.writeString(calcMethod)
            parcel.writeString(counterCode)
            parcel.writeString(counterSN)
            parcel.writeString(counterDigitCapacity)
            parcel.writeInt(counterScaleNumber)
            parcel.writeString(parentCounterCode)
            parcel.writeString(parentCounterSN)
            parcel.writeString(zoneCode)
            parcel.writeString(zoneName)
            parcel.writeString(currMeasureDate)
            parcel.writeString(currMeasureValue)
            parcel.writeString(currMeasureTransCoeff)
            parcel.writeString(currMeasureKwt)
            parcel.writeString(delta)
            parcel.writeString(prevMeasureDate)
            parcel.writeString(prevMeasureValue)
            parcel.writeString(tariff)
            parcel.writeString(eic)
            parcel.writeString(billMeasureDate)
            parcel.writeString(billMeasureValue)
            parcel.writeString(value)
            parcel.writeString(razn)
            // An example: Status.SAP writes 1 and then "SAP", while null writes only 0. This
            // matches the flag check in the Parcel constructor.
            if (status == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeString(status?.name)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android finds this object through the CREATOR name to rebuild Ty instances from a
         * Parcel.
         */
        companion object CREATOR : Parcelable.Creator<Ty> {
            override fun createFromParcel(parcel: Parcel): Ty {
                return Ty(parcel)
            }

            override fun newArray(size: Int): Array<Ty?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The two passes run in this order, so items_zam wins. If an id is "green" in items and also
     * appears in items_zam, it ends with status ZAMENA and keeps the prev_val_real value set by
     * the first pass.
     */
    init {
        // The style_sap colour of each item tells the status of the matching reading
        if (dop_data != null) {
            if (dop_data.items.isNotEmpty()){
                dop_data.items.forEach {
                    // Item ids that have no matching entry in data are skipped without error.
                    if (data[it.id] != null){
                        when(it.style_sap) {
                            "green" -> {
                                data[it.id]!!.status = Status.SAP
                                data[it.id]!!.value = it.prev_val_real
                            }
                            "#c1bbbb" -> {
                                data[it.id]!!.status = Status.SAVE_BUT_NOT_IN_SAP
                                data[it.id]!!.value = it.prev_val_real
                            }
                            else -> {
                                data[it.id]!!.status = null
                            }
                        }
                    }
                }
            }
            // Only the status changes here. Ids missing from data are skipped by the safe call.
            if (dop_data.items_zam.isNotEmpty()){
                dop_data.items_zam.forEach { item ->
                    data[item.id]?.status = Status.ZAMENA
                }
            }
        }
    }
}
