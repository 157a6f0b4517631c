/*
 * Renders an image with an alpha channel, so undrawn pixels stay transparent, then encodes it as
 * PNG bytes. The font and antialiasing hints are set on the Graphics2D before the caller's draw
 * callback runs, so any text it draws uses them.
 */
package jetbrains.jetpass.avatar

import java.awt.Font
import java.awt.Graphics2D
import java.awt.RenderingHints
import java.awt.font.TextAttribute
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import javax.imageio.stream.MemoryCacheImageOutputStream

fun renderImage(width: Int, height: Int, font: Font, fontSize: Int, letterSpacing: Double, disableMemoryCache: Boolean = true, draw: (Graphics2D) -> Unit): ByteArray {
    val image = BufferedImage(width, height, BufferedImage.TYPE_4BYTE_ABGR)

    with(image.createGraphics()) {
        this.font = font.deriveFont(
            mapOf(
                TextAttribute.SIZE to fontSize,
                TextAttribute.TRACKING to if (letterSpacing > 0) letterSpacing else null
            )
        )
        setRenderingHints(
            mapOf(
                RenderingHints.KEY_TEXT_ANTIALIASING to RenderingHints.VALUE_TEXT_ANTIALIAS_ON,
                RenderingHints.KEY_ANTIALIASING to RenderingHints.VALUE_ANTIALIAS_ON
            )
        )
        draw(this)
    }

    return ByteArrayOutputStream().use {
        if (disableMemoryCache) {
            ImageIO.write(image, "PNG", it)
        } else {
            // Closing this stream before toByteArray flushes its buffered PNG data into the byte
            // array.
            MemoryCacheImageOutputStream(it).use { stream ->
                ImageIO.write(image, "PNG", stream)
            }
        }
        it.toByteArray()
    }
}
