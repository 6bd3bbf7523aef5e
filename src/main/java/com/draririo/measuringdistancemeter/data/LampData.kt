/*
 * Holds one lamp's angle, position, color, brightness and label and converts them to and from an
 * Android Parcel; CREATOR is what Android calls to rebuild an instance.
 */
package com.draririo.measuringdistancemeter.data

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

class LampData() : Parcelable {
    var angle = 180f
    var position = -1
    var color = Color.parseColor("#31323B")
    var brightness = 50
    var label = ""


    /**
     * Reads fields in the same order writeToParcel writes them; changing the order on one side
     * alone shifts every later value.
     */
    constructor(parcel: Parcel) : this() {
        angle = parcel.readFloat()
        position = parcel.readInt()
        color = parcel.readInt()
        brightness = parcel.readInt()
        // A null string read back becomes an empty label.
        label = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(angle)
        parcel.writeInt(position)
        parcel.writeInt(color)
        parcel.writeInt(brightness)
        parcel.writeString(label)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LampData> {
        override fun createFromParcel(parcel: Parcel): LampData {
            return LampData(parcel)
        }

        override fun newArray(size: Int): Array<LampData?> {
            return arrayOfNulls(size)
        }
    }
}
