package com.netease.yunxin.kit.roomkit.api.model

/**
 * Virtual background parameters
 * In blur mode, set [backgroundSourceType] to [BackgroundSourceType.BACKGROUND_BLUR] and [blurDegree] to a [BlurDegree] value.
 * In image mode, set [backgroundSourceType] to [BackgroundSourceType.BACKGROUND_IMG] and [source] to a valid path.
 * In color mode, set [backgroundSourceType] to [BackgroundSourceType.BACKGROUND_COLOR] and [color] to a valid RGB color value.
 */
class NERoomVirtualBackgroundSource(
    /**
     * Background source type, see [BackgroundSourceType]
     */
    private var backgroundSourceType: Int,
    /**
     * Color, used when [backgroundSourceType] is [BackgroundSourceType.BACKGROUND_COLOR]
     */
    private var color: Int,
    /**
     * Image path, used when [backgroundSourceType] is [BackgroundSourceType.BACKGROUND_IMG], requiring a valid path on the device side,
     * And ensure that your application has access to this path
     */
    private var source: String,
    /**
     * Blur degree, see [BlurDegree], used when [backgroundSourceType] is [BackgroundSourceType.BACKGROUND_BLUR]
     */
    private var blurDegree: Int
) {

    /**
     * All four fields stay set whatever the type is. The type alone decides which of color, source
     * or blurDegree applies, and the other two are kept but not used.
     */
    fun getBackgroundSourceType(): Int {
        return backgroundSourceType
    }

    /**
     * Nothing here checks the value against BackgroundSourceType. Any Int is stored as given, so
     * callers must pass one of the constants themselves.
     */
    fun setBackgroundSourceType(backgroundSourceType: Int) {
        this.backgroundSourceType = backgroundSourceType
    }

    fun getColor(): Int {
        return color
    }

    fun setColor(color: Int) {
        this.color = color
    }

    fun getSource(): String {
        return source
    }

    /**
     * The path is stored as given, with no check that it exists or can be read.
     */
    fun setSource(source: String) {
        this.source = source
    }

    fun getBlurDegree(): Int {
        return blurDegree
    }

    /**
     * Like the type setter, any Int is accepted here. Callers should keep to the BlurDegree
     * constants 1 to 3.
     */
    fun setBlurDegree(blurDegree: Int) {
        this.blurDegree = blurDegree
    }

    /**
     * Color is printed as unsigned hex with a 0x prefix. For example 0xFF0000 prints as "0xff0000"
     * and -1 prints as "0xffffffff", so a color with its alpha bits set shows all eight digits.
     */
    override fun toString(): String {
        return "NERoomVirtualBackgroundSource{" +
            "backgroundSourceType=" + backgroundSourceType +
            ", color=0x" + Integer.toHexString(color) +
            ", source='" + source + '\'' +
            ", blur_degree=" + blurDegree +
            '}'
    }

    /**
     * Virtual background type
     * [BACKGROUND_COLOR] : Replace with specified color
     * [BACKGROUND_IMG] : Replace with an image
     * [BACKGROUND_BLUR] : Blur
     */
    object BackgroundSourceType {
        /**
         * Replace with specified color
         */
        const val BACKGROUND_COLOR = 1

        /**
         * Replace with the image at the specified path
         */
        const val BACKGROUND_IMG = 2

        /**
         * Blur the video images near the portrait
         */
        const val BACKGROUND_BLUR = 3
    }

    /**
     * Blur degree
     * [BLUR_DEGREE_LOW] : low
     * [BLUR_DEGREE_MEDIUM] : medium
     * [BLUR_DEGREE_HIGH] : high
     */
    object BlurDegree {
        /**
         * Low degree of blur
         */
        const val BLUR_DEGREE_LOW = 1

        /**
         * Medium degree of blur
         */
        const val BLUR_DEGREE_MEDIUM = 2

        /**
         * Deep degree of blur
         */
        const val BLUR_DEGREE_HIGH = 3
    }
}
