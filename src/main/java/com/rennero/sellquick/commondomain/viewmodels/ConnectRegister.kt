package com.rennero.sellquick.commondomain.viewmodels

import android.os.Parcel
import android.os.Parcelable

/** A register the device can connect to, as the server lists it. */
class ConnectRegister(val id: Long?, val name: String?, val warehouseId: Long?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeString(name)
        dest.writeValue(warehouseId)
    }

    companion object {
        /** A register of the server's {"registers":[…]} answer. */
        @JvmStatic
        fun from(register: Map<String, Any?>) = ConnectRegister(
            register["id"]?.toString()?.toLongOrNull(),
            register["name"]?.toString(),
            register["warehouseId"]?.toString()?.toLongOrNull(),
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<ConnectRegister> {
            override fun createFromParcel(source: Parcel) = ConnectRegister(
                source.readValue(Long::class.java.classLoader) as Long?,
                source.readString(),
                source.readValue(Long::class.java.classLoader) as Long?,
            )

            override fun newArray(size: Int) = arrayOfNulls<ConnectRegister>(size)
        }
    }
}
