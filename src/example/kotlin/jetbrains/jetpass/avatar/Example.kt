/*
 * Command-line demo that builds a user's avatar as SVG and PNG and a project's icon as SVG, then
 * writes each one to the working directory. The PNG is drawn here by hand: a gradient pair chosen
 * from iconColors by the hash of the lowercased user name, with the initials from
 * AvatarGenerator.extractLetters centred in white.
 */
package jetbrains.jetpass.avatar

import java.awt.Color
import java.awt.Font
import java.awt.GradientPaint
import java.io.File
import java.util.Locale
import kotlin.math.abs

/**
 * Usage: <user name> <project key> <project name>. Writes avatar.svg, icon.svg and avatar.png
 * into the current folder.
 */
fun main(args: Array<String>) {
    // Needs at least three arguments or destructuring throws; any extra ones are ignored.
    val (userName, projectKey, projectName) = args
    val letters = AvatarGenerator.extractLetters(userName)
    // Taking the remainder before abs keeps the index inside the list even for negative hashes,
    // e.g. hash -25 with 21 colors gives -4, index 4.
    val (from, to) = iconColors[abs(userName.lowercase(Locale.getDefault()).hashCode() % iconColors.size)]
    val png = renderImage(40, 40, Font(Font.SANS_SERIF, Font.PLAIN, 16), 16, 0.0) { graphics ->
        graphics.paint = GradientPaint(0f, 0f, from, 40f, 40f, to)
        graphics.fillRect(0, 0, 40, 40)
        graphics.color = Color.WHITE
        val metrics = graphics.fontMetrics
        // Centres the text: a 20-pixel-wide string starts at x 10, and the baseline sits half the
        // spare height down plus the ascent.
        graphics.drawString(letters, (40 - metrics.stringWidth(letters)) / 2, (40 - metrics.height) / 2 + metrics.ascent)
    }
    // mapOf keeps insertion order, so files are written and printed in this order, overwriting any
    // existing ones.
    mapOf(
        "avatar.svg" to AvatarGenerator.generateAvatar(userName, AvatarGenerator.Size.approximate(40)),
        "icon.svg" to IconGenerator.generateIcon(projectKey, projectName),
        "avatar.png" to png
    ).forEach { (file, bytes) ->
        File(file).writeBytes(bytes)
        println(file)
    }
}
