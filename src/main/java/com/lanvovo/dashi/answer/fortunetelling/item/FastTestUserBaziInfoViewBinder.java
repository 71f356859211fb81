/*
 * Shows a row of saved profile models as tags in a TagFlowLayout, a text line describing the
 * chosen profile, and an add button. Each bind builds a UserBaziTagAdapter over the item's list.
 * Selection changes rewrite every model's checked flag and redraw the tags. Tag clicks report the
 * model to BaziInfoListener and refresh the description, and models already checked fill the
 * description at bind time. Removing a tag calls LoginService.deleteUserBaziInfo; if the shared
 * list is then empty, the row's position goes to the listener. The add button opens
 * InputUserBaziInfoDialog on the activity passed in.
 */
package com.lanvovo.dashi.answer.fortunetelling.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.fortunetelling.dialog.InputUserBaziInfoDialog;
import com.lanvovo.dashi.service.base.SexEnum;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.login.UserBaziInfoListModel;
import com.lanvovo.dashi.service.login.UserBaziInfoModel;
import com.lanvovo.dashi.service.router.ServiceRouter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.view.flow.FlowLayout;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;
import com.talvavan.lingjidashi.base.lib.view.flow.TagAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class FastTestUserBaziInfoViewBinder
        extends
        ItemViewBinder<UserBaziInfoListModel, FastTestUserBaziInfoViewBinder.ViewHolder> {

    /**
     * Emitted by add-button clicks so the dialog can be shown on its fragment manager.
     */
    private FragmentActivity activity;
    private LifecycleOwner lifecycleOwner;
    private BaziInfoListener listener;
    private LoginService loginService;

    public FastTestUserBaziInfoViewBinder(FragmentActivity activity,
                                          LifecycleOwner lifecycleOwner,
                                          BaziInfoListener listener) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.listener = listener;
        // Fetched once here and handed to every tag adapter this binder creates.
        loginService = ServiceRouter.getLoginService();
    }

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                            @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.getContext(),
                inflater.inflate(R.layout.answer_ask_fast_test_user_bazi_info_item,
                        parent,
                        false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder,
                                    @NonNull UserBaziInfoListModel item) {
        Context context = holder.getContext();
        // The adapter receives item.getList() itself, not a copy. The checked flags written by the
        // select listener below are therefore what getView reads when the tags are redrawn.
        holder.tagLayout.setAdapter(new UserBaziTagAdapter(context,
                loginService,
                lifecycleOwner, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // getPosition is read when the runnable runs, not at bind time, so it reports
                    // where the holder sits at that moment.
                    int location = getPosition(holder);
                    listener.onPositionSelected(location);
                }
            }
        }, item.getList()));
        holder.tagLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Only the first entry of the selection set is used, so exactly one model ends up
                // checked. An empty set leaves every model unchecked.
                List<Integer> checkedList = new ArrayList<>(selectPosSet);
                for (int i = 0; i < item.getList().size(); i++) {
                    UserBaziInfoModel baziInfoModel = item.getList().get(i);
                    if (!checkedList.isEmpty() && i == checkedList.get(0)) {
                        baziInfoModel.setChecked(true);
                    } else {
                        baziInfoModel.setChecked(false);
                    }
                }
                // Redrawing calls getView again, so each tag's selected look and remove icon
                // follow the flags just written.
                holder.tagLayout.getAdapter()
                        .notifyDataChanged();
            }
        });
        holder.tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // position indexes the same list the adapter was built on, so it maps straight to
                // a model.
                UserBaziInfoModel model = item.getList()
                        .get(position);
                listener.onModelSelected(model);
                bindDescription(model, context, holder);
                return false;
            }
        });

        // Emits every checked model in list order, and each overwrites the description, so with
        // several checked the last one wins. For example, with [A unchecked, B checked, C checked]
        // the text ends up describing C. With none checked, the description view is left
        // unchanged.
        Observable.fromIterable(item.getList())
                .filter(new Predicate<UserBaziInfoModel>() {
                    @Override
                    public boolean test(UserBaziInfoModel userBaziInfoModel) throws Exception {
                        return userBaziInfoModel.isChecked();
                    }
                })
                .compose(LifecycleTransformers.bindLifecycle(lifecycleOwner))
                .subscribe(new Consumer<UserBaziInfoModel>() {
                    @Override
                    public void accept(final UserBaziInfoModel model) throws Exception {
                        bindDescription(model, context, holder);
                    }
                });

        // clicks emits the activity passed as its second argument; ofType narrows it to
        // FragmentActivity so the consumer receives it typed. The dialog's tag is its class name.
        RxClickUtils.clicks(holder.addButton, activity)
                .ofType(FragmentActivity.class)
                .compose(LifecycleTransformers.bindLifecycle(lifecycleOwner))
                .subscribe(new Consumer<FragmentActivity>() {
                    @Override
                    public void accept(FragmentActivity fragmentActivity) throws Exception {
                        new InputUserBaziInfoDialog().show(fragmentActivity
                                        .getSupportFragmentManager(),
                                InputUserBaziInfoDialog.class.getName());
                    }
                });
    }

    /**
     * Fills the format string with name, gender text from SexEnum, birthday and hours in that
     * order, so the placeholders in answer_ask_fast_test_user_bazi_info_desc must follow the same
     * order.
     */
    private void bindDescription(UserBaziInfoModel model, Context context, @NonNull ViewHolder holder) {
        String userName = model.getUserName();
        String gender = SexEnum.getTargetDesc(context, model.getGender());
        String birthday = model.getBirthday();
        String birth = model.getHours();
        String desc = holder.getString(R.string.answer_ask_fast_test_user_bazi_info_desc,
                userName,
                gender,
                birthday,
                birth);

        holder.baziInfoView.setText(desc);
    }

    /**
     * Renders one tag view per model, with a remove icon that deletes that model through
     * LoginService.
     */
    protected static class UserBaziTagAdapter extends TagAdapter<UserBaziInfoModel> {

        private final LayoutInflater inflater;
        private LifecycleOwner owner;
        private List<UserBaziInfoModel> models;
        private LoginService loginService;
        /**
         * Runs only after a delete result arrives while models is empty.
         */
        private Runnable onEmpty;

        public UserBaziTagAdapter(Context context, LoginService loginService,
                                  LifecycleOwner lifecycleOwner,
                                  Runnable onEmpty,
                                  List<UserBaziInfoModel> list) {
            // super and models hold the same list reference, which is also the row item's list.
            super(list);
            this.loginService = loginService;
            inflater = LayoutInflater.from(context);
            owner = lifecycleOwner;
            this.onEmpty = onEmpty;
            models = list;
        }

        @Override
        public View getView(final FlowLayout parent,
                            int position,
                            final UserBaziInfoModel userBaziInfoModel) {
            View view = inflater.inflate(R.layout.answer_ask_user_bazi_info_tag_layout,
                    parent,
                    false);
            TextView name = view.findViewById(R.id.name);
            ImageView remove = view.findViewById(R.id.remove);
            // The checked flag drives both the selected state of the name and the remove icon, so
            // only checked tags can be removed.
            if (userBaziInfoModel.isChecked()) {
                name.setSelected(true);
                remove.setVisibility(View.VISIBLE);
            } else {
                name.setSelected(false);
                remove.setVisibility(View.GONE);
            }
            name.setText(userBaziInfoModel.getUserName());
            // Each tap on remove is flatMapped into a delete request for this model's id, composed
            // with ProviderFactory.create(). The consumer runs once for every result that request
            // emits.
            RxClickUtils.clicks(remove)
                    .flatMap(new Function<Object, ObservableSource<?>>() {
                        @Override
                        public ObservableSource<?> apply(Object o) throws Exception {
                            return loginService.deleteUserBaziInfo(owner,
                                    userBaziInfoModel.getId())
                                    .compose(ProviderFactory.create());
                        }
                    })
                    .compose(LifecycleTransformers.bindLifecycle(owner))
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // models is the list shared with the row item, so this check sees
                            // whatever that list holds when the result arrives.
                            if (models.isEmpty() && onEmpty != null) {
                                onEmpty.run();
                            }
                        }
                    });
            return view;
        }

    }

    /**
     * Callbacks to the screen: the model a tag click chose, and the adapter position of a row
     * whose list was found empty after a delete.
     */
    public interface BaziInfoListener {
        void onModelSelected(UserBaziInfoModel model);

        void onPositionSelected(int position);
    }


    protected static class ViewHolder extends RViewHolder {

        /**
         * These lookups run after the super constructor returns, once the base holder has the root
         * view.
         */
        private final ImageView addButton = findViewById(R.id.add);
        private final TagFlowLayout tagLayout = findViewById(R.id.tag_layout);
        private final TextView baziInfoView = findViewById(R.id.bazi_info);

        public ViewHolder(Context context, View rootView) {
            super(context, rootView);
        }
    }
}
