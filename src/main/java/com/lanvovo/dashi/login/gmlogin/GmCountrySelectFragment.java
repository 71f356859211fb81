/*
 * Lets the user pick a country dialing entry from a searchable list and hands the chosen entry's
 * array index back to the calling activity. onPrepare loads three parallel resource arrays (names,
 * codes, display names) that share one index, choosing the GM or standard set by app config.
 * initListeners creates the list, adapter and code-to-index map, and onLoadData fills them. Typing
 * in the search box rebuilds the list by filtering names, and tapping an entry maps its code back
 * to the array index, which is sent as the activity result before the activity finishes.
 */
package com.lanvovo.dashi.login.gmlogin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.login.LoginAnalytics;
import com.lanvovo.dashi.login.R;
import com.lanvovo.dashi.login.gmlogin.country.CountryAdapter;
import com.lanvovo.dashi.login.gmlogin.model.CountryModel;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiStackFragment;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.click.EditProfileEvent;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;

import java.util.HashMap;
import java.util.Map;

import me.drakeet.multitype.Items;

import oms.mmc.util.OnDebouncedClickListener;

public class GmCountrySelectFragment extends BaseLingJiStackFragment {
    private static final String TAG = GmCountrySelectFragment.class.getName();

    private ImageView backButton;
    private EditText searchInput;
    private RecyclerView recyclerView;

    /**
     * Holds the dialing code found at the incoming position, not an index, and is handed to
     * CountryAdapter when the adapter is registered.
     */
    private int selectedPosition;
    private String[] showNames;
    private String[] countryNames;
    private int[] countryCodes;
    private Items items;
    private RAdapter adapter;
    /**
     * Maps each dialing code to its index in the resource arrays. It is filled only in onLoadData,
     * so it stays complete while the visible list is filtered. If two entries share a code, the
     * later index overwrites the earlier one.
     */
    private Map<Integer, Integer> countryPositionMap;
    private boolean firstTouch = true;

    public static GmCountrySelectFragment newInstance(Bundle arguments) {
        GmCountrySelectFragment fragment = new GmCountrySelectFragment();
        if (arguments != null) {
            fragment.setArguments(arguments);
        }
        return fragment;
    }


    @Override
    public void onPrepare() {
        Bundle arguments = getArguments();
        // Falls back to index 2 when there are no arguments or no key_country_position value, so
        // with no arguments selectedPosition becomes countryCodes[2].
        int position = 2;
        if (arguments != null) {
            position = arguments.getInt("key_country_position", 2);
        }
        Activity activity = getHostActivity();
        if (activity == null) {
            return;
        }

        // The three arrays must match in length and order, since every loop reads all three with
        // the same index.
        if (AppConfig.getInstance().isGmVersion()) {
            countryNames = activity.getResources().getStringArray(R.array.login_gm_country_array);
            countryCodes = activity.getResources().getIntArray(R.array.login_gm_country_num_array);
            showNames = activity.getResources().getStringArray(R.array.login_gm_country_show_array);
        } else {
            countryNames = activity.getResources().getStringArray(R.array.login_country_array);
            countryCodes = activity.getResources().getIntArray(R.array.login_country_num_array);
            showNames = activity.getResources().getStringArray(R.array.login_country_show_array);
        }
        this.selectedPosition = countryCodes[position];
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_gm_country_select_layout;
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();

    }

    @Override
    public void onBindView(View view) {
        bindViews(view);
        initListeners();
    }

    private void bindViews(View view) {
        backButton = view.findViewById(R.id.login_back);
        searchInput = view.findViewById(R.id.login_country_select_input);
        recyclerView = view.findViewById(R.id.login_country_select_rv);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListeners() {
        backButton.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                finishActivity();
            }
        });

        // Logs the search-box analytics event only on the first touch for this fragment instance.
        // Returning false leaves the event unconsumed, so the EditText still handles focus and
        // cursor placement.
        searchInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (firstTouch) {
                    firstTouch = false;
                    LoginAnalytics.trackPhoneCountrySearchClick(getContext());
                }
                return false;
            }
        });

        searchInput.addTextChangedListener(new EditProfileEvent() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rebuilds the whole list on every change. A non-empty query keeps entries whose
                // internal name contains it as a case-sensitive substring, in array order. An
                // empty query restores every entry.
                String query = s.toString();
                items.clear();
                if (!TextUtils.isEmpty(query)) {
                    for (int i = 0; i < countryNames.length; i++) {
                        String country = countryNames[i];
                        if (country.contains(query)) {
                            int countryCode = countryCodes[i];
                            String showName = showNames[i];
                            CountryModel model = new CountryModel();
                            model.setName(country);
                            model.setCode(countryCode);
                            model.setShow(showName);
                            items.add(model);
                        }
                    }
                } else {
                    for (int i = 0; i < countryNames.length; i++) {
                        String country = countryNames[i];
                        int countryCode = countryCodes[i];
                        String showName = showNames[i];
                        CountryModel model = new CountryModel();
                        model.setName(country);
                        model.setCode(countryCode);
                        model.setShow(showName);
                        items.add(model);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });


        // items and countryPositionMap are created here, so onLoadData can run only after
        // initListeners. It also needs the arrays from onPrepare.
        countryPositionMap = new HashMap<>();
        items = new Items();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RAdapter(items);
        adapter.register(CountryModel.class,
                new CountryAdapter(this.selectedPosition, new CountryAdapter.OnCountryClickListener() {
                    @Override
                    public void onCountryClick(CountryModel model) {
                        // Looks up the tapped entry by code rather than by list position, because
                        // the visible list may be a filtered subset. If the lookup is null or
                        // there is no host activity, nothing is returned and the activity stays
                        // open.
                        adapter.notifyDataSetChanged();
                        Activity activity = getHostActivity();
                        Integer integer = countryPositionMap.get(model.getCode());
                        if (activity != null && integer != null) {
                            Intent intent = new Intent();
                            intent.putExtra("key_country_position", integer.intValue());
                            // Sends back result code 10002 with the original array index under
                            // key_country_position, the same key this fragment reads its starting
                            // position from.
                            activity.setResult(10002, intent);
                            activity.finish();
                        }
                    }
                }));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onLoadData() {
        // Builds the full list and the code-to-index map in one pass. notifyDataSetChanged makes
        // the RecyclerView show the added items.
        for (int i = 0; i < countryNames.length; i++) {
            CountryModel model = new CountryModel();
            model.setName(countryNames[i]);
            int code = countryCodes[i];
            model.setCode(code);
            model.setShow(showNames[i]);
            this.items.add(model);
            countryPositionMap.put(code, i);
        }
        adapter.notifyDataSetChanged();
    }
}
