// Stand-in for SVGAPlayer's SVGAVideoEntity: a parsed animation; here only its raw bytes and a play time.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    /** How long one loop "plays"; nothing is decoded or drawn. */
    static final long LOOP_MILLIS = 1000;

    private final byte[] data;

    SVGAVideoEntity(byte[] data) {
        this.data = data;
    }
}
