/*
 * Writes a Flag into a Parcel, rewinds it, reads it back through CREATOR and expects an equal
 * object. The extensions mix set and null fields and an enum value, so each kind must survive the
 * round trip.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FlagParcelTest {
    @Test
    fun extensionsComeBackFieldForFieldThroughAParcel() {
        val flag = Flag(
            objectId = 12L,
            objectType = 33,
            extensions = Flag.Extensions(
                threadId = 5L,
                chatThreadType = null,
                link = "https://example.org/page",
                parentId = 9L,
                parentType = null,
                flagMediaLocation = Flag.FlagMediaLocation.BIO
            )
        )
        val parcel = Parcel.obtain()
        flag.writeToParcel(parcel, 0)
        // Rewinds to the start; without this the read would begin after the written data.
        parcel.setDataPosition(0)

        val read = Flag.CREATOR.createFromParcel(parcel)
        // Recycled only after the read, since the Parcel is returned to the pool.
        parcel.recycle()

        assertEquals(flag, read)
    }
}
