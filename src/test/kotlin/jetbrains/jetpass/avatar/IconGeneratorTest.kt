/*
 * Checks IconGenerator: the icon text comes from the project key and its fill color from the
 * project name, key letters are uppercased and XML-escaped, and an Int.MIN_VALUE name hash still
 * renders.
 */
package jetbrains.jetpass.avatar

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class IconGeneratorTest {
    @Test
    fun `icon is an SVG of the key's letters in the name's colour`() {
        val svg = String(IconGenerator.generateIcon("my web app", "Web Shop"), Charsets.UTF_8)

        assertTrue(svg.contains(">MWA<"), svg)
        // "web shop" hashes to -6 modulo 11: colors[6]
        assertTrue(svg.contains("fill=\"#e875ff\""), svg)
    }

    @Test
    fun `letters follow the documented rules`() {
        // A single word gives its first three letters.
        assertEquals("JET", IconGenerator.extractLetters("jetpass"))
        // Several words give one initial each from the first three; the double space makes no
        // empty word.
        assertEquals("MWA", IconGenerator.extractLetters("my  web app x"))
        // A blank key falls back to "N/A".
        assertEquals("N/A", IconGenerator.extractLetters(" "))
    }

    @Test
    fun `letters are escaped for XML`() {
        val svg = String(IconGenerator.generateIcon("a<b", "x"), Charsets.UTF_8)

        // The '<' counts as a letter, is uppercased with the rest, then escaped.
        assertTrue(svg.contains(">A&lt;B<"), svg)
    }

    @Test
    fun `a name hashing to Int MIN_VALUE still gets a colour`() {
        // Uses the name shown in AvatarGeneratorTest to hash to Int.MIN_VALUE.
        val svg = String(IconGenerator.generateIcon("key", "polygenelubricants"), Charsets.UTF_8)

        assertTrue(svg.contains(">KEY<"), svg)
    }
}
