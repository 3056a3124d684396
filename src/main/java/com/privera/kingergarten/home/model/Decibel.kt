/*
 * Wraps a single float percentage so it can be passed through an Android Parcel; the Parcel
 * constructor and writeToParcel read and write that one float, so the two must stay in matching
 * order.
 */
package com.privera.kingergarten.home.model

import android.os.Parcel
import android.os.Parcelable

/**
 * @param percent 百分比
 */
data class Decibel(val percent: Float) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readFloat())

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        // A null destination is skipped silently instead of throwing.
        dest?.writeFloat(percent)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Decibel> {
        override fun createFromParcel(parcel: Parcel): Decibel {
            return Decibel(parcel)
        }

        override fun newArray(size: Int): Array<Decibel?> {
            return arrayOfNulls(size)
        }
    }
}
