/*
 * Holds a list of 21 gradient color pairs, each a start and end Color, with the same values in the
 * same order as AvatarGenerator.colors.
 */
package jetbrains.jetpass.avatar

import java.awt.Color

/**
 * Each Color is built from a 24-bit RGB int, so every one is fully opaque.
 */
val iconColors = listOf(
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
