package com.lanvovo.dashi.exoplayer.model;

/**
 * A playable media item; its qualities are the rows of the quality selector.
 */
public class MediaInfo {

    /**
     * One quality of a media item; the selector shows its description.
     */
    public static class Quality {
        private final String description;

        public Quality(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }
    }
}
