package shape

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShapeBuilderTest {
    @Test
    fun marginsInsetTheShapeAndNoMarginsLeaveItBare() {
        val inset = ShapeBuilder().apply {
            attributes.solidColor = 0xFF000000.toInt()
            attributes.marginLeft = 8
            attributes.marginTop = 8
        }.build()
        val bare = ShapeBuilder().apply { attributes.solidColor = 0xFF000000.toInt() }.build()

        assertTrue(inset is InsetDrawable)
        assertTrue(bare is GradientDrawable)
    }
}
