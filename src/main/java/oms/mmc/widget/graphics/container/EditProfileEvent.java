/*
 * Keeps one Android Matrix per layer that piles up translate, scale and rotate steps, each applied
 * after the ones before it, and answers geometric queries against that matrix. Subclasses supply
 * the untransformed width and height. The center is the midpoint of that box mapped through the
 * matrix, and it serves as the default pivot for scaling and rotation and as the reference point
 * for alignment. Hit testing works the other way, mapping a screen point back through the inverse
 * into the local box.
 */
package oms.mmc.widget.graphics.container;

import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * 移动-缩放-旋转事件
 */
public abstract class EditProfileEvent extends Layer {

    private Matrix matrix;

    public EditProfileEvent() {
        initMatrix();
    }

    private void initMatrix() {
        matrix = new Matrix();
    }

    /**
     * 水平居中（Y轴保持一致）
     */
    public void alignY(float y) {
        matrix.postTranslate(0, y - getCenter()[1]);
    }

    /**
     * 垂直居中（X轴保持一致）
     */
    public void alignX(float x) {
        matrix.postTranslate(x - getCenter()[0], 0);
    }


    /**
     * 旋转
     */
    public void rotateTo(int angle, float... points) {
        // Turns the absolute target into a relative step, so current 350 and target 10 give -340,
        // which lands on the same orientation as +20.
        rotateBy(angle - getRotation(), points);
    }

    /**
     * 按照某个坐标点进行缩放
     *
     * @param x      水平缩放比例
     * @param y      垂直缩放比例
     * @param points 长度不为2时，使用中心点为缩放中心
     */
    public void scaleBy(float x, float y, float... points) {
        // Any length other than exactly two, including no arguments, falls back to the mapped
        // center.
        if (points.length != 2) {
            points = getCenter();
        }
        matrix.postScale(x, y, points[0], points[1]);
    }

    /**
     * 按照某个坐标点进行旋转
     *
     * @param points 长度不为2时，使用中心点为旋转中心
     */
    public void rotateBy(int angle, float... points) {
        if (points.length != 2) {
            points = getCenter();
        }
        matrix.postRotate(angle, points[0], points[1]);
    }

    public void translateBy(float x, float y) {
        matrix.postTranslate(x, y);
    }


    /**
     * Maps the array in place and returns that same array, so the caller's values are overwritten.
     */
    public float[] mapPoints(float... x) {
        matrix.mapPoints(x);
        return x;
    }

    protected Matrix getMatrix() {
        return matrix;
    }


    public abstract float getWidth();

    public abstract float getHeight();


    public float[] getCenter() {
        float[] center = new float[]{getWidth() / 2, getHeight() / 2};
        mapPoints(center);
        return center;
    }

    public int getRotation() {
        float[] values = new float[9];
        matrix.getValues(values);
        // Index 3 is the sine part and index 0 the cosine part of the rotation, so atan2 of them
        // yields the angle, also under uniform scale.
        double angle = Math.atan2(values[3], values[0]);
        int degress = Math.round((float) (angle / Math.PI * 180));
        // Brings the result into 0..359, so -90 becomes 270.
        degress = (degress + 360) % 360;
        return degress;
    }

    public boolean contains(float x, float y) {
        // The box is in local, untransformed coordinates, so the point must first be mapped back
        // with the inverse.
        RectF rectF = new RectF(0, 0, getWidth(), getHeight());
        Matrix inverse = new Matrix();
        matrix.invert(inverse);

        float[] points = new float[]{x, y};
        inverse.mapPoints(points);

        return rectF.contains(points[0], points[1]);
    }
}
