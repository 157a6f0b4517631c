/*
 * Renders SVG project icons. generateIcon takes letters from the key and a color from a hash of
 * the name, and renderImage writes both into a template, which is loaded once, and returns UTF-8
 * bytes.
 */
package jetbrains.jetpass.avatar

import java.util.Locale
import kotlin.math.abs

import org.apache.commons.lang.StringEscapeUtils

object IconGenerator : ImageGenerator() {
    val colors = listOf(
        "#00d4db",
        "#0ed5eb",
        "#00c4f5",
        "#18b1f2",
        "#3ce6ad",
        "#d175ff",
        "#e875ff",
        "#ff8aff",
        "#ff8ac8",
        "#ff70a0",
        "#ffb47a"
    )

    val templateImage by lazy {
        IconGenerator::class.java.getResourceAsStream("project-icon-template.svg")!!.reader(Charsets.UTF_8).readText()
    }

    fun generateIcon(key: String, name: String): ByteArray {
        // the color is picked by a stable hash of the lower-cased name
        return renderImage(extractLetters(key), colors[abs(name.lowercase(Locale.getDefault()).hashCode() % colors.size)])
    }

    fun renderImage(message: String, color: String): ByteArray {
        return templateImage
            .replace("\${key}", StringEscapeUtils.escapeXml(message))
            .replace("\${color}", color)
            .toByteArray(Charsets.UTF_8)
    }

    fun extractLetters(key: String): String =
        key.split(" ").filter { it.isNotEmpty() }.let { parts ->
            when (parts.size) {
                0 -> "N/A"
                1 -> parts.first().uppercase(Locale.getDefault()).take(3)
                else -> parts.take(3).map { it.first().uppercaseChar() }.joinToString("")
            }
        }
}
