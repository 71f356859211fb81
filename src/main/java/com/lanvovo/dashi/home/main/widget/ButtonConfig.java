/*
 * Holds the settings ProtrudeButton uses to style its icon: image source, border and rotation.
 * ButtonConfig.builder() returns a fresh builder whose setters each return the same builder for
 * chaining. build() copies every field into a new ButtonConfig, so changing the builder afterwards
 * does not affect configs already built. Fields never set stay at the Java defaults of false, null
 * or 0.
 */
package com.lanvovo.dashi.home.main.widget;

public class ButtonConfig {

    private boolean rotating; // 是否旋转
    private boolean borderVisible; // 是否带边框
    private String imageUrl;
    /**
     * Zero means no resource, in which case ProtrudeButton falls back to imageUrl.
     */
    private int imageResId;
    /**
     * Passed straight to the icon's setBorderWidth, and only when borderVisible is true.
     */
    private int borderWidth;
    /**
     * A color resource id, not an ARGB value: ProtrudeButton resolves it through
     * getResources().getColor, so it must name a real resource whenever the border is visible.
     */
    private int borderColor;


    /**
     * Public, so a builder can also be passed in directly; the config takes the builder's values
     * as they are at this moment.
     */
    public ButtonConfig(ButtonConfigBuilder builder) {
        this.imageResId = builder.imageResId;
        this.imageUrl = builder.imageUrl;
        this.rotating = builder.rotating;
        this.borderVisible = builder.borderVisible;
        this.borderColor = builder.borderColor;
        this.borderWidth = builder.borderWidth;
    }

    public static ButtonConfigBuilder builder() {
        return new ButtonConfigBuilder();
    }

    public boolean isRotating() {
        return rotating;
    }

    public boolean isBorderVisible() {
        return borderVisible;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getImageResId() {
        return imageResId;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public static class ButtonConfigBuilder {
        private boolean rotating;
        private boolean borderVisible;
        private String imageUrl;
        private int imageResId;
        private int borderColor;
        private int borderWidth;

        public ButtonConfigBuilder() {
        }

        public ButtonConfigBuilder setRotating(boolean rotating) {
            this.rotating = rotating;
            return this;
        }

        public ButtonConfigBuilder setBorderVisible(boolean borderVisible) {
            this.borderVisible = borderVisible;
            return this;
        }

        public ButtonConfigBuilder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public ButtonConfigBuilder setImageResId(int imageResId) {
            this.imageResId = imageResId;
            return this;
        }

        public ButtonConfigBuilder setBorderColor(int borderColor) {
            this.borderColor = borderColor;
            return this;
        }

        public ButtonConfigBuilder setBorderWidth(int borderWidth) {
            this.borderWidth = borderWidth;
            return this;
        }

        public ButtonConfig build() {
            return new ButtonConfig(this);
        }
    }
}
