package com.belrofen.anylocation.entity

import android.os.Parcel
import android.os.Parcelable

class PickLocation() : Parcelable {
    var lat = 0.0
    var lng = 0.0
    /**
     * Nullable because readString in the parcel constructor can return null.
     */
    var address: String? = ""

    /**
     * Reads in the same order writeToParcel writes: lat, lng, address. Changing one order without
     * the other corrupts the values.
     */
    constructor(parcel: Parcel) : this() {
        lat = parcel.readDouble()
        lng = parcel.readDouble()
        address = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(lat)
        parcel.writeDouble(lng)
        parcel.writeString(address)
    }

    companion object CREATOR : Parcelable.Creator<PickLocation> {
        override fun createFromParcel(parcel: Parcel): PickLocation {
            return PickLocation(parcel)
        }

        override fun newArray(size: Int): Array<PickLocation?> {
            return arrayOfNulls(size)
        }
    }
}
