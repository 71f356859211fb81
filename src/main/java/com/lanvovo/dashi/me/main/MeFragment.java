/*
 * Builds the mine tab as one RecyclerView list: a TopModel user row followed by MineDataModel
 * sections. onLoadData resets the list and fires two independent requests, one for the user and
 * one for the sections. Each result rebuilds or patches the shared items and tells the adapter
 * which positions changed. Sections are sorted by their sort field, and banner and fortune
 * sections trigger a follow-up request that fills or refreshes them. Login and balance broadcasts
 * reload only the user, and entry taps go to the home service's message handler.
 */
package com.lanvovo.dashi.me.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.me.FortuneCache;
import com.lanvovo.dashi.me.R;
import com.lanvovo.dashi.me.core.MeApi;
import com.lanvovo.dashi.me.fortune.model.MyFortuneResponseModel;
import com.lanvovo.dashi.me.main.item.DailyFortuneDelegate;
import com.lanvovo.dashi.me.main.item.MeUserItemBinder;
import com.lanvovo.dashi.me.main.item.MineBannerBinder;
import com.lanvovo.dashi.me.main.item.MineDataAdapter;
import com.lanvovo.dashi.me.main.item.ServicesVerticalViewBinder;
import com.lanvovo.dashi.me.main.model.BannerModel;
import com.lanvovo.dashi.me.main.model.MineDataModel;
import com.lanvovo.dashi.me.main.model.TopModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.mine.NewComerAreaModel;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastRegistry;
import com.talvavan.lingjidashi.base.lib.utils.GsonUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

/**
 * 我的 tab: the user header, then the sections the backend lists for the mine page ("fortune",
 * "banner", "vertical" and plain service blocks), in their sort order. Entries hand their action
 * to the home service's message handler.
 */
public class MeFragment extends BaseLingJiFragment {

    private static final String TAG = "MeFragment";

    /**
     * The list the adapter shows. Every load changes it in place and then calls a notify method,
     * so the adapter redraws the changed positions.
     */
    private final Items items = new Items();
    /**
     * One TopModel is reused across reloads, so it keeps the last user shown and items.contains in
     * showUser finds it again.
     */
    private final TopModel topModel = new TopModel();
    private RAdapter adapter;
    private RecyclerView recyclerView;
    private ConstraintLayout titleLayout;
    private ConstraintLayout settingLayout;
    private MeHeaderBinder headerBinder;

    /**
     * The shared no-argument callback has nothing of its own to do.
     */
    public static void handleDefaultCallback() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.me_main_fragment;
    }

    @Override
    public void onBindView(View view) {
        recyclerView = view.findViewById(R.id.me_main_list);
        titleLayout = view.findViewById(R.id.me_main_title);
        settingLayout = view.findViewById(R.id.me_main_setting);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        headerBinder = new MeHeaderBinder(getHostActivity());
        headerBinder.bindViews(recyclerView, titleLayout, settingLayout);

        adapter = new RAdapter();
        adapter.register(TopModel.class, new MeUserItemBinder((BaseLingJiActivity) getHostActivity()));
        // One model class maps to four binders; the linker below picks one per item from its type
        // string.
        adapter.register(MineDataModel.class).to(
                new DailyFortuneDelegate(getLifecycleOwner(), new FortuneActions()),
                new MineBannerBinder(getHostActivity()),
                new ServicesVerticalViewBinder(this::onEntryClick),
                new MineDataAdapter(this::onEntryClick)
        ).withClassLinker((position, model) -> {
            // For example, a section of type "banner" gets MineBannerBinder and one of type
            // "vertical" gets ServicesVerticalViewBinder.
            if ("fortune".equals(model.getType())) {
                return DailyFortuneDelegate.class;
            } else if ("banner".equals(model.getType())) {
                return MineBannerBinder.class;
            } else if ("vertical".equals(model.getType())) {
                return ServicesVerticalViewBinder.class;
            }
            // Any other type, null included, falls back to the plain service block.
            return MineDataAdapter.class;
        });
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
        // a sign-in (the SMS pages load its user first) and the balance home loads after any sign-in's user:
        // the row shows that user and balance
        new BroadcastRegistry(getLifecycleOwner()).register(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Both actions only refetch the user row; the sections are not reloaded.
                loadUser();
            }
        }, "action_login_success", "action_update_ingot");
    }

    @Override
    public void onLoadData() {
        // Clearing first drops the old sections, so a reload never shows them twice.
        items.clear();
        // the user row shows once the user is loaded (its binder reads the user)
        if (topModel.getUser() != null) {
            items.add(topModel);
        }
        adapter.notifyDataSetChanged();
        // The two requests finish in either order. showUser and onSectionsLoaded each handle the
        // user row being present or absent, so neither order loses it.
        loadUser();
        loadSections();
    }

    private void loadUser() {
        // A guest makes no request.
        if (!LoginStore.isLogin()) {
            // a guest's row: the row's binder shows its login entry for a user without id
            showUser(new User());
            return;
        }
        MeApi.getUserById(getContext(), TAG, LoginStore.getUid())
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(this::onUserLoaded, e -> {
                });
    }

    @SuppressWarnings("unchecked")
    private void onUserLoaded(HttpModel model) {
        // A failed response keeps whatever row is already shown.
        if (!HttpModel.dataSuccess(model)) {
            return;
        }
        // The raw HttpModel carries untyped data, so it is written back to JSON and parsed as
        // User; this is why the method suppresses unchecked warnings.
        User user = GsonUtils.fromJson(GsonUtils.toJson(model.getData()), User.class);
        // A user without an id is not shown, since the row's binder treats a missing id as a
        // guest.
        if (user == null || user.getId() == null) {
            return;
        }
        showUser(user);
    }

    private void showUser(User user) {
        topModel.setUser(user);
        topModel.setUpdate(true);
        headerBinder.bindUser(user);
        // onLoadData, onSectionsLoaded and the else branch here all put the row first. A refresh
        // therefore changes position 0, and a first show inserts there.
        if (items.contains(topModel)) {
            adapter.notifyItemChanged(0);
        } else {
            items.add(0, topModel);
            adapter.notifyItemInserted(0);
        }
    }

    private void loadSections() {
        MeApi.getMineData(getContext(), TAG)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(this::onSectionsLoaded, e -> {
                });
    }

    private void onSectionsLoaded(HttpModel<List<MineDataModel>> model) {
        if (!HttpModel.dataSuccess(model) || model.getData() == null) {
            return;
        }
        // The response list is copied, so the sort never reorders it in place. For example, sorts
        // 3, 1, 2 become 1, 2, 3, and List.sort is stable, so equal sorts keep their response
        // order.
        List<MineDataModel> sections = new ArrayList<>(model.getData());
        sections.sort((a, b) -> Integer.compare(a.getSort(), b.getSort()));
        // The list is rebuilt from scratch, so sections from an earlier load are replaced, not
        // appended.
        items.clear();
        // the user row shows once the user is loaded (its binder reads the user)
        if (topModel.getUser() != null) {
            items.add(topModel);
        }
        items.addAll(sections);
        adapter.notifyDataSetChanged();
        // Follow-up loads start only after the sections are in items, so their later indexOf
        // lookups can find them.
        for (MineDataModel section : sections) {
            if ("banner".equals(section.getType())) {
                loadBanners(section);
            } else if ("fortune".equals(section.getType())) {
                loadFortune();
            }
        }
    }

    private void loadBanners(MineDataModel section) {
        MeApi.getBanners(getContext(), TAG)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(model -> {
                    if (HttpModel.dataSuccess(model)) {
                        // The banners are stored on the section object itself, so redrawing that
                        // section's index shows them.
                        section.setBannerModelList(new ArrayList<BannerModel>(model.getData()));
                        adapter.notifyItemChanged(items.indexOf(section));
                    }
                }, e -> {
                });
    }

    private void loadFortune() {
        MeApi.getMyFortune(getContext(), TAG, "")
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(this::onFortuneLoaded, e -> {
                });
    }

    private void onFortuneLoaded(HttpModel<MyFortuneResponseModel> model) {
        if (!HttpModel.dataSuccess(model)) {
            return;
        }
        // The fresh answer is cached for the widget before the rows redraw. Every "fortune"
        // section is redrawn, not only the first one.
        FortuneCache.setFortuneJson(GsonUtils.toJson(model.getData()));
        for (Object item : items) {
            if (item instanceof MineDataModel && "fortune".equals(((MineDataModel) item).getType())) {
                adapter.notifyItemChanged(items.indexOf(item));
            }
        }
    }

    private void onEntryClick(MineDataModel.ListBean entry) {
        // Actions are handed to the "/homes/main" service. An entry with no action, or a missing
        // service, does nothing, and null action content is sent as "".
        HomeService homeService = (HomeService) NavigationHelper.getService("/homes/main");
        if (homeService != null && !TextUtils.isEmpty(entry.getAction())) {
            homeService.msgHandle(entry.getAction(),
                    entry.getActionContent() == null ? "" : entry.getActionContent().toString());
        }
    }

    /**
     * Shows the experience tip of the user.
     */
    public void showExpTip(User.ExpTipModel model) {
        if (model != null && !TextUtils.isEmpty(model.getTip())) {
            ToastUtils.show(getContext(), model.getTip());
        }
    }

    /**
     * Puts the new-comer area below the user header.
     */
    public void bindNewComerArea(RAdapter adapter, NewComerAreaModel model) {
        // A null model, or one already in the list by equals, is skipped, so repeated calls add it
        // once.
        if (model == null || items.contains(model)) {
            return;
        }
        // For example, with the user row present the area goes to index 1, right after it; on an
        // empty list min(1, 0) puts it at 0. The adapter passed in is notified, not the field.
        items.add(Math.min(1, items.size()), model);
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens the page a new-comer area teacher entry names.
     */
    public void onNewComerTeacherClick(NewComerAreaModel.Voc.Teacher teacher, String route) {
        // An empty or null route is ignored.
        if (!TextUtils.isEmpty(route)) {
            NavigationHelper.navigate(route);
        }
    }

    /**
     * Add opens the profile edit page; detail and refresh both just refetch the fortune.
     */
    private class FortuneActions implements DailyFortuneDelegate.OnFortuneActionListener {
        @Override
        public void onAddClick() {
            NavigationHelper.navigate("/login/user/information/edit");
        }

        @Override
        public void onDetailClick() {
            loadFortune();
        }

        @Override
        public void onRefreshClick() {
            loadFortune();
        }
    }
}
