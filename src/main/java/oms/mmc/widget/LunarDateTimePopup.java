package oms.mmc.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.Calendar;

import oms.mmc.R;

/**
 * Wraps a LunarDateTimeView in a focusable full-width PopupWindow. By default it closes after
 * every date selection, unless setKeepOpen(true) is set.
 */
public class LunarDateTimePopup {
    PopupWindow popupWindow;
    /**
     * Can be any of the three listener sub-interfaces; bindListener picks the matching one.
     */
    LunarDateTimeView.DateSetSource listener;
    LunarDateTimeView dateView;
    boolean keepOpen = false;

    /**
     * Starts at the current year; the other fields come from today in initView.
     */
    public LunarDateTimePopup(Context context, LunarDateTimeView.DateSetSource listener) {

        this.listener = listener;
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        initView(context, year);
    }

    /**
     * The view's date is set before the listener is bound and before the popup is created.
     * dateView must exist before any setter on this class is called.
     */
    private void initView(Context context, int year) {
        dateView = new LunarDateTimeView(context);
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Type 0 is a solar date, and the month is 1-based because Calendar.MONTH is 0-based.
        dateView.setDate(0, year, month, day, hour);
        bindListener();
        // The popup is focusable (last argument true), so it takes touch and key input.
        popupWindow = new PopupWindow(dateView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background drawable is set on the popup window.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setAnimationStyle(R.style.OMSMMCPopupWindowAnimalStyle);
    }

    /**
     * The given year is combined with today's month, day and hour.
     */
    public LunarDateTimePopup(Context context, int year, LunarDateTimeView.DateSetSource listener) {

        this.listener = listener;
        initView(context, year);
    }

    /**
     * Display the content view in a popup window at the specified location. If the popup window
     * cannot fit on screen, it will be clipped. See
     * {@link PopupWindow#setClippingEnabled(boolean)} for more information on clipping.
     *
     * @param parent  a parent view to get the window token from
     * @param gravity the gravity which controls the placement of the popup window
     * @param x       the popup's x location offset
     * @param y       the popup's y location offset
     */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);

    }

    /**
     * Display the content view in a popup window anchored to the bottom-left
     * corner of the anchor view offset by the specified x and y coordinates.
     * If there is not enough room on screen to show
     * the popup in its entirety, this method tries to find a parent scroll
     * view to scroll. If no parent scroll view can be scrolled, the bottom-left
     * corner of the popup is pinned at the top left corner of the anchor view.<p>
     * If the view later scrolls to move <code>anchor</code> to a different
     * location, the popup will be moved correspondingly.
     *
     * @param anchor the view on which to pin the popup window
     * @param xoff   A horizontal offset from the anchor in pixels
     * @param yoff   A vertical offset from the anchor in pixels
     */
    public void showAsDropDownWithOffset(View anchor, int xoff, int yoff) {
        popupWindow.showAsDropDown(anchor, xoff, yoff);
    }

    /**
     * Display the content view in a popup window anchored to the bottom-left
     * corner of the anchor view. If there is not enough room on screen to show
     * the popup in its entirety, this method tries to find a parent scroll
     * view to scroll. If no parent scroll view can be scrolled, the bottom-left
     * corner of the popup is pinned at the top left corner of the anchor view.<p>
     * If the view later scrolls to move <code>anchor</code> to a different
     * location, the popup will be moved correspondingly.
     *
     * @param anchor the view on which to pin the popup window
     */
    public void showAsDropDown(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    public void setKeepOpen(boolean keepOpen) {
        this.keepOpen = keepOpen;
    }

    /**
     * 设置是否隐藏未知时辰
     *
     * @param hideUnknownHour 是否隐藏未知时辰
     */
    public void setHideUnknownHour(boolean hideUnknownHour) {
        dateView.setHideUnknownHour(hideUnknownHour);
    }

    /**
     * Passes the options to the view's setDateType; the name differs between the two classes.
     */
    public void setDateOpts(long opts) {
        dateView.setDateType(opts);
    }

    /**
     * Resets the view to today. Without cusp hours, the hour is set to 24 instead of the current
     * hour.
     */
    public void setHourMode(boolean hasCuspideHour, int lunarHourMode) {
        dateView.setDefaultHour(hasCuspideHour, lunarHourMode);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (!hasCuspideHour) {
            dateView.setDate(0, year, month, day, 24);
        } else {
            dateView.setDate(0, year, month, day, hour);
        }

    }

    /**
     * Follows the same reset rule as setHourMode: with an inexact hour the view gets 24, otherwise
     * the current hour.
     */
    public void setAccurateHour(boolean directHour) {
        dateView.setAccurateHour(directHour);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (!directHour) {
            dateView.setDate(0, year, month, day, 24);
        } else {
            dateView.setDate(0, year, month, day, hour);
        }
    }


    /**
     * A HourDateSetListener with an empty callback.
     */
    private class EmptyDateListener implements LunarDateTimeView.HourDateSetListener {

        @Override
        public void onHourDateSet(LunarDateTimeView view, int year, int month, int day, int hour,
                              int minute,
                              String calendarDate,
                              boolean checkedSex) {

        }
    }

    /**
     * Checks are made in a fixed order, and only the first matching interface is bound. A null
     * listener, or one of none of these types, leaves the view without a listener. Each wrapper
     * dismisses first unless keepOpen is set, then forwards every argument unchanged.
     */
    public void bindListener() {
        if (listener != null) {
            if (listener instanceof LunarDateTimeView.DateSetListener) {
                final LunarDateTimeView.DateSetListener dateListener = (LunarDateTimeView.DateSetListener)
                        listener;
                dateView.setOnDateSetListener(new LunarDateTimeView.DateSetListener() {
                    @Override
                    public void onDateSet(LunarDateTimeView view, int year, int month, int day,
                                          int hour, int minute, String calendarDate) {
                        if (!keepOpen) {
                            dismiss();
                        }
                        dateListener.onDateSet(view, year, month, day, hour, minute, calendarDate);
                    }
                });
            } else if (listener instanceof LunarDateTimeView.HourDateSetListener) {
                final LunarDateTimeView.HourDateSetListener dateListener = (
                        LunarDateTimeView.HourDateSetListener) listener;
                dateView.setOnDateSetListener(new LunarDateTimeView.HourDateSetListener() {
                    @Override
                    public void onHourDateSet(LunarDateTimeView view, int year, int month, int day,
                                          int hour,
                                          int minute, String calendarDate, boolean showHour) {
                        if (!keepOpen) {
                            dismiss();
                        }
                        dateListener.onHourDateSet(view, year, month, day, hour, minute, calendarDate,
                                showHour);
                    }

                });
            } else if (listener instanceof LunarDateTimeView.MinuteDateSetListener) {
                final LunarDateTimeView.MinuteDateSetListener dateListener = (
                        LunarDateTimeView.MinuteDateSetListener) listener;
                dateView.setOnDateSetListener(new LunarDateTimeView.MinuteDateSetListener() {
                    @Override
                    public void onMinuteDateSet(LunarDateTimeView view, int type, int year, int month,
                                          int day, int hour,
                                          int minute, String calendarDate, boolean showHour) {
                        if (!keepOpen) {
                            dismiss();
                        }
                        dateListener.onMinuteDateSet(view, type, year, month, day, hour, minute,
                                calendarDate, showHour);
                    }


                });
            }
        }
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /**
     * Gives direct access for settings this class does not expose.
     */
    public LunarDateTimeView getDateView() {
        return dateView;
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

}
