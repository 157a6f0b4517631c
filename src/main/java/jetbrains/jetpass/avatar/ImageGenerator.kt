package jetbrains.jetpass.avatar

/**
 * Common supertype of the image generators; each declares its own colors and rendering.
 */
abstract class ImageGenerator
