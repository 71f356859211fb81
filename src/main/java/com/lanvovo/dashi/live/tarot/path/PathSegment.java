/*
 * Holds one path step: a type code, an end point, and two control points for the CUBIC type. The
 * static factories are the only way to build one, and the private constructors set the type.
 */
package com.lanvovo.dashi.live.tarot.path;

public class PathSegment {
    public static final int LINE = 0;
    public static final int QUAD = 1;
    public static final int CUBIC = 2;
    public static final int ARC = 3;
    /**
     * One of LINE, QUAD, CUBIC or ARC; PathEvaluator branches on it.
     */
    int type;
    public float endX;
    public float endY;
    /**
     * Control points are set only by cubicSegment and stay 0 for the other types.
     */
    float control1X;
    float control1Y;
    float control2X;
    float control2Y;

    private PathSegment(int type, float endX, float endY) {
        this.type = type;
        this.endX = endX;
        this.endY = endY;
    }

    public static PathSegment arcSegment(float endX, float endY) {
        return new PathSegment(ARC, endX, endY);
    }
    public static PathSegment lineSegment(float endX, float endY) {
        return new PathSegment(LINE, endX, endY);
    }

    public static PathSegment quadSegment(float endX, float endY) {
        return new PathSegment(QUAD, endX, endY);
    }

    public static PathSegment cubicSegment(float control1X, float control1Y, float control2X, float control2Y, float endX, float endY) {
        return new PathSegment(control1X, control1Y, control2X, control2Y, endX, endY);
    }

    /**
     * Takes the control points first and the end point last, matching cubicSegment's argument
     * order; the type is fixed to CUBIC.
     */
    private PathSegment(float control1X, float control1Y, float control2X, float control2Y, float endX, float endY) {
        this.control1X = control1X;
        this.control1Y = control1Y;
        this.control2X = control2X;
        this.control2Y = control2Y;
        this.endX = endX;
        this.endY = endY;
        this.type = CUBIC;
    }

}
