package com.lanvovo.dashi.livestream.profile;

/**
 * What the audio room engine is created with (LivestreamConstants.initEngine): the ZEGO app id and sign and the
 * app's id string.
 */
public class AudioRoomProfile {
    private final long appId;
    private final String appSign;
    private final String appInfo;

    private AudioRoomProfile(Builder builder) {
        this.appId = builder.appId;
        this.appSign = builder.appSign;
        this.appInfo = builder.appInfo;
    }

    public static Builder builder() {
        return new Builder();
    }

    public long getAppId() {
        return appId;
    }

    public String getAppSign() {
        return appSign;
    }

    public String getAppInfo() {
        return appInfo;
    }

    public static class Builder {
        private long appId;
        private String appSign;
        private String appInfo;

        /** Starts the profile of the app with this id string. */
        public Builder createProfile(String appInfo) {
            this.appInfo = appInfo;
            return this;
        }

        public Builder setAppId(long appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppSign(String appSign) {
            this.appSign = appSign;
            return this;
        }

        public Builder setConfig(String appInfo) {
            this.appInfo = appInfo;
            return this;
        }

        public AudioRoomProfile build() {
            return new AudioRoomProfile(this);
        }
    }
}
