/*
 * Exercises renderImage, which passes a Graphics2D to the draw callback and returns PNG bytes. The
 * tests check the image size, the painted and transparent pixels, and how the requested size and
 * letter spacing end up on the font. Each test runs for both values of its parameter, covering the
 * cache flag and both sides of the spacing check.
 */
package jetbrains.jetpass.avatar

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.params.ParameterizedTest
import org.junit.jupiter.params.provider.ValueSource
import java.awt.Font
import java.awt.font.TextAttribute
import javax.imageio.ImageIO

class RenderImageTest {
    @ParameterizedTest
    @ValueSource(booleans = [true, false])
    fun `PNG holds what draw paints and leaves the rest transparent`(disableMemoryCache: Boolean) {
        val png = renderImage(40, 30, Font(Font.SANS_SERIF, Font.PLAIN, 12), 16, 0.0, disableMemoryCache) { graphics ->
            graphics.color = iconColors[0].first
            graphics.fillRect(0, 0, 20, 30)
        }
        val image = ImageIO.read(png.inputStream())

        assertEquals(40, image.width)
        assertEquals(30, image.height)
        // Pixel (5, 5) lies inside the filled left half, x 0 to 19.
        assertEquals(iconColors[0].first.rgb, image.getRGB(5, 5))
        // Shifting the ARGB int right by 24 leaves the alpha byte; 0 means (30, 5) in the
        // unpainted half is fully transparent.
        assertEquals(0, image.getRGB(30, 5) ushr 24)
    }

    @ParameterizedTest
    @ValueSource(doubles = [0.1, 0.0])
    fun `font gets the size, and tracking only for positive spacing`(letterSpacing: Double) {
        var font: Font? = null
        // The callback captures the graphics font; the font passed in is 12 points but 16 is
        // expected, so the size argument wins.
        renderImage(10, 10, Font(Font.SANS_SERIF, Font.PLAIN, 12), 16, letterSpacing) { font = it.font }

        assertEquals(16, font!!.size)
        if (letterSpacing > 0) {
            assertEquals(letterSpacing, (font!!.attributes[TextAttribute.TRACKING] as Number).toDouble(), 1e-6)
        } else {
            // With spacing 0.0 no tracking attribute is set at all.
            assertNull(font!!.attributes[TextAttribute.TRACKING])
        }
    }
}
