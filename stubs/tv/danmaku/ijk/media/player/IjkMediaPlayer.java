// Stand-in for ijkplayer (tv.danmaku.ijk.media.player, not served): the native ijk player is not
// available, so this plays through android.media.MediaPlayer like AndroidMediaPlayer.
package tv.danmaku.ijk.media.player;

public class IjkMediaPlayer extends AndroidMediaPlayer {
}
