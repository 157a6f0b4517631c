/*
 * Checks AvatarGenerator: an avatar SVG holds the extracted initials and its two gradient stop
 * colors, rendered letters are XML-escaped, and a name whose hash is Int.MIN_VALUE still renders.
 */
package jetbrains.jetpass.avatar

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.awt.Color

class AvatarGeneratorTest {
    @Test
    fun `avatar is an SVG of the initials on the name's gradient`() {
        val svg = String(AvatarGenerator.generateAvatar("ada lovelace", AvatarGenerator.Size.approximate(40)), Charsets.UTF_8)

        assertTrue(svg.contains(">AL<"), svg)
        // "ada lovelace" hashes to -11 modulo 21: colors[11]
        assertTrue(svg.contains("stop-color=\"#765AF8\""), svg)
        assertTrue(svg.contains("stop-color=\"#C059EE\""), svg)
        // Guards against an unfilled template placeholder left in the output.
        assertFalse(svg.contains("\${"), svg)
    }

    @Test
    fun `letters follow the documented rules`() {
        assertEquals("JD", AvatarGenerator.extractLetters("john.doe"))
        // Leading blanks are skipped, and the underscore splits the first word like the dot above,
        // so "brown" contributes nothing.
        assertEquals("JS", AvatarGenerator.extractLetters("  jane_smith brown"))
        assertEquals("AL", AvatarGenerator.extractLetters("alice"))
        // Both a one-letter name and a blank one yield "XX".
        assertEquals("XX", AvatarGenerator.extractLetters("x"))
        assertEquals("XX", AvatarGenerator.extractLetters(" "))
    }

    @Test
    fun `letters are escaped for XML`() {
        // Calls renderImage directly with raw letters, skipping extraction, so '<' and '&' reach
        // the escaping step.
        val svg = String(AvatarGenerator.renderImage("<&", AvatarGenerator.Size.S40, Color.BLACK to Color.WHITE), Charsets.UTF_8)

        assertTrue(svg.contains(">&lt;&amp;<"), svg)
    }

    @Test
    fun `a name hashing to Int MIN_VALUE still gets a gradient`() {
        // Fails fast if this string's hash ever differs, since the test depends on the one value
        // abs cannot make positive.
        assertEquals(Int.MIN_VALUE, "polygenelubricants".hashCode())

        val svg = String(AvatarGenerator.generateAvatar("polygenelubricants", AvatarGenerator.Size.S40), Charsets.UTF_8)

        assertTrue(svg.contains(">PO<"), svg)
    }
}
