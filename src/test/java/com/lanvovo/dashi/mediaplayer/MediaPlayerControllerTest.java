/*
 * Drives MediaPlayerController against Robolectric's ShadowMediaPlayer, which must have a
 * MediaInfo registered for a data source before that source can be played, so each test registers
 * its URL, file path or descriptor first. The tests check three things: playing the same URL a
 * second time pauses it, a controller can start a URL on a player whose recording has completed,
 * and playing a second descriptor invalidates the first one. After each play, the main looper is
 * advanced 50 ms so the shadow's preparation and start callbacks run before isPlaying is read.
 */
package com.lanvovo.dashi.mediaplayer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediaPlayerControllerTest {
    /**
     * This is used only as a key: the shadow registration and the play call must pass this same
     * string, or the shadow has no media for it.
     */
    private static final String URL = "http://127.0.0.1:1/voice/1.mp3";

    @Test
    public void anAudioItemPlaysAndTheSameItemAgainPausesIt() {
        Context context = RuntimeEnvironment.getApplication();
        // MediaInfo(60_000, 10) is a 60 000 ms duration with a 10 ms preparation delay, so the 50
        // ms idle below is enough to finish preparing.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse(URL)),
                new ShadowMediaPlayer.MediaInfo(60_000, 10));
        IjkMediaPlayer2 player = IjkPlayerProvider.getInstance(context);
        List<String> states = new ArrayList<>();
        // Records each playing and paused callback in order, so the last assertion can require
        // that playback was seen and that the final event was a pause.
        player.observeStates().subscribe(new PlaybackObserver() {
            @Override
            public void handlePlaying(PlaybackState state) {
                states.add("playing");
            }

            @Override
            public void handlePaused(MediaSourceHolder source) {
                states.add("paused");
            }
        });
        MediaPlayerController controller = new MediaPlayerController(player);

        assertTrue(controller.getUriStrategy().play(context, URL).blockingFirst());
        // Advances the main looper past the 10 ms preparation delay, which lets the shadow player
        // reach the started state before isPlaying is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(controller.isPlaying());

        // A second play of the same URL toggles to pause; blockingFirst only waits for the
        // emission, and its value is not checked.
        controller.getUriStrategy().play(context, URL).blockingFirst();
        assertFalse(controller.isPlaying());
        assertTrue(states.contains("playing") && states.get(states.size() - 1).equals("paused"));
    }

    @Test
    public void anAudioItemPlaysAfterARecordingPlayedToItsEnd() {
        Context context = RuntimeEnvironment.getApplication();
        String recording = context.getFilesDir() + "/record_voice/voice_1.aac";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recording), new ShadowMediaPlayer.MediaInfo(5_000, 10));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse(URL)),
                new ShadowMediaPlayer.MediaInfo(60_000, 10));
        // A new player is used here instead of the provider's shared instance, so its only earlier
        // state is the completed recording set up below.
        IjkMediaPlayer2 player = new IjkMediaPlayer2(context);
        player.setDataSource(new MediaSourceHolder.Builder(new MediaSource(recording)).build());
        // Waits for the first value of complete(), so the controller is handed a player that has
        // already played its recording to the end.
        player.complete().blockingFirst();
        MediaPlayerController controller = new MediaPlayerController(player);

        assertTrue(controller.getUriStrategy().play(context, URL).blockingFirst());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(controller.isPlaying());
    }

    @Test
    public void aRecordingPlayedAfterAnotherClosesTheFirstOnesFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MediaPlayerController controller = new MediaPlayerController(new IjkMediaPlayer2(context));
        FileDescriptor[] descriptors = new FileDescriptor[2];
        for (int i = 0; i < 2; i++) {
            File file = new File(context.getFilesDir(), "voice_" + i + ".aac");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // The 16 bytes are arbitrary; the file only needs to exist so that
                // getFileDescriptor can open it.
                out.write(new byte[16]);
            }
            descriptors[i] = controller.getFileDescriptor(file);
            // Registers under the descriptor itself, because the shadow matches media by data
            // source and this play passes the descriptor, not the path.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(descriptors[i]), new ShadowMediaPlayer.MediaInfo(5_000, 10));
            controller.getFileDescriptorStrategy()
                    .play(context, new MediaPlayerController.FileDescriptorSource(file.getPath(), descriptors[i])).blockingFirst();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            assertTrue(controller.isPlaying());
        }
        // After the second play, the first descriptor must be closed and the second still open.
        assertFalse(descriptors[0].valid());
        assertTrue(descriptors[1].valid());
    }
}
