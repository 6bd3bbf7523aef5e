/*
 * Round-trips LampData through a Parcel, checking every field and that a null label reads back as
 * an empty string.
 */
package com.draririo.measuringdistancemeter.data

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LampDataTest {
    private fun roundTrip(write: (Parcel) -> Unit): LampData {
        val parcel = Parcel.obtain()
        write(parcel)
        // Rewind, or reading would start past the written data.
        parcel.setDataPosition(0)
        return LampData.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun readsBackEveryFieldAndANullLabelAsEmpty() {
        val lamp = LampData().apply { angle = 90f; position = 3; color = 0x112233; brightness = 70; label = "desk" }
        val back = roundTrip { lamp.writeToParcel(it, 0) }
        assertEquals(listOf(90f, 3, 0x112233, 70, "desk"), listOf(back.angle, back.position, back.color, back.brightness, back.label))

        // Written by hand in the order the parcel is read, so a null string can sit in the label's
        // place.
        val unlabelled = roundTrip { it.writeFloat(1f); it.writeInt(2); it.writeInt(3); it.writeInt(4); it.writeString(null) }
        assertEquals("", unlabelled.label)
    }
}
