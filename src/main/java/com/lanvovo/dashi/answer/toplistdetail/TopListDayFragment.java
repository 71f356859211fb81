/*
 * Loads one time window of a top list for the sort type in the fragment arguments and shows it as
 * a recycler list. The window is "day" here, and the week and month subclasses override
 * getRangeType. onPrepare stores the sort type, which bindAdapter, loadData and showUsers all
 * read. loadData passes the response's cover ids to the host TopListActivity and turns the first
 * non-empty of three user lists into NormalModel rows. The RankAdapter built in bindAdapter is
 * kept so onDestroy can stop its rotation animation.
 */
package com.lanvovo.dashi.answer.toplistdetail;

import android.animation.ObjectAnimator;

import com.lanvovo.dashi.answer.AnswerApi;
import com.lanvovo.dashi.answer.main.model.ServerTopListAllModel;
import com.lanvovo.dashi.answer.toplistdetail.dayweekno123.RankAdapter;
import com.lanvovo.dashi.answer.toplistdetail.model.NormalModel;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class TopListDayFragment extends BaseRvFragment {

    /**
     * This is static and bound to this class, so it is "TopListDayFragment" for the week and month
     * subclasses too, and all three send the same request tag.
     */
    private static final String tag = TopListDayFragment.class.getSimpleName();
    private String sortType;
    private RankAdapter loader;

    /**
     * Each user is wrapped, in list order, with an empty first argument and the current sortType,
     * and setListData takes the whole list.
     */
    private void showUsers(List<User> users) {
        List<NormalModel> models = new ArrayList<>();
        for (User user : users) {
            models.add(new NormalModel("", user, sortType));
        }
        setListData(models);
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        // The key must match what the parent supplies; TopListFragment hands the same arguments
        // bundle to every tab.
        sortType = getArguments().getString("extra_top_sort_type");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // loader is null until bindAdapter has run, and only an animator that is still running is
        // cancelled.
        if (loader != null) {
            ObjectAnimator rotateImage = loader.getRotateAnimator();
            if (rotateImage != null && rotateImage.isRunning()) {
                rotateImage.cancel();
            }
        }
    }

    @Override
    protected void loadData() {
        // The subscription's disposal is tied to the fragment's lifecycle owner, so the callbacks
        // below are bound to that lifecycle.
        AnswerApi.getTopListAll(getHostActivity(), tag, false,
                10, getRangeType(), sortType).compose(ProviderFactory.create()).as(LifecycleTransformers.bindUntilEvent(getLifecycleOwner()))
                .subscribe(new Consumer<HttpModel<ServerTopListAllModel>>() {
                    @Override
                    public void accept(HttpModel<ServerTopListAllModel> response) throws Exception {
                        if (response != null && response.success() && response.getData() != null) {
                            ServerTopListAllModel model = response.getData();
                            List<User> normalAllUsers = model.getEvaluation();
                            List<User> popularityAllUsers = model.getPopularity();
                            List<User> purchaseAllUsers = model.getRepurchase();
                            // The cover ids are forwarded before the lists are checked, so the
                            // activity gets them even when every list is empty.
                            TopListActivity activity = (TopListActivity) getHostActivity();
                            if (activity != null) {
                                activity.setSortIds(model.getCovers());
                            }
                            // show the first non-empty ranking
                            if (normalAllUsers != null && normalAllUsers.size() > 0) {
                                showUsers(normalAllUsers);
                            } else if (popularityAllUsers != null && popularityAllUsers.size() > 0) {
                                // This branch runs only when the evaluation list is null or empty;
                                // for example, an empty evaluation list with 3 popularity users
                                // shows those 3 and never reads the repurchase list.
                                showUsers(popularityAllUsers);
                            } else if (purchaseAllUsers != null && purchaseAllUsers.size() > 0) {
                                showUsers(purchaseAllUsers);
                            } else {
                                statusView.showEmpty();
                            }
                        } else {
                            // A null response, a failed status or missing data all end in the
                            // empty state. Thrown errors take the separate path below.
                            statusView.showEmpty();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A request that throws reaches this path, and updateStatusView decides
                        // which state statusView shows.
                        updateStatusView(statusView);
                    }

                });
    }

    @Override
    protected void bindAdapter(RAdapter adapter) {
        // The binder gets the same range and sort type the request uses, and the field keeps it
        // for onDestroy.
        loader = new RankAdapter(getHostActivity(), getRangeType(), sortType);
        adapter.register(NormalModel.class, loader);
    }

    /**
     * @return 排行榜显示模式
     */
    protected String getRangeType() {
        // One value serves as both the request's range argument and the RankAdapter's range.
        return "day";
    }
}
