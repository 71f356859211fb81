/*
 * Keeps one day's tally of plays, used to cap something at five per day. The tally sits in a date
 * string, a counter and the audio ids recorded so far. addCount stamps the date with today in the
 * caller's format and bumps the counter, while isToday and isLimit read that state back. The
 * object is Serializable, so it can be stored as it is.
 */
package com.lanvovo.dashi.fm.live.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FMLimitModel implements Serializable {

    private static final long serialVersionUID = -6262027382866384123L;
    private String date;
    /**
     * Runs 1 to 5 through addCount and then wraps to 1, so it stays at or below 5 unless set
     * higher by setCount.
     */
    private int count;
    /**
     * Created lazily on the first addAudioId and only ever appended to here, so ids from earlier
     * days stay in it.
     */
    private List<String> audioIdList;

    public String getDate() {
        return date;
    }

    public int getCount() {
        return count;
    }

    /**
     * True once the counter reaches 5. It does not check the date, so callers pair it with
     * isToday.
     */
    public boolean isLimit() {
        return count >= 5;
    }

    /**
     * The same SimpleDateFormat used in addCount must be passed here, or the string comparison
     * fails. A null or empty date is never today.
     */
    public boolean isToday(SimpleDateFormat dateFormat) {
        String today = dateFormat.format(new Date(System.currentTimeMillis()));
        return !TextUtils.isEmpty(date) && date.equals(today);
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void addCount(SimpleDateFormat dateFormat, String audioId) {
        date = dateFormat.format(new Date(System.currentTimeMillis()));
        // A full tally starts over, so a count of 5 becomes 0 and then 1 after the increment
        // below.
        if (count >= 5) {
            count = 0;
        }
        count++;
        addAudioId(audioId);
    }

    private void addAudioId(String audioId) {
        if (audioIdList == null) {
            audioIdList = new ArrayList<>();
        }
        audioIdList.add(audioId);
    }

    public List<String> getAudioIdList() {
        return audioIdList;
    }

    public void setAudioIdList(List<String> audioIdList) {
        this.audioIdList = audioIdList;
    }

    /**
     * A list that was never created means no id is present.
     */
    public boolean hasAudioId(String audioId) {
        return audioIdList != null && audioIdList.contains(audioId);
    }
}
