/*
 * Builds SVG avatars for a name by filling a text template with two initials and a gradient.
 * generateAvatar gets initials from extractLetters and a color pair by hashing the name, then
 * renderImage writes both into the chosen Size's template, which is loaded once, and returns UTF-8
 * bytes.
 */
package jetbrains.jetpass.avatar

import java.awt.Color
import java.util.Locale
import kotlin.math.abs

import org.apache.commons.lang.StringEscapeUtils

object AvatarGenerator : ImageGenerator() {
    enum class Size(val boxSize: Int, val letters: Int, val templateName: String) {
        S40(40, 2, "avatar-40.svg");

        val templateImage by lazy {
            AvatarGenerator::class.java.getResourceAsStream(templateName)!!.reader(Charsets.UTF_8).readText()
        }

        companion object {
            /**
             * Picks the smallest size whose box is at least the request, else the largest: with
             * only S40, both 32 and 64 give S40.
             */
            fun approximate(size: Int): Size = values().firstOrNull { it.boxSize >= size } ?: values().last()
        }
    }

    val colors = listOf(
        Color(0x60a800) to Color(0xd5ca00),
        Color(0x21d370) to Color(0x03e9e1),
        Color(0x3ba1ff) to Color(0x36e97d),
        Color(0x00c243) to Color(0x00ffff),
        Color(0x4be098) to Color(0x627fff),
        Color(0x168bfa) to Color(0x26f7c7),
        Color(0x9d4cff) to Color(0x39d3c3),
        Color(0x0a81f6) to Color(0x0acff6),
        Color(0x765af8) to Color(0x5a91f8),
        Color(0x9e54ff) to Color(0x0acff6),
        Color(0xb345f1) to Color(0x669dff),
        Color(0x765af8) to Color(0xc059ee),
        Color(0x9039d0) to Color(0xc239d0),
        Color(0x9f2aff) to Color(0xfd56fd),
        Color(0xab3af2) to Color(0xe40568),
        Color(0x9f2aff) to Color(0xe9a80b),
        Color(0xd50f6b) to Color(0xe73ae8),
        Color(0xed5502) to Color(0xe73ae8),
        Color(0xed358c) to Color(0xdbed18),
        Color(0xed358c) to Color(0xf9902e),
        Color(0xff7500) to Color(0xffca00)
    )

    fun generateAvatar(name: String, size: Size): ByteArray {
        // the gradient is picked by a stable hash of the lower-cased name
        return renderImage(extractLetters(name).substring(0, size.letters),
                           size,
                           colors[abs(name.lowercase(Locale.getDefault()).hashCode() % colors.size)])
    }

    fun renderImage(letters: String, size: Size, color: Pair<Color, Color>): ByteArray {
        // letters must hold at least size.letters characters, or substring throws.
        return size.templateImage
            .replace("\${text}", StringEscapeUtils.escapeXml(letters.substring(0, size.letters)))
            .replace("\${fromColor}", "#%06X".format(color.first.rgb and 0xFFFFFF))
            .replace("\${toColor}", "#%06X".format(color.second.rgb and 0xFFFFFF))
            .toByteArray(Charsets.UTF_8)
    }

    fun extractLetters(name: String): String {
        // Splits on runs of whitespace, dots and underscores: "john.smith" gives "JS", "al" gives
        // "AL", "a" gives "AX", "" gives "XX". Words after the second are ignored.
        val parts = name.split("""[\s._]+""".toRegex()).filter { it.isNotEmpty() }
        return when (parts.size) {
            0 -> "XX"
            1 -> {
                if (parts[0].length >= 2) {
                    parts[0].uppercase(Locale.getDefault()).substring(0, 2)
                } else {
                    parts[0].first().uppercaseChar() + "X"
                }
            }
            else -> {
                parts[0].first().uppercaseChar().toString() + parts[1].first().uppercaseChar()
            }
        }
    }
}
