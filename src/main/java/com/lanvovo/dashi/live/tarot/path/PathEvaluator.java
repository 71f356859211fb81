/*
 * Interpolates a point between two PathSegments for a property animator. The start value only
 * supplies its end point. The end value's type picks the motion: a cubic Bézier, a fixed circular
 * arc, a straight line, or a jump to the end point. The result is returned as a LINE segment
 * holding the point.
 */
package com.lanvovo.dashi.live.tarot.path;

import android.animation.TypeEvaluator;

import com.lanvovo.dashi.live.tarot.TarotView;

public class PathEvaluator implements TypeEvaluator<PathSegment> {

    @Override
    public PathSegment evaluate(float fraction, PathSegment startValue, PathSegment endValue) {
        float x,y;
        // Cubic Bézier: the start point comes from startValue and both control points from
        // endValue. At fraction 0 it yields startValue's end point, and at 1 it yields endValue's.
        if (endValue.type == PathSegment.CUBIC) {
            float oneMinusT = 1 - fraction;
            x =
                    oneMinusT * oneMinusT * oneMinusT * startValue.endX +
                            3 * oneMinusT * oneMinusT * fraction * endValue.control1X +
                            3 * oneMinusT * fraction * fraction * endValue.control2X +
                            fraction * fraction * fraction * endValue.endX;
            y =
                    oneMinusT * oneMinusT * oneMinusT * startValue.endY +
                            3 * oneMinusT * oneMinusT * fraction * endValue.control1Y +
                            3 * oneMinusT * fraction * fraction * endValue.control2Y +
                            fraction * fraction * fraction * endValue.endY;
        } else if (endValue.type == PathSegment.ARC) {
            // Only x is interpolated here, and y is computed from x alone on a circle centred at
            // the origin, so endValue.endY is not read. For example, x = 0 gives y = 400dp − 40dp
            // in pixels.
            x = startValue.endX + fraction * (endValue.endX - startValue.endX);
            // 沿半径为 400dp 的圆弧运动，再上移 40dp
            y = (float) Math.sqrt(TarotView.dpToPx(400f) * TarotView.dpToPx(400f) - x*x) - TarotView.dpToPx(40f);
        } else if (endValue.type == PathSegment.QUAD) {
            x = startValue.endX + fraction * (endValue.endX - startValue.endX);
            y = startValue.endY + fraction * (endValue.endY - startValue.endY);
        } else {
            // LINE and any other type: there is no interpolation, so the point sits at the end
            // point at every fraction.
            x = endValue.endX;
            y = endValue.endY;
        }
        return PathSegment.lineSegment(x, y);
    }
}
