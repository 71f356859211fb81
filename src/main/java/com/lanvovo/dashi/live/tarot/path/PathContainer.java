/*
 * Builds an ordered list of path segments. Each lineTo, quadTo, arcTo or cubicTo call appends one
 * PathSegment holding the target point, so the segments come back in call order for PathEvaluator
 * to step through.
 */
package com.lanvovo.dashi.live.tarot.path;

import java.util.ArrayList;
import java.util.Collection;

public class PathContainer {
    ArrayList<PathSegment> segments = new ArrayList<PathSegment>();
    public void lineTo(float endX, float endY) {
        segments.add(PathSegment.lineSegment(endX, endY));
    }

    public void quadTo(float endX, float endY) {
        segments.add(PathSegment.quadSegment(endX, endY));
    }

    public void arcTo(float x, float y) {

        segments.add(PathSegment.arcSegment(x, y));
    }


    /**
     * Returns the backing list itself, so changes made through the returned collection change this
     * container.
     */
    public Collection<PathSegment> getSegments() {
        return segments;
    }

    public void cubicTo(float control1X, float control1Y, float control2X, float control2Y, float endX, float endY) {
        segments.add(PathSegment.cubicSegment(control1X, control1Y, control2X, control2Y, endX, endY));
    }
}
