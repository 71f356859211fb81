package oms.mmc.interstitial;

/**
 * 这是一个Interstitialmarker，标识位
 */
public interface InterstitialMarker {
}
