/*
 * Builds a card's flight from ordered segments and animates it one pair at a time. PathContainer
 * collects the segments in the order they are added. PathEvaluator is given the previous segment
 * as start and the next as end, and the end segment's type picks the formula. Each call returns a
 * new MOVE segment whose x/y and control1X/control1Y both hold the computed point.
 */
package com.lanvovo.dashi.live.tarot;

import android.animation.TypeEvaluator;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The path a tarot card flies along: a list of segments, each ending at a point reached by a
 * straight line, a cubic curve or an arc of radius 400dp, and the evaluator that animates a card
 * along it (the evaluated position is in control1X/control1Y, which TarotView reads).
 */
public class TarotPath {

    /**
     * A segment is just its end point; only a CUBIC segment uses control0 and control1 as Bezier
     * handles.
     */
    public static class PathSegment {
        static final int MOVE = 0;
        static final int LINE = 1;
        static final int CUBIC = 2;
        static final int ARC = 3;

        int type;
        float x;
        float y;
        float control0X;
        float control0Y;
        public float control1X;
        public float control1Y;

        /**
         * control1 starts as a copy of the end point, so for every non-cubic segment, and for each
         * evaluator result, control1X/control1Y equal x/y.
         */
        PathSegment(int type, float x, float y) {
            this.type = type;
            this.x = x;
            this.y = y;
            this.control1X = x;
            this.control1Y = y;
        }
    }

    /**
     * Keeps segments in insertion order; getSegments hands out this same list, so changes made
     * through it change the path.
     */
    public static class PathContainer {
        private final ArrayList<PathSegment> segments = new ArrayList<>();

        public void lineSegment(float x, float y) {
            segments.add(new PathSegment(PathSegment.LINE, x, y));
        }

        public void arcSegment(float x, float y) {
            segments.add(new PathSegment(PathSegment.ARC, x, y));
        }

        /**
         * The handles are written after construction, replacing the control1 default that the
         * constructor copied from the end point.
         */
        public void cubicSegment(float c0X, float c0Y, float c1X, float c1Y, float x, float y) {
            PathSegment segment = new PathSegment(PathSegment.CUBIC, x, y);
            segment.control0X = c0X;
            segment.control0Y = c0Y;
            segment.control1X = c1X;
            segment.control1Y = c1Y;
            segments.add(segment);
        }

        public Collection<PathSegment> getSegments() {
            return segments;
        }
    }

    public static class PathEvaluator implements TypeEvaluator<PathSegment> {
        @Override
        public PathSegment evaluate(float t, PathSegment start, PathSegment end) {
            float x;
            float y;
            // Cubic Bezier from start through the end's two handles; at t = 0.5 the weights u³,
            // 3tu², 3t²u and t³ are 0.125, 0.375, 0.375 and 0.125.
            if (end.type == PathSegment.CUBIC) {
                float u = 1f - t;
                x = u * u * u * start.x + 3 * t * u * u * end.control0X + 3 * t * t * u * end.control1X + t * t * t * end.x;
                y = u * u * u * start.y + 3 * t * u * u * end.control0Y + 3 * t * t * u * end.control1Y + t * t * t * end.y;
            } else if (end.type == PathSegment.ARC) {
                // x moves linearly, but y is read off a circle of radius 400dp centred on x = 0
                // and lowered by 40dp, so start.y and end.y are ignored; at x = 0, y is the pixel
                // size of 360dp.
                float radius = TarotView.dpToPx(400f);
                x = start.x + t * (end.x - start.x);
                y = (float) Math.sqrt(radius * radius - x * x) - TarotView.dpToPx(40f);
            } else if (end.type == PathSegment.LINE) {
                // Straight interpolation: from (0, 0) to (100, 200) at t = 0.25 this gives (25,
                // 50).
                x = start.x + t * (end.x - start.x);
                y = start.y + t * (end.y - start.y);
            } else {
                // MOVE, or any other type, jumps to the end point at every t.
                x = end.x;
                y = end.y;
            }
            return new PathSegment(PathSegment.MOVE, x, y);
        }
    }
}
