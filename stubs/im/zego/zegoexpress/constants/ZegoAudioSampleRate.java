// Stand-in for ZEGO Express (im.zego.zegoexpress, not served): plain classes that let the app run without the audio engine.
package im.zego.zegoexpress.constants;

public enum ZegoAudioSampleRate {
    ZEGO_AUDIO_SAMPLE_RATE_UNKNOWN, ZEGO_AUDIO_SAMPLE_RATE_16K, ZEGO_AUDIO_SAMPLE_RATE_44K, ZEGO_AUDIO_SAMPLE_RATE_48K
}
