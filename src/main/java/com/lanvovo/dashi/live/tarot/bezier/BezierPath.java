/*
 * Builds an ordered list of PathPoints that BezierEvaluator can interpolate between. Each point
 * stores how to reach it: moved to, line, plain point or cubic curve with two control points.
 */
package com.lanvovo.dashi.live.tarot.bezier;

import java.util.ArrayList;
import java.util.Collection;

public class BezierPath {

    ArrayList<PathPoint> segments = new ArrayList<PathPoint>();

    public void moveTo(float x, float y) {
        segments.add(PathPoint.moveTo(x, y));
    }

    public void lineTo(float x, float y) {
        segments.add(PathPoint.lineTo(x, y));
    }


    public void addPoint(float x, float y) {
        segments.add(PathPoint.addPoint(x, y));
    }

    /**
     * Returns the live list rather than a copy, so later appends show through to the caller.
     */
    public Collection<PathPoint> getSegments() {
        return segments;
    }

    public void cubicTo(float c0X, float c0Y, float c1X, float c1Y, float x,
                        float y) {
        segments.add(PathPoint.curveTo(c0X, c0Y, c1X, c1Y, x, y));
    }
}
