/*
 * Builds a full-screen VideoView in code, with no layout file, and plays the argument URL once the
 * view exists. onCreateView creates the view and keeps it in a field, onViewCreated reads the
 * arguments and starts playback, and onDestroyView stops it, so the field is set only from view
 * creation on.
 */
package com.lanvovo.dashi.exoplayer.ui;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 视频播放页: plays the video at the argument "url" (title "title") full screen with the platform
 * controls; it stops when the page goes away.
 */
public class VideoPlayerFragment extends Fragment {

    public static final String KEY_URL = "url";

    private VideoView videoView;

    /**
     * The bundle is stored unchanged; playback starts only if it holds a non-empty string under
     * KEY_URL.
     */
    public static VideoPlayerFragment newInstance(Bundle args) {
        VideoPlayerFragment fragment = new VideoPlayerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        videoView = new VideoView(inflater.getContext());
        root.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing bundle, a missing key or an empty string skips the block below, leaving an
        // empty view with no controls attached.
        String url = getArguments() == null ? null : getArguments().getString(KEY_URL);
        if (!TextUtils.isEmpty(url)) {
            videoView.setMediaController(new MediaController(view.getContext()));
            videoView.setVideoURI(Uri.parse(url));
            videoView.start();
        }
    }

    /** The video being played, or null before the view exists. */
    public VideoView getVideoView() {
        return videoView;
    }

    @Override
    public void onDestroyView() {
        // Null if the view was never created; stopping before the view is torn down ends playback
        // together with the page.
        if (videoView != null) {
            videoView.stopPlayback();
        }
        super.onDestroyView();
    }
}
