/*
 * Shows a chart for a birthday and gender. onLoadData requests text through LiveRoomApi and
 * flattens the response's "data" object into dataMap. It then writes each entry into the TextView
 * whose tag equals its key, and draws the cycle, year and month rows from the raw "dayun" JSON.
 * onBindView must run before onLoadData, because loading uses statusView and mainLayout.
 * renderDayun redraws all three rows for a chosen cycle and year, and its click listeners call it
 * again: a tap on a cycle resets the year to the first one, while a tap on a year keeps the
 * current cycle.
 */
package com.lanvovo.dashi.live.room.bazi.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.live.LiveRoomApi;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.bazi.model.DayunModel;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseVpLazyFragment;
import com.talvavan.lingjidashi.base.lib.http.rx.ToastErrorObserver;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.GsonUtils;
import com.talvavan.lingjidashi.base.lib.view.StatusView;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShinianDayunFragment extends BaseVpLazyFragment {
    /**
     * Passed as the second argument of fetchBaziText and returned by getClassName.
     */
    public static String className = ShinianDayunFragment.class.getName();

    @Autowired(desc = "0是女，1是男", name = "extra_gender")
    int gender;

    @Autowired(name = "extra_birthday")
    long birthday;

    /**
     * Holds the flattened response in insertion order. Each key doubles as the tag of the TextView
     * that shows its value, and the extra "jsonStr" entry is what the DayunModel is parsed from.
     * flattenJson fills it and nothing clears it, so a second load overwrites matching keys.
     */
    private LinkedHashMap<String, String> dataMap = new LinkedHashMap<>();

    /**
     * Joins nested key segments, so {"a":{"b":"x"}} gives the key "a b". The literal "dayun
     * qidayun" key and the "xiyongshen" prefix check both assume this single space.
     */
    private String separator = " ";

    private StatusView statusView;

    /**
     * Set in onBindView and searched by tag when data arrives.
     */
    protected LinearLayout mainLayout;

    // Flattens nested JSON into dataMap, keys joined by the separator; "dayun" is kept as raw JSON.
    private void flattenJson(String lastKey, JSONObject jsonObject) throws JSONException {
        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // Checked before the nested-object branch, so a "dayun" object at any depth is not
            // flattened. Only its "qidayun" text up to the first full-width comma and the whole
            // object as JSON are stored, under fixed keys that ignore lastKey.
            if (key.equals("dayun")) {
                JSONObject data = jsonObject.getJSONObject(key);
                String qiDayun = data.getString("qidayun");
                // When the text has no full-width comma, split returns it whole.
                dataMap.put("dayun qidayun", qiDayun.split("，")[0]);
                dataMap.put("jsonStr", jsonObject.getString(key));
            } else {
                try {
                    // Probes with getJSONObject: a value that is not an object throws, and the
                    // catch treats it as a leaf. For example, lastKey "" with key "bazi" holding
                    // an object recurses with the prefix "bazi ".
                    JSONObject jsonObject1 = jsonObject.getJSONObject(key);
                    flattenJson(lastKey.concat(key).concat(separator), jsonObject1);
                } catch (JSONException e2) {
                    Object object = jsonObject.get(key);
                    if (object instanceof JSONArray) {
                        StringBuilder value = new StringBuilder();
                        JSONArray jsonArray = (JSONArray) object;
                        final int size = jsonArray.length();
                        for (int i = 0; i < size; i++) {
                            // Elements are cast to String, so arrays must hold strings. They are
                            // joined one per line, so ["a","b"] gives "a\nb" and an empty array
                            // gives "".
                            String temp = (String) jsonArray.get(i);
                            if (i != size - 1) {
                                value.append(temp.concat("\n"));
                            } else {
                                value.append(temp);
                            }
                        }
                        dataMap.put(lastKey + key, value.toString());
                    } else if (lastKey.equals("xiyongshen".concat(separator)) && !key.equals("wangxiang")) {
                        StringBuilder keyToValue = new StringBuilder();
                        final String jyQianName1 = jsonObject.getString(key);
                        final int size = jyQianName1.length();
                        for (int i = 0; i < size; i++) {
                            String temp = String.valueOf(jsonObject.getString(key).charAt(i));
                            if (i != size - 1) {
                                keyToValue.append(temp.concat("\n"));
                            } else {
                                keyToValue.append(temp);
                            }
                        }
                        dataMap.put(lastKey + key, keyToValue.toString());
                    } else {
                        // Any other leaf is stored under its full path key.
                        dataMap.put(lastKey + key, jsonObject.getString(key));
                    }
                }
            }
        }
    }

    public static String getClassName() {
        return className;
    }

    /**
     * Redraws the cycle, year and month rows for the cycle at indextDayun and the year at
     * indexLiuNian. The child count of each row layout decides how many entries are read. So
     * dayunList, the chosen cycle's liuNian list and the chosen year's liuYue list must each have
     * at least that many items.
     */
    private void renderDayun(DayunModel dayunModel, int indextDayun, int indexLiuNian) {
        final List<DayunModel.DataBean> dayunList = dayunModel.getData();
        final List<DayunModel.DataBean.LiuNianBean> liuNianList = dayunList.get(indextDayun).getLiuNian();
        final List<DayunModel.DataBean.LiuNianBean.LiuYueBean> liuYueList = liuNianList.get(indexLiuNian).getLiuYue();
        final LinearLayout dayunYearLayout = (LinearLayout) findView(R.id.dayun_year_layout);
        final LinearLayout tgdzLayout = (LinearLayout) findView(R.id.tgdz_layout);
        final List<TextView> tgdzViews = new ArrayList<>();
        final List<TextView> yearViews = new ArrayList<>();
        final int dayunSize = dayunYearLayout.getChildCount();
        for (int i = 0; i < dayunSize; i++) {
            final TextView yearView = (TextView) dayunYearLayout.getChildAt(i);
            // The label's start year and age come from the same index i as the view.
            yearView.setText(getString(R.string.live_room_bazi_age, dayunList.get(i).getStartYear(), dayunList.get(i).getAge()));
            yearViews.add(yearView);
            final View itemLocLayout = tgdzLayout.getChildAt(i);
            // Non-LinearLayout children of tgdzLayout are skipped, yet i still indexes dayunList.
            // So the cycle row's children must line up one to one with the year labels.
            if (itemLocLayout instanceof LinearLayout) {
                final LinearLayout itemLayout = (LinearLayout) itemLocLayout;
                final TextView tgdz = (TextView) itemLayout.getChildAt(0);
                // Listeners are replaced on every render. For example, tapping the third column
                // calls renderDayun(model, 2, 0). That highlights the column, shows the years of
                // dayunList.get(2) with the first one highlighted, and shows that year's months.
                itemLocLayout.setOnClickListener(new LoginGuardClickListener() {
                    @Override
                    public void doClick(View v) {
                        ShinianDayunFragment.this.renderDayun(dayunModel, tgdzLayout.indexOfChild(itemLocLayout), 0);
                    }
                });
                highlightItem(indextDayun, i, tgdz, itemLayout);
                tgdz.setText(dayunList.get(i).getTgdz());
                tgdzViews.add(tgdz);
            }
        }

        final LinearLayout liuNianLayout = (LinearLayout) findView(R.id.liuNian_layout);
        final LinearLayout liuNianDataLayout = (LinearLayout) findView(R.id.liuNian_data_layout);
        final List<TextView> liuNianViews = new ArrayList<>();
        final int liuNianSize = liuNianLayout.getChildCount();
        for (int i = 0; i < liuNianSize; i++) {
            final TextView liuNianView = (TextView) liuNianLayout.getChildAt(i);
            final DayunModel.DataBean.LiuNianBean liuNianBean = liuNianList.get(i);
            liuNianView.setText(getString(R.string.live_room_bazi_liunian, liuNianBean.getLiuNianYear(), liuNianBean.getAge()));
            liuNianViews.add(liuNianView);
            View itemLocLayout = liuNianDataLayout.getChildAt(i);
            View liuNianClickView;
            if (itemLocLayout instanceof LinearLayout) {
                final LinearLayout itemLayout = (LinearLayout) itemLocLayout;
                final TextView ageText = (TextView) itemLayout.getChildAt(0);
                final TextView shiShenText = (TextView) itemLayout.getChildAt(1);
                liuNianClickView = itemLocLayout;
                itemLocLayout.setOnClickListener(new LoginGuardClickListener() {
                    @Override
                    public void doClick(View v) {
                        // Keeps the current cycle and selects the tapped year by its child index
                        // in liuNianDataLayout.
                        ShinianDayunFragment.this.renderDayun(dayunModel, indextDayun, liuNianDataLayout.indexOfChild(liuNianClickView));
                    }
                });
                ageText.setText(liuNianBean.getTgdz());
                shiShenText.setText(liuNianBean.getShiShen());
                // Both texts get the same color from the same index comparison, and they share one
                // item background.
                highlightItem(indexLiuNian, i, ageText, itemLayout);
                highlightItem(indexLiuNian, i, shiShenText, itemLayout);
            }
        }

        final LinearLayout liuYueLayout = (LinearLayout) findView(R.id.liuYue_layout);
        final LinearLayout liuYueDataLayout = (LinearLayout) findView(R.id.liuYue_data_layout);
        final int liuYueSize = liuYueLayout.getChildCount();
        // The month row only shows text; it has no highlight and no listeners.
        for (int i = 0; i < liuYueSize; i++) {
            final TextView liuYueView = (TextView) liuYueLayout.getChildAt(i);
            liuYueView.setText(liuYueList.get(i).getLiuYueMonth());
            View itemLocLayout = liuYueDataLayout.getChildAt(i);
            if (itemLocLayout instanceof LinearLayout) {
                final LinearLayout itemLayout = (LinearLayout) itemLocLayout;
                final TextView tgdz = (TextView) itemLayout.getChildAt(0);
                tgdz.setText(liuYueList.get(i).getTgdz());
            }
        }
    }

    /**
     * Gives the item whose position i equals the selected index the primary text color and the
     * highlight background. Any other item gets the dimmer color and loses its background, so an
     * earlier selection is undone on re-render.
     */
    private void highlightItem(int index, int i, TextView view, LinearLayout itemLayout) {
        if (index == i) {
            view.setTextColor(ContextCompat.getColor(getContext(), R.color.base_text_color_primary));
            itemLayout.setBackgroundResource(R.color.live_room_dayun_bg);
        } else {
            view.setTextColor(ContextCompat.getColor(getContext(), R.color.live_color_55));
            itemLayout.setBackground(null);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_room_mingpan_layout;
    }

    @Override
    public void onHide() {
        // Scrolls so that the dayun section's top offset within its parent sits at the top of the
        // scroll view.
        final View scrollView = findView(R.id.scroll_view);
        final View dayunLayout = findView(R.id.dayun_layout);
        scrollView.scrollTo(0, dayunLayout.getTop());
    }

    @Override
    public void onLoadData() {
        // The loading state stays until onNext shows the content or onError shows the error view.
        statusView.showLoading();
        LiveRoomApi.fetchBaziText(getContext(), className, birthday, gender)
                .flatMap(new Function<String, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(String s) throws Exception {
                        // A malformed body or a missing "data" object throws JSONException, which
                        // goes to onError. The emitted 1 only signals that dataMap is filled.
                        JSONObject jsonObject = new JSONObject(s);
                        JSONObject data = jsonObject.getJSONObject("data");
                        flattenJson("", data);
                        return Observable.just(1);
                    }
                })
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(this))
                .subscribe(new ToastErrorObserver<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        Iterator<Map.Entry<String, String>> iterator = dataMap.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<String, String> entry = iterator.next();
                            final String key = entry.getKey();
                            final String value = entry.getValue();
                            // Entries with no view tagged by their key, such as "jsonStr", are
                            // skipped.
                            final TextView textView = (TextView) mainLayout.findViewWithTag(key);
                            if (textView != null) {
                                textView.setText(value);
                            }
                        }
                        final DayunModel dayunModel = GsonUtils.fromJson(dataMap.get("jsonStr"), DayunModel.class);
                        // Starts at the first cycle and its first year.
                        renderDayun(dayunModel, 0, 0);
                        if (statusView != null) {
                            statusView.showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable tr) {
                        // Runs the base observer's error handling first, then switches the status
                        // view to its error state.
                        super.onError(tr);
                        if (statusView != null) {
                            statusView.showError();
                        }
                    }
                });
    }

    @Override
    public void onBindView(View view) {
        // Both views are looked up here, so this must run before onLoadData uses them.
        statusView = (StatusView) findView(R.id.base_state_container);
        mainLayout = (LinearLayout) findView(R.id.bazi_main_layout);
    }
}
