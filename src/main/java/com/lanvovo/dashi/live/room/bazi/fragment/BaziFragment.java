/*
 * Shows a birth chart: fetches the chart JSON for the injected birthday and gender and flattens it
 * into resultMap. Each flattened value is written into the TextView in baziMainLayout whose tag
 * equals its key. The "dayun" subtree is then decoded to fill the decade, year and month rows.
 * Tapping a decade or year cell calls fillDayunData again with the new selection and rebinds all
 * three rows. A successful load sets isDataReady, which checkReadyToSend uses to gate sending.
 * saveImage and saveChartToCache render baziLayout to a bitmap on a white background. onBindView
 * must run before onLoadData, because statusView and the layouts are used without null checks.
 */
package com.lanvovo.dashi.live.room.bazi.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.live.LiveRoomApi;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.bazi.model.DayunModel;
import com.lanvovo.dashi.service.base.BitmapSaver;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseVpLazyFragment;
import com.talvavan.lingjidashi.base.lib.http.rx.HttpObserver;
import com.talvavan.lingjidashi.base.lib.utils.ViewBitmapUtils;
import com.talvavan.lingjidashi.base.lib.utils.UuidUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import oms.mmc.util.AppHelper;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.GsonUtils;
import com.talvavan.lingjidashi.base.lib.view.StatusView;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述: 八字命盘
 *
 */
public class BaziFragment extends BaseVpLazyFragment {
    /**
     * Also passed as the second argument to fetchBaziText and returned by getFragmentTag; it is
     * public and not final.
     */
    public static String TAG = BaziFragment.class.getName();

    /**
     * Insertion-ordered flattened chart: each nested object name is followed by separator, so
     * {"x":{"a":"v"}} yields key "x a" → "v". It also holds the special entries "dayun qidayun"
     * and "jsonStr". The map is never cleared, so keys from an earlier load remain unless a new
     * response sets them again.
     */
    private LinkedHashMap<String, String> resultMap = new LinkedHashMap<>();
    private String separator = " ";
    private StatusView statusView;
    protected LinearLayout baziMainLayout;
    private LinearLayout baziLayout;
    @Autowired(desc = "0是女，1是男", name = "extra_gender")
    int gender;

    @Autowired(name = "extra_birthday")
    long birthday;

    @Autowired(name = "extra_is_bazi_user")
    boolean isBaziUser;


    /**
     * 是否获取到命盘
     */
    private boolean isDataReady = false;

    private LinearLayout dayunLayout;

    public static String getFragmentTag() {
        return TAG;
    }

    /**
     * Returns false and shows a toast until a load has succeeded; callers should check this before
     * sending the chart.
     */
    public boolean checkReadyToSend() {
        if (!isDataReady) {
            ToastUtils2.showLongToast(getContext(), R.string.live_room_bazi_send_not_ready);
            return false;
        }
        return true;
    }

    /**
     * Renders and saves on the calling thread, naming the gallery image with the current time in
     * milliseconds.
     */
    public void saveImage() {
        Bitmap pan = ViewBitmapUtils.viewToBitmap(baziLayout, Color.WHITE);
        AppHelper.saveBitmapToGallery(getHostActivity(), pan, String.valueOf(System.currentTimeMillis()));
        ToastUtils2.showLongToast(getHostActivity(), R.string.base_photo_save_success);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_room_mingpan_layout;
    }

    @Override
    public void onLoadData() {
        statusView.showLoading();
        LiveRoomApi.fetchBaziText(getContext(), TAG, birthday, gender)
                .flatMap(new Function<String, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(String s) throws Exception {
                        // The response must contain an object named "data"; otherwise a
                        // JSONException is thrown and reaches onError.
                        JSONObject jsonObject = new JSONObject(s);
                        jsonObject = jsonObject.getJSONObject("data");
                        // The chart is gathered into resultMap as a side effect; the emitted 1
                        // only signals that parsing finished.
                        parseJson("", jsonObject);
                        return Observable.just(1);
                    }
                })
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(this))
                .subscribe(new HttpObserver<Integer>() {

                    @Override
                    public void onNext(Integer integer) {
                        // Keys double as view tags, so entries with no matching TextView, such as
                        // "jsonStr", are skipped.
                        for (Map.Entry<String, String> entry : resultMap.entrySet()) {
                            TextView textView = baziMainLayout.findViewWithTag(entry.getKey());
                            if (textView != null) {
                                textView.setText(entry.getValue());
                            }
                        }
                        // Decodes the raw "dayun" object text kept by parseJson, then shows it
                        // with the first decade and first year selected.
                        DayunModel dayunModel = GsonUtils.fromJson(resultMap.get("jsonStr"), DayunModel.class);
                        fillDayunData(dayunModel, 0, 0);
                        // isDataReady is set only when statusView is bound, inside this check.
                        if (statusView != null) {
                            statusView.showContent();
                            //  保存的时候必须要确保命盘正常返回了
                            isDataReady = true;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (statusView != null) {
                            statusView.showError();
                        }
                    }
                });

    }

    @Override
    public void onBindView(final View view) {
        statusView = (StatusView) findView(R.id.base_state_container);
        baziMainLayout = (LinearLayout) findView(R.id.bazi_main_layout);
        baziLayout = (LinearLayout) findView(R.id.bazi_layout);
        dayunLayout = (LinearLayout) findView(R.id.dayun_layout);
        // Only hides the decade section; fillDayunData still fills its views after a load.
        if (isBaziUser) {
            dayunLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 保存命盘截图，返回保存后的地址
     */
    public Observable<String> saveChartToCache() {
        return Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                emitter.onNext(ViewBitmapUtils.viewToBitmap(baziLayout, Color.WHITE));
            }
        }).flatMap(new Function<Bitmap, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(Bitmap bitmap) throws Exception {
                // Writes the bitmap under a random UUID name with the "cache_img" tag; the
                // resulting Observable yields the saved path.
                return new BitmapSaver().saveBitmapAsPath(getContext(),
                        bitmap, UuidUtils.generateUuid(), "cache_img");
            }
        });
    }

    /**
     * 填充大运、流年、流月数据
     */
    private void fillDayunData(final DayunModel dayunModel, final int dayunPosition,
                               final int liuNianPosition) {
        // Both positions must be valid indices, and each list must have at least as many entries
        // as its matching row layout has children, or get throws IndexOutOfBoundsException.
        List<DayunModel.DataBean> dayunList = dayunModel.getData();
        List<DayunModel.DataBean.LiuNianBean> liuNianList = dayunList.get(dayunPosition).getLiuNian();
        List<DayunModel.DataBean.LiuNianBean.LiuYueBean> liuYueList =
                liuNianList.get(liuNianPosition).getLiuYue();
        //岁数年
        final LinearLayout dayunYearLayout = (LinearLayout) findView(R.id.dayun_year_layout);
        //天干地支
        final LinearLayout tgdzLayout = (LinearLayout) findView(R.id.tgdz_layout);
        final List<TextView> tgdzViews = new ArrayList<>();
        List<TextView> yearViews = new ArrayList<>();
        //设置大运数据
        for (int i = 0; i < dayunYearLayout.getChildCount(); i++) {
            TextView yearView = (TextView) dayunYearLayout.getChildAt(i);
            yearView.setText(
                    getString(R.string.live_room_bazi_age, dayunList.get(i).getStartYear(), dayunList.get(i).getAge()));
            yearViews.add(yearView);
            View view = tgdzLayout.getChildAt(i);
            // Only LinearLayout cells become selectable; the year label at the same index is still
            // set.
            if (view instanceof LinearLayout) {
                final LinearLayout tgdzChildLayout = (LinearLayout) view;
                final TextView tvTgdz = (TextView) tgdzChildLayout.getChildAt(0);
                // Each call replaces the cell's click listener with one that captures the current
                // model and selection.
                tgdzChildLayout.setOnClickListener(new LoginGuardClickListener() {
                    @Override
                    public void doClick(final View v) {
                        // The loop index i changes, so it cannot be captured here; the cell's
                        // position is looked up instead. For example, tapping the third cell calls
                        // fillDayunData(model, 2, 0), which resets the year selection to the first
                        // year.
                        fillDayunData(dayunModel, tgdzLayout.indexOfChild(tgdzChildLayout),
                                0);
                    }
                });
                //设置选择状态
                highlightItem(dayunPosition, i, tvTgdz, tgdzChildLayout);
                tvTgdz.setText(dayunList.get(i).getTgdz());
                tgdzViews.add(tvTgdz);
            }
        }

        //流年布局
        LinearLayout liunianLayout = (LinearLayout) findView(R.id.liuNian_layout);
        final LinearLayout liuNianDataLayout = (LinearLayout) findView(R.id.liuNian_data_layout);
        List<TextView> liuNianViews = new ArrayList<>();
        //设置流年数据
        for (int i = 0; i < liunianLayout.getChildCount(); i++) {
            // Year entries are indexed by layout position, matching the cells of the selected
            // decade.
            DayunModel.DataBean.LiuNianBean liunian =
                    liuNianList.get(i);
            TextView liunianYear = (TextView) liunianLayout.getChildAt(i);
            liunianYear.setText(
                    getString(R.string.live_room_bazi_liunian, liunian.getLiuNianYear(),
                            liunian.getAge()));
            liuNianViews.add(liunianYear);
            View view = liuNianDataLayout.getChildAt(i);
            if (view instanceof LinearLayout) {
                final LinearLayout nianDataLayout = (LinearLayout) view;
                final TextView tvTgdz = (TextView) nianDataLayout.getChildAt(0);
                final TextView tvShiShen = (TextView) nianDataLayout.getChildAt(1);
                nianDataLayout.setOnClickListener(new LoginGuardClickListener() {
                    @Override
                    public void doClick(final View view) {
                        // Keeps the current decade and selects the tapped year.
                        fillDayunData(dayunModel, dayunPosition,
                                liuNianDataLayout.indexOfChild(nianDataLayout));
                    }
                });
                tvTgdz.setText(liunian.getTgdz());
                tvShiShen.setText(liunian.getShiShen());
                highlightItem(liuNianPosition, i, tvTgdz, nianDataLayout);
                // Both texts share one cell, so the background is set twice to the same value.
                highlightItem(liuNianPosition, i, tvShiShen, nianDataLayout);
            }

        }

        LinearLayout liuyueLayout = (LinearLayout) findView(R.id.liuYue_layout);
        LinearLayout liuYueDataLayout = (LinearLayout) findView(R.id.liuYue_data_layout);
        //设置流月数据
        for (int i = 0; i < liuyueLayout.getChildCount(); i++) {
            TextView liunianYear = (TextView) liuyueLayout.getChildAt(i);
            liunianYear.setText(liuYueList.get(i).getLiuYueMonth());
            View view = liuYueDataLayout.getChildAt(i);
            if (view instanceof LinearLayout) {
                LinearLayout nianDataLayout = (LinearLayout) view;
                TextView tvTgdz = (TextView) nianDataLayout.getChildAt(0);
                tvTgdz.setText(liuYueList.get(i).getTgdz());
            }
        }
    }

    /**
     * 高亮显示当前选中的大运或流年
     */
    private void highlightItem(int selectedIndex, int currentIndex, TextView tvTgdz,
                               LinearLayout tgdzChildLayout) {
        // The selected cell gets the primary text colour and the decade background; any other cell
        // gets live_color_55 and no background.
        if (selectedIndex == currentIndex) {
            tvTgdz.setTextColor(
                    ContextCompat.getColor(getContext(), R.color.base_text_color_primary));
            tgdzChildLayout.setBackgroundResource(R.color.live_room_dayun_bg);
        } else {
            tvTgdz.setTextColor(ContextCompat.getColor(getContext(), R.color.live_color_55));
            tgdzChildLayout.setBackground(null);
        }
    }

    /**
     * 递归遍历Json数据并存入resultMap
     */
    private void parseJson(String key, JSONObject obj) throws JSONException {
        // Walks each key of obj. A "dayun" key at any depth is kept as raw JSON. Any other key is
        // first tried as a nested object and recursed with the extended prefix. When that throws,
        // the value is stored as a leaf: arrays are joined one element per line, values directly
        // under top-level "xiyongshen" (except "wangxiang") get one character per line, and
        // anything else is stored as its string value.
        StringBuilder sb;
        JSONObject newObj;
        String newKey;
        int length;
        Iterator<String> iterator = obj.keys();
        while (iterator.hasNext()) {
            String objectKey = iterator.next();
            if (objectKey.equals("dayun")) {
                newObj = obj.getJSONObject(objectKey);
                // Stores the text of "qidayun" before the first full-width comma "，"; with no
                // comma, split keeps the whole string. "dayun" is not recursed, so its other
                // fields never enter resultMap.
                resultMap.put("dayun" + " qidayun", newObj.getString("qidayun").split("，")[0]);
                resultMap.put("jsonStr", obj.getString(objectKey));
            } else {
                try {
                    newObj = obj.getJSONObject(objectKey);
                    newKey = key.concat(objectKey).concat(separator);
                    parseJson(newKey, newObj);
                } catch (JSONException e) {
                    // Reached when the value is not a JSON object, which makes it a leaf.
                    Object value = obj.get(objectKey);
                    if (value instanceof JSONArray) {
                        sb = new StringBuilder();
                        JSONArray jsonArray = (JSONArray) value;
                        length = jsonArray.length();
                        for (int i = 0; i < length; i++) {
                            // Array elements must be strings; any other element throws
                            // ClassCastException, which this catch does not handle, so it ends the
                            // parse and reaches onError.
                            String content = (String) jsonArray.get(i);
                            if (i != length - 1) {
                                sb.append(content.concat("\n"));
                            } else {
                                sb.append(content);
                            }
                        }
                        resultMap.put(key + objectKey, sb.toString());
                    } else if (key.equals("xiyongshen".concat(separator)) && !objectKey.equals("wangxiang")) {
                        sb = new StringBuilder();
                        length = obj.getString(objectKey).length();
                        for (int i = 0; i < length; i++) {
                            String content = String.valueOf(obj.getString(objectKey).charAt(i));
                            if (i != length - 1) {
                                sb.append(content.concat("\n"));
                            } else {
                                sb.append(content);
                            }
                        }
                        resultMap.put(key + objectKey, sb.toString());
                    } else {
                        // getString turns numbers and booleans into their text form.
                        String value1 = obj.getString(objectKey);
                        resultMap.put(key + objectKey, value1);
                    }
                }
            }
        }
    }

}
