// Stand-in for SVGAPlayer (plays nothing, see SVGAImageView): a decoded animation; the stand-in decodes none, so it has no frames.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
}
