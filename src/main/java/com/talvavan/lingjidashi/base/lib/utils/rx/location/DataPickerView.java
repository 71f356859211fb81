/*
 * Shows a province wheel and a city wheel, filled from the JSON assets province.json, city.json
 * and county.json. The parsed data is cached in fields on first use. The constructor starts an
 * async load that builds both adapters; back on the main thread it attaches them, starts listening
 * for wheel scroll stops and applies the indexes stored by setSelectedIndexes. After that, each
 * wheel stop reloads the city list for the current province. setSelection has no effect until both
 * adapters exist, and release disposes the stored subscriptions.
 */
package com.talvavan.lingjidashi.base.lib.utils.rx.location;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.gson.reflect.TypeToken;
import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.GsonUtils;
import com.talvavan.lingjidashi.base.lib.utils.rx.location.model.City;
import com.talvavan.lingjidashi.base.lib.utils.rx.location.model.CityPickerData;
import com.talvavan.lingjidashi.base.lib.utils.rx.location.model.County;
import com.talvavan.lingjidashi.base.lib.utils.rx.location.model.Province;
import com.talvavan.lingjidashi.base.lib.utils.rx.location.model.TextValueItem;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.Map;

import oms.mmc.widget.WheelView;
import oms.mmc.widget.wheel.AbstractWheelAdapter;

public class DataPickerView extends FrameLayout {
    private WheelView wv_province;
    private WheelView wv_city;
    private ArrayWheelAdapter<Province> provinceAdapter;
    private ArrayWheelAdapter<City> cityAdapter;
    /**
     * Keyed by a province's value; parsed from city.json on the first getCities call and reused
     * after that.
     */
    private Map<String, LinkedList<City>> cityMap;
    /**
     * Keyed by a city's value; parsed from county.json on the first getCounties call.
     */
    private Map<String, LinkedList<County>> countyMap;
    private Province[] provinces;
    /**
     * Set first by loadAreaData and replaced by each setSelection call, so release disposes only
     * the latest of these subscriptions.
     */
    private Disposable disposable;
    private Disposable pickerDisposable;

    /**
     * Default to 0; loadAreaData applies these once its adapters are attached.
     */
    private int provinceIndex = 0;
    private int cityIndex = 0;
    private int countyIndex = 0;

    public DataPickerView(Context context) {
        this(context, null);
    }

    public DataPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Both adapters use the same item layout and text view id. It runs in the load consumer
     * because the adapters are only created inside that chain.
     */
    private void initAdapterLayouts() {
        int layout_item_resource_id = R.layout.oms_mmc_lunar_date_layout_item;
        int date_text = R.id.date_text;
        provinceAdapter.setItemResource(layout_item_resource_id);
        provinceAdapter.setItemTextResource(date_text);
        cityAdapter.setItemResource(layout_item_resource_id);
        cityAdapter.setItemTextResource(date_text);
    }

    /**
     * Sets on the incoming data the cities of the province at its index. The city index it carries
     * is kept, so the consumer can reselect it.
     */
    private ObservableSource<CityPickerData> queryCities(CityPickerData pickerData) throws Exception {
        return Observable.just(pickerData.setCities(getCities(provinces[pickerData.getProvinceIndex()].getValue())));
    }

    // Emits the current selection whenever one of the wheels stops scrolling.
    private void bindWheelListeners(ObservableEmitter<CityPickerData> emitter) throws Exception {
        WheelView.ScrollListener provinceListener = new WheelView.ScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // A province stop always sends city index 0. For example, stopping on province 3
                // gives (3, 0, 0): the cities of provinces[3] are loaded and the city wheel goes
                // to its first item.
                CityPickerData pickerData = new CityPickerData(wv_province.getCurrentItem(), 0, 0);
                emitter.onNext(pickerData);
            }
        };
        WheelView.ScrollListener cityListener = new WheelView.ScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // A city stop keeps the current province and city index, so the same city list is
                // reloaded and the wheel stays where it stopped.
                CityPickerData pickerData = new CityPickerData(wv_province.getCurrentItem()
                        , wv_city.getCurrentItem()
                        , 0);
                emitter.onNext(pickerData);
            }
        };
        wv_province.addScrollListener(provinceListener);
        wv_city.addScrollListener(cityListener);
        // Disposing the subscription takes the listeners off the wheels again.
        emitter.setCancellable(() -> {
            wv_province.removeScrollListener(provinceListener);
            wv_city.removeScrollListener(cityListener);
        });
    }

    // Reloads the city wheel each time the selected province changes.
    private void loadPickerData() {
        // Each call replaces the stored picker disposable, which release disposes.
        pickerDisposable = Observable.<CityPickerData>create(emitter -> bindWheelListeners(emitter))
                .flatMap(new Function<CityPickerData, ObservableSource<CityPickerData>>() {
                    @Override
                    public ObservableSource<CityPickerData> apply(CityPickerData cityPickerData) throws Exception {
                        // After the first load this returns the cached array without parsing
                        // again.
                        return Observable.just(cityPickerData.setProvinces(getProvinceArray()));
                    }
                })
                .flatMap(pickerData -> queryCities(pickerData))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CityPickerData>() {
                    @Override
                    public void accept(CityPickerData pickerData) throws Exception {
                        // setItems notifies the adapter's change listeners before the index is set
                        // against the new list.
                        cityAdapter.setItems(pickerData.getCities());
                        wv_city.setCurrentItem(pickerData.getCityIndex());
                    }
                }, RxClickUtils.errorConsumer());
    }

    private void loadAreaData(Context context) {
        // The argument to just is computed when this line runs, so getProvinceArray runs on the
        // constructor's thread; only the operators below it move to the io scheduler.
        disposable = Observable.just(getProvinceArray())
                .flatMap(new Function<Province[], ObservableSource<City[]>>() {
                    @Override
                    public ObservableSource<City[]> apply(Province[] provinces) throws Exception {
                        // Created off the main thread but attached to the wheel only in the
                        // main-thread consumer below.
                        provinceAdapter = new ArrayWheelAdapter<Province>(context, provinces);
                        // The first city list is for the first province, so the province array
                        // needs at least one entry.
                        return Observable.just(getCities(provinces[0].getValue()));
                    }
                })
                .flatMap(new Function<City[], ObservableSource<County[]>>() {
                    @Override
                    public ObservableSource<County[]> apply(City[] cities) throws Exception {
                        cityAdapter = new ArrayWheelAdapter<City>(context, cities);
                        // Loading the first city's counties also fills countyMap at this step.
                        return Observable.just(getCounties(cities[0].getValue()));
                    }
                })
                .map(new Function<County[], County[]>() {
                    @Override
                    public County[] apply(County[] counties) throws Exception {
                        return counties;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<County[]>() {
                    @Override
                    public void accept(County[] counties) throws Exception {
                        // Layouts are set before the adapters go on the wheels. loadPickerData
                        // then starts the scroll listening, and setSelection now gets past its
                        // adapter null check.
                        initAdapterLayouts();
                        wv_province.setViewAdapter(provinceAdapter);
                        wv_province.setCyclic(false);
                        wv_city.setViewAdapter(cityAdapter);
                        wv_city.setCyclic(false);
                        loadPickerData();
                        // For example, after setSelectedIndexes(2, 5, 0) the province wheel goes
                        // to 2, the cities of provinces[2] are loaded and the city wheel goes to
                        // 5.
                        setSelection(provinceIndex, cityIndex, countyIndex);
                    }
                }, RxClickUtils.errorConsumer());
    }

    private void initView() {
        // Inflates into this view, so the wheels can be found by id right after.
        inflate(getContext(), R.layout.base_wheel_picker_view, this);
        Context context = getContext();
        wv_province = (WheelView) findViewById(R.id.wv_province);
        wv_city = (WheelView) findViewById(R.id.wv_city);
        // Starts the async load; the wheels stay without adapters until its consumer runs.
        loadAreaData(context);
    }

    private County[] getCounties(String value) {
        if (countyMap == null) {
            TypeToken<Map<String, LinkedList<County>>> token = new TypeToken<Map<String, LinkedList<County>>>() {
            };
            countyMap = GsonUtils.fromJson(readAsset("county.json"), token);
        }
        // A value with no entry makes get return null, and calling size on it throws
        // NullPointerException.
        County[] counties = new County[countyMap.get(value).size()];
        LinkedList<County> countyLinkedList = countyMap.get(value);
        // toArray fills the presized array in place.
        countyLinkedList.toArray(counties);
        return counties;
    }

    private City[] getCities(String value) {
        if (cityMap == null) {
            TypeToken<Map<String, LinkedList<City>>> token = new TypeToken<Map<String, LinkedList<City>>>() {
            };
            cityMap = GsonUtils.fromJson(readAsset("city.json"), token);
        }
        City[] cities = new City[cityMap.get(value).size()];
        cityMap.get(value).toArray(cities);
        return cities;
    }

    private Province[] getProvinceArray() {
        if (provinces == null) {
            TypeToken<LinkedList<Province>> token = new TypeToken<LinkedList<Province>>() {
            };
            LinkedList<Province> temp = GsonUtils.fromJson(readAsset("province.json"), token);
            // The list is copied into an array of the same size, and that array is cached in
            // provinces.
            provinces = new Province[temp.size()];
            temp.toArray(provinces);
        }
        return provinces;
    }

    public void setSelection(int province, int city, int county) {
        // Returns at once until loadAreaData has built both adapters; setSelectedIndexes stores
        // indexes that the load applies instead.
        if (provinceAdapter == null || cityAdapter == null) return;
        disposable = Observable.just(getProvinceArray())
                .flatMap(new Function<Province[], ObservableSource<City[]>>() {
                    @Override
                    public ObservableSource<City[]> apply(Province[] provinces) throws Exception {
                        // Runs on the scheduler chosen below, before the switch to the main
                        // thread.
                        // The province index is not range checked; an out-of-range value throws
                        // here.
                        String value = provinces[province].getValue();
                        return Observable.just(getCities(value));
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<City[]>() {
                    @Override
                    public void accept(City[] cities) throws Exception {
                        // The province is set first and the city list swapped before the city
                        // index is set, so the index refers to the new list.
                        wv_province.setCurrentItem(province);
                        cityAdapter.setItems(cities);
                        wv_city.setCurrentItem(city);
                    }
                }, RxClickUtils.errorConsumer());
    }

    /**
     * Only stores the values; once the initial load has run, changing them does not move the
     * wheels.
     */
    public void setSelectedIndexes(int province, int city, int county) {
        provinceIndex = province;
        cityIndex = city;
        countyIndex = county;
    }

    /**
     * Sizes the buffer from available(), reads once and decodes with the platform default charset.
     * On IOException it prints the trace and returns null.
     */
    public String readAsset(String name) {
        try {
            InputStream is = getContext().getAssets().open(name);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            return new String(buffer);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Disposing the picker subscription runs its cancellable, which removes both wheel listeners.
     */
    public void release() {
        if (pickerDisposable != null) pickerDisposable.dispose();
        disposable.dispose();
    }

    /**
     * Wheel adapter over TextValueItem entries; setItems swaps the entries and notifies the wheel.
     */
    private class ArrayWheelAdapter<T extends TextValueItem> extends AbstractWheelAdapter {
        private T[] items;

        protected ArrayWheelAdapter(Context context, T[] items) {
            super(context);
            this.items = items;
        }

        public void setItems(T[] items) {
            this.items = items;
            notifyDataChangedEvent();
        }

        /**
         * Compares the decimal string of the argument with each item's value; for example, 11
         * matches "11". With no match it returns 0, the same as a match on the first item.
         */
        public int indexOfValue(int _value) {
            for (int i = 0; i < items.length; i++) {
                if (items[i].getValue().equals(String.valueOf(_value))) {
                    return i;
                }
            }
            return 0;
        }

        public T getItem(int index) {
            // No range check here, unlike getItemText.
            return items[index];
        }

        @Override
        public CharSequence getItemText(int index) {
            // An out-of-range index or missing items gives null instead of throwing.
            if (index >= 0 && items != null && index < items.length) {
                T item = items[index];
                return item.getText();
            }
            return null;
        }

        @Override
        public int getItemsCount() {
            return items != null ? items.length : 0;
        }
    }

    /**
     * Reads the item under the city wheel's current position, so the adapters must already be
     * built.
     */
    public String getCity() {
        return cityAdapter.getItem(wv_city.getCurrentItem()).getText();
    }

    public String getProvince() {
        return provinceAdapter.getItem(wv_province.getCurrentItem()).getText();
    }

    /**
     * Always returns an empty string.
     */
    public String getCounty() {
        return "";
    }
}
