package com.lanvovo.dashi.live.tarot.bezier;

/**
 * One point of a {@link BezierPath}: where the segment ending here ends (x, y), how it gets there
 * (type: 0 jump, 1 straight line, 2 cubic curve through the two control points, 3 arc) and, for a
 * curve, its control points.
 */
public class PathPoint {
    public static final int MOVE = 0;
    public static final int LINE = 1;
    public static final int CURVE = 2;
    public static final int ARC = 3;

    public float x;
    public float y;
    public float c0X;
    public float c0Y;
    public float c1X;
    public float c1Y;
    public int type;

    private PathPoint(int type, float x, float y) {
        this.type = type;
        this.x = x;
        this.y = y;
    }

    public static PathPoint moveTo(float x, float y) {
        return new PathPoint(MOVE, x, y);
    }

    public static PathPoint lineTo(float x, float y) {
        return new PathPoint(LINE, x, y);
    }

    /** A point reached along the arc the evaluator draws. */
    public static PathPoint addPoint(float x, float y) {
        return new PathPoint(ARC, x, y);
    }

    public static PathPoint curveTo(float c0X, float c0Y, float c1X, float c1Y, float x, float y) {
        PathPoint point = new PathPoint(CURVE, x, y);
        point.c0X = c0X;
        point.c0Y = c0Y;
        point.c1X = c1X;
        point.c1Y = c1Y;
        return point;
    }
}
