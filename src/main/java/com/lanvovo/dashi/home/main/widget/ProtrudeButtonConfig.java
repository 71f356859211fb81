package com.lanvovo.dashi.home.main.widget;

/**
 * The builder HomeFragment uses for ProtrudeButton: the same settings as ButtonConfig's builder
 * under the names it calls; build() gives the ButtonConfig that ProtrudeButton.bindConfig takes.
 */
public class ProtrudeButtonConfig {

    private ProtrudeButtonConfig() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final ButtonConfig.ButtonConfigBuilder builder = ButtonConfig.builder();

        public Builder imageUrl(String imageUrl) {
            builder.setImageUrl(imageUrl);
            return this;
        }

        public Builder imageRes(int imageResId) {
            builder.setImageResId(imageResId);
            return this;
        }

        /**
         * ProtrudeButton's icon is a CircleImageView, so it is round whatever is passed here.
         */
        public Builder circle(boolean circle) {
            return this;
        }

        public Builder borderColor(int borderColor) {
            builder.setBorderColor(borderColor);
            return this;
        }

        public Builder borderWidth(int borderWidth) {
            builder.setBorderWidth(borderWidth);
            return this;
        }

        public Builder enableBorder(boolean enable) {
            builder.setBorderVisible(enable);
            return this;
        }

        public ButtonConfig build() {
            return builder.build();
        }
    }
}
