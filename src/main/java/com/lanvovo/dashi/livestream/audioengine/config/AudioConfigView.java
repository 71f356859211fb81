/*
 * Describes how the engine joins a room: a room id plus four flags for publishing, playing,
 * publishing the mic and enabling the mic. Implementers may override only the getters they need,
 * since the defaults give a null room id and false flags. The nested Builder chains its setters,
 * and build() returns an anonymous implementation holding a snapshot of the values.
 */
package com.lanvovo.dashi.livestream.audioengine.config;

public interface AudioConfigView {


    /** The room the engine logs in to; whether it publishes, plays, publishes the mic and opens the mic. */
    default String getRoomId() {
        return null;
    }

    default boolean isPublish() {
        return false;
    }

    default boolean isPlay() {
        return false;
    }

    default boolean isPublishMic() {
        return false;
    }

    default boolean isMicEnabled() {
        return false;
    }

    /**
     * Returns a new Builder on each call; flags left unset stay false and the room id stays null.
     */
    static Builder builder() {
        return new Builder();
    }

    /** Collects the login settings of the live room (LiveCoreComponent.loginZegoRoom). */
    class Builder {
        private String roomId;
        private boolean publish;
        private boolean play;
        private boolean publishMic;
        private boolean micEnabled;

        /**
         * Returns this so calls chain; for example builder().setRoomId(id).setPlay(true).build()
         * yields a view with publish false and play true.
         */
        public Builder setRoomId(String roomId) {
            this.roomId = roomId;
            return this;
        }

        public Builder setPublish(boolean publish) {
            this.publish = publish;
            return this;
        }

        public Builder setPlay(boolean play) {
            this.play = play;
            return this;
        }

        public Builder setPublishMic(boolean publishMic) {
            this.publishMic = publishMic;
            return this;
        }

        public Builder setMicEnabled(boolean micEnabled) {
            this.micEnabled = micEnabled;
            return this;
        }

        public AudioConfigView build() {
            final String roomId = this.roomId;
            // Copies the fields into finals before creating the anonymous class, so later setter
            // calls on this builder don't alter a view already built.
            final boolean publish = this.publish, play = this.play, publishMic = this.publishMic, micEnabled = this.micEnabled;
            return new AudioConfigView() {
                @Override
                public String getRoomId() {
                    return roomId;
                }

                @Override
                public boolean isPublish() {
                    return publish;
                }

                @Override
                public boolean isPlay() {
                    return play;
                }

                @Override
                public boolean isPublishMic() {
                    return publishMic;
                }

                @Override
                public boolean isMicEnabled() {
                    return micEnabled;
                }
            };
        }
    }
}
