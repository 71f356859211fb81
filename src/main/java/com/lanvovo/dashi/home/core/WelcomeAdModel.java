/*
 * Holds one splash ad built from a JSON object: start and end times, display time, cover url,
 * action name, action content, and a file name derived from the cover url. strToWelcomeAdModel
 * reads every field and throws when any key is missing. dataValid applies the same time-window
 * rule as WelcomeAdCacheUtils.isTimeValid, but to the stored values. The derived file name matches
 * the one isCoverCached looks for, which ties a cached image to its model.
 */
package com.lanvovo.dashi.home.core;

import java.io.Serializable;

import org.json.JSONObject;

public class WelcomeAdModel implements Serializable {

    private static final long serialVersionUID = 171375168342536333L;
    /**
     * 用来区别文件的名字
     */
    private String fileName;
    /**
     * 广告开始时间
     */
    private long startTime;
    /**
     * 广告结束时间
     */
    private long endTime;
    /**
     * 广告图片展示时间
     */
    private int showTime;
    /**
     * 广告图片名字URL
     */
    private String cover;
    /**
     * 点击广告跳转的event名称
     */
    private String action;
    /**
     * 点击广告后跳转应用内部或外部的内容
     */
    private String actionContent;


    public static WelcomeAdModel strToWelcomeAdModel(JSONObject o)
            throws Exception {
        // 获取json格式数据
        long startTime = o.getLong("start_time");
        long endTime = o.getLong("end_time");
        int showTime = o.getInt("show_time");
        String cover = o.getString("cover");
        String action = o.getString("action");
        // The key here is actioncontent, all lower case, unlike the underscore style of start_time
        // and end_time.
        String actionContent = o.getString("actioncontent");

        WelcomeAdModel model = new WelcomeAdModel();
        model.setStartTime(startTime);
        model.setEndTime(endTime);
        model.setShowTime(showTime);
        model.setCover(cover);

        // 按"/"切割，获取文件名字
        int fileSperatorIndex = cover.lastIndexOf("/");
        String fileName = cover.substring(fileSperatorIndex + 1);
        model.setFileName(fileName);
        model.setAction(action);
        model.setActionContent(actionContent);

        return model;
    }

    public boolean dataValid() {
        // Both bounds are exclusive. With startTime 100 and endTime 200, a current time of 100 or
        // 200 fails. A current time of 150 passes only if showTime is above 0.
        long currentTime = System.currentTimeMillis() / 1000;
        return currentTime > startTime
                && currentTime  < endTime
                && showTime > 0;
    }

    public String getAction() {
        return action;
    }

    public String getActionContent() {
        return actionContent;
    }

    public String getCover() {
        return cover;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getFileName() {
        return fileName;
    }

    public int getShowTime() {
        return showTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionContent(String actionContent) {
        this.actionContent = actionContent;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
