/*
 * Computes the size a video view should take from the parent's measure specs, the video's pixel
 * size, sample aspect ratio, rotation and chosen aspect mode. The setters only store values; the
 * owning view calls onMeasure during its own measure pass and then reads getMeasuredWidth and
 * getMeasuredHeight. Only a weak reference to the view is kept.
 */
package com.lanvovo.dashi.relax.widget;

import android.view.View;

import java.lang.ref.WeakReference;

public final class VideoSizeMeasurer {
    /**
     * 宽度
     */
    private int measuredWidth;
    /**
     * 高度
     */
    private int measuredHeight;
    /**
     * 视频的宽度 videoWidth * videoSarNum / videoSarDen 即为视频的原始比例
     */
    private int videoWidth;
    /**
     * 视频的 sar 的分子
     */
    private int sarNum;
    /**
     * 视频的 sar 的分母
     */
    private int sarDen;
    /**
     * 视频高度
     */
    private int videoHeight;

    /**
     * In degrees; only 90 and 270 change the result.
     */
    private int rotation;
    /**
     * 视频的宽高比例信息
     */
    private int aspectRatio = RenderView.ASPECT_FIT_PARENT;
    /**
     * 视频所在的 View
     */
    private WeakReference<View> viewRef;

    public VideoSizeMeasurer(View view) {
        viewRef = new WeakReference<View>(view);
    }

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
    }

    public void setVideoSampleAspectRatio(int sarNum, int sarDen) {
        this.sarNum = sarNum;
        this.sarDen = sarDen;
    }

    public void setVideoRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public View getView() {
        // Returns null once the view has been garbage collected.
        return null == viewRef ? null : viewRef.get();
    }

    public int getMeasuredWidth() {
        return measuredWidth;
    }

    public int getMeasuredHeight() {
        return measuredHeight;
    }

    /**
     * The result is stored rather than returned, so the getters only reflect the latest call.
     */
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 如果视频传了需要旋转90度|270度
        if (rotation == 90 || rotation == 270) {
            // On a quarter turn, the video's width is measured against the parent's height spec
            // and its height against the width spec.
            int tempSpec = widthMeasureSpec;
            widthMeasureSpec = heightMeasureSpec;
            heightMeasureSpec = tempSpec;
        }
        // 默认的宽高，
        int width = View.getDefaultSize(videoWidth, widthMeasureSpec);
        // getDefaultSize uses the spec size for AT_MOST and EXACTLY and the video size for
        // UNSPECIFIED; these values stand when the video size is still unknown.
        int height = View.getDefaultSize(videoHeight, heightMeasureSpec);

        if (aspectRatio == RenderView.ASPECT_MATCH_PARENT) {
            // 填充全屏
            width = widthMeasureSpec;
            height = heightMeasureSpec;
        } else if (videoWidth > 0 && videoHeight > 0) {
            int widthSpecMode = View.MeasureSpec.getMode(widthMeasureSpec);
            int widthSpecSize = View.MeasureSpec.getSize(widthMeasureSpec);
            int heightSpecMode = View.MeasureSpec.getMode(heightMeasureSpec);
            int heightSpecSize = View.MeasureSpec.getSize(heightMeasureSpec);

            if (widthSpecMode == View.MeasureSpec.AT_MOST && heightSpecMode == View.MeasureSpec.AT_MOST) {
                // Example: an AT_MOST 1080 by 1920 box gives a spec ratio of 0.5625.
                float specAspectRatio = (float) widthSpecSize / (float) heightSpecSize;
                float displayAspectRatio;
                switch (aspectRatio) {
                    case RenderView.ASPECT_16_9:
                        displayAspectRatio = 16.0f / 9.0f;
                        if (rotation == 90 || rotation == 270) {
                            displayAspectRatio = 9.0f / 16.0f;
                        }
                        break;
                    case RenderView.ASPECT_4_3:
                        displayAspectRatio = 4.0f / 3.0f;
                        if (rotation == 90 || rotation == 270) {
                            displayAspectRatio = 3.0f / 4.0f;
                        }
                        break;
                    default:
                        // Example: 1280 by 720 gives 1.778, and a SAR of 4:3 raises it to 2.37.
                        displayAspectRatio = (float) videoWidth / (float) videoHeight;
                        if (sarNum > 0 && sarDen > 0) {
                            displayAspectRatio = displayAspectRatio * sarNum / sarDen;
                        }
                        break;
                }
                // True when the picture is wider in proportion than the available box.
                boolean shouldBeWider = displayAspectRatio > specAspectRatio;
                switch (aspectRatio) {
                    case RenderView.ASPECT_FIT_PARENT:
                    case RenderView.ASPECT_16_9:
                    case RenderView.ASPECT_4_3:
                        // Fit: a 1.778 video in the 1080 by 1920 box is wider, so the width is
                        // 1080 and the height is 1080 / 1.778 = 607, leaving bars.
                        if (shouldBeWider) {
                            width = widthSpecSize;
                            height = (int) (width / displayAspectRatio);
                        } else {
                            height = heightSpecSize;
                            width = (int) (height * displayAspectRatio);
                        }
                        break;
                    case RenderView.ASPECT_FILL_PARENT:
                        // Fill: the same case gives a height of 1920 and a width of 3413, which
                        // exceeds the box and is cropped by the parent.
                        if (shouldBeWider) {
                            height = heightSpecSize;
                            width = (int) (height * displayAspectRatio);
                        } else {
                            width = widthSpecSize;
                            height = (int) (width / displayAspectRatio);
                        }
                        break;
                    default:
                        // 包裹：不超过视频原始大小
                        if (shouldBeWider) {
                            // Example: a 640 by 360 video in that box stays 640 wide and 360 high
                            // instead of being enlarged.
                            width = Math.min(videoWidth, widthSpecSize);
                            height = (int) (width / displayAspectRatio);
                        } else {
                            height = Math.min(videoHeight, heightSpecSize);
                            width = (int) (height * displayAspectRatio);
                        }
                        break;
                }
            } else {
                // This branch uses only the pixel ratio, ignoring the SAR and the chosen aspect
                // mode.
                boolean widthSpecKnown = widthSpecMode == View.MeasureSpec.EXACTLY;
                boolean heightSpecKnown = heightSpecMode == View.MeasureSpec.EXACTLY;
                if (widthSpecKnown && heightSpecKnown) {
                    // Integer cross-multiplication avoids float division. Example: 720 by 1280 in
                    // an exact 1000 by 1000 box gives 720000 < 1280000, so the width becomes 720 *
                    // 1000 / 1280 = 562 and the height stays 1000.
                    if (videoWidth * heightSpecSize < widthSpecSize * videoHeight) {
                        width = videoWidth * heightSpecSize / videoHeight;
                    } else if (videoWidth * heightSpecSize > widthSpecSize * videoHeight) {
                        height = videoHeight * widthSpecSize / videoWidth;
                    }
                } else if (widthSpecKnown) {
                    width = widthSpecSize;
                    height = videoHeight * widthSpecSize / videoWidth;
                    // Capping the height here keeps the width, so the picture's proportions are no
                    // longer preserved.
                    if (heightSpecMode == View.MeasureSpec.AT_MOST && height > heightSpecSize) {
                        height = heightSpecSize;
                    }
                } else if (heightSpecKnown) {
                    height = heightSpecSize;
                    width = videoWidth * heightSpecSize / videoHeight;
                    if (widthSpecMode == View.MeasureSpec.AT_MOST && width > widthSpecSize) {
                        width = widthSpecSize;
                    }
                } else {
                    // Starts from the natural video size and shrinks it proportionally to each
                    // AT_MOST limit.
                    width = videoWidth;
                    height = videoHeight;
                    if (heightSpecMode == View.MeasureSpec.AT_MOST && height > heightSpecSize) {
                        height = heightSpecSize;
                        width = videoWidth * height / videoHeight;
                    }
                    // The width check runs after the height check, so a result that passed the
                    // height limit is shrunk again if it is still too wide.
                    if (widthSpecMode == View.MeasureSpec.AT_MOST && width > widthSpecSize) {
                        width = widthSpecSize;
                        height = videoHeight * width / videoWidth;
                    }
                }
            }
        }
        measuredWidth = width;
        measuredHeight = height;
    }
}
