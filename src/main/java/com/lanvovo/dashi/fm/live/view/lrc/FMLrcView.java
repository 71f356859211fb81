package com.lanvovo.dashi.fm.live.view.lrc;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字幕 (the lyric of the audio playing): LRC text "[mm:ss.xx]line"; updateProgress shows the line whose
 * time has come. When draggable, a tap hands the shown line's time to the listener.
 */
public class FMLrcView extends AppCompatTextView {

    /** A tap on a line: the line's time in ms; true when the listener took it. */
    public interface OnDraggableListener {
        boolean onPlayClick(long time);
    }

    private static final Pattern LINE = Pattern.compile("\\[(\\d+):(\\d+)(?:\\.(\\d+))?\\](.*)");

    private final List<Long> times = new ArrayList<>();
    private final List<String> lines = new ArrayList<>();
    private long shownTime;
    private OnDraggableListener draggableListener;

    public FMLrcView(Context context) {
        super(context);
    }

    public FMLrcView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLrc(String lrc) {
        times.clear();
        lines.clear();
        if (lrc != null) {
            for (String row : lrc.split("\\r?\\n")) {
                Matcher m = LINE.matcher(row.trim());
                if (m.matches()) {
                    long ms = Long.parseLong(m.group(1)) * 60_000L + Long.parseLong(m.group(2)) * 1000L;
                    if (m.group(3) != null) {
                        ms += Long.parseLong((m.group(3) + "00").substring(0, 2)) * 10L;
                    }
                    times.add(ms);
                    lines.add(m.group(4));
                }
            }
        }
        updateProgress(0);
    }

    /** Shows the last line whose time is at or before position (ms). */
    public void updateProgress(long position) {
        String text = "";
        for (int i = 0; i < times.size(); i++) {
            if (times.get(i) <= position) {
                text = lines.get(i);
                shownTime = times.get(i);
            }
        }
        setText(text);
    }

    public void setDraggable(boolean draggable, OnDraggableListener listener) {
        setOnDraggableLisener(draggable ? listener : null);
    }

    public void setOnDraggableLisener(OnDraggableListener listener) {
        this.draggableListener = listener;
        setOnClickListener(listener == null ? null : v -> draggableListener.onPlayClick(shownTime));
    }
}
