package com.lanvovo.dashi.livestream.event;

import com.talvavan.lingjidashi.base.lib.utils.cache.Resettable;

/**
 * <p>描述：声音大小</p>
 *
 */
public class SoundLevelEvent implements Resettable<SoundLevelEvent> {
    /**
     * Sound level
     */
    private float soundLevel;
    /**
     * User name
     */
    private String userName;
    /**
     * Stream id
     */
    private String streamId;

    /**
     * Sets user name.
     *
     * @param userName the user name
     * @return this event
     */
    public SoundLevelEvent setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    /**
     * Sets stream id.
     *
     * @param streamId the stream id
     * @return this event
     */
    public SoundLevelEvent setStreamId(String streamId) {
        this.streamId = streamId;
        return this;
    }

    /**
     * Sets sound level.
     *
     * @param soundLevel the sound level
     * @return this event
     */
    public SoundLevelEvent setSoundLevel(float soundLevel) {
        // The level is stored exactly as passed in; this class does not clamp or scale it.
        this.soundLevel = soundLevel;
        return this;
    }

    /**
     * Clears all three fields so a reused instance starts at level 0.0f with no stream or user. A
     * field added later must also be cleared here.
     */
    @Override
    public SoundLevelEvent reset() {
        this.streamId = null;
        this.soundLevel = 0.0f;
        this.userName = null;
        return this;
    }

    /**
     * Gets user name.
     *
     * @return the user name
     */
    public String getUserName() {
        return userName;
    }

    /**
     * Gets stream id.
     *
     * @return the stream id
     */
    public String getStreamId() {
        return streamId;
    }

    /**
     * Gets sound level.
     *
     * @return the sound level
     */
    public float getSoundLevel() {
        return soundLevel;
    }
}
