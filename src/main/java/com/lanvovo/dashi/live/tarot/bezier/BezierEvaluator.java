/*
 * Interpolates between two PathPoints for a property animation. The end point's type picks the
 * segment shape (cubic curve, fixed arc or straight line), and its control points shape a curve.
 * The start point only supplies the starting position.
 */
package com.lanvovo.dashi.live.tarot.bezier;

import android.animation.TypeEvaluator;

import com.lanvovo.dashi.live.tarot.TarotView;

public class BezierEvaluator implements TypeEvaluator<PathPoint> {

    @Override
    public PathPoint evaluate(float t, PathPoint startValue,
                              PathPoint endValue) {
        float x, y;

        // The end point alone picks the formula, so each point describes how the path reaches it.
        if (endValue.type == 2) {
            // 三次方程：
            // (1-t)^3 * P0 + 3 * t * (1-t)^2 * CP0 + 3 * t^2 * (1-t) * CP1 + t^3 * P1
            float oneMinusT = 1.0f - t;

            x = (oneMinusT * oneMinusT * oneMinusT * startValue.x)
                    + (3 * t * oneMinusT * oneMinusT * endValue.c0X)
                    + (3 * t * t * oneMinusT * endValue.c1X)
                    + (t * t * t * endValue.x);

            y = (oneMinusT * oneMinusT * oneMinusT * startValue.y)
                    + (3 * t * oneMinusT * oneMinusT * endValue.c0Y)
                    + (3 * t * t * oneMinusT * endValue.c1Y)
                    + (t * t * t * endValue.y);
        } else if (endValue.type == 3) {
            // 沿半径 400dp 的圆弧移动，y 由 x 求得
            x = startValue.x + t * (endValue.x - startValue.x);
            // Solves x² + y² = r² for r = 400dp, so x must stay within ±400dp or the root is NaN.
            // Example: x = 0 gives y = 400dp − 40dp = 360dp.
            float rotateY = (float) Math.sqrt(TarotView.dpToPx(400.0f) * TarotView.dpToPx(400.0f) - x * x);
            y = rotateY - TarotView.dpToPx(40.0f);
        } else if (endValue.type == 1) {
            // 直线插值
            x = startValue.x + t * (endValue.x - startValue.x);
            y = startValue.y + t * (endValue.y - startValue.y);
        } else {
            // Any other type jumps straight to the end point for every t, with no interpolation.
            x = endValue.x;
            y = endValue.y;
        }
        // Only x and y are carried over into the result.
        return PathPoint.lineTo(x, y);
    }
}
