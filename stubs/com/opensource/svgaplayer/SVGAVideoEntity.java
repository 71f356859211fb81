// Stand-in for SVGAPlayer (com.opensource.svgaplayer), which no registry serves:
// a parsed animation. This stand-in decodes no SVGA data, so an entity has no frames.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    SVGAVideoEntity() {
    }
}
