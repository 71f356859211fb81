package com.lanvovo.dashi.home.recomm.model;

/**
 * Blank row of a home feed, height in dp.
 */
public class SpaceModel {
    private final float height;

    public SpaceModel() {
        this(10.0F);
    }

    public SpaceModel(float height) {
        this.height = height;
    }

    public float getHeight() {
        return height;
    }
}
