/*
 * Ties network work to a lifecycle owner: the constructor registers the client as an observer of
 * the owner's lifecycle and builds a waiting dialog for the owner's activity. While the owner
 * lives, callers register Rx disposables, OkGo request tags and holder objects; on ON_DESTROY each
 * tag is cancelled through OkGo, the holders are dropped and the disposables cleared. Static
 * helpers show toasts through the application context, and isSuccess checks an HttpModel, toasting
 * a failure before handleResult runs its success action.
 */
package com.talvavan.lingjidashi.base.lib.base;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.bytedance.scene.Scene;
import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.WaitLoadingController;
import com.lzy.okgo.OkGo;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BaseClient implements LifecycleObserver {

    protected LifecycleOwner owner;
    /**
     * Stays null until the first addRequest(Disposable), which is why clearDisposables checks for
     * null.
     */
    private CompositeDisposable disposables;
    private List<String> requestTags;
    /**
     * Holders are only stored here and dropped on ON_DESTROY; Request2 declares no methods, so
     * nothing is called on them.
     */
    private List<Request2> requests;
    private WaitLoadingController loadingController;

    public BaseClient(LifecycleOwner owner) {
        initLists();
        this.owner = owner;
        owner.getLifecycle().addObserver(this);
        // Built after owner is assigned because getActivity() derives the activity from it; an
        // owner that is not an activity, fragment or Scene gives the controller null.
        loadingController = new WaitLoadingController(getActivity(), owner);
    }

    public static void showToastRes(int res) {
        Context context = AppContextHolder.getInstance().getContext();
        ToastUtils2.showToast(context, context.getString(res));
    }

    public static void showError(Throwable e) {
        Context context = AppContextHolder.getInstance().getContext();
        // A null throwable, or one whose message is null or empty, falls back to the generic
        // network-error string; otherwise the message text itself is shown.
        if (e == null || TextUtils.isEmpty(e.getMessage())) {
            ToastUtils2.showToast(context, R.string.base_net_error);
        } else {
            showToast(e.getMessage());
        }
    }

    public static void showNetError() {
        Context context = AppContextHolder.getInstance().getContext();
        ToastUtils2.showToast(context, R.string.base_net_error);
    }

    public static void showToast(String msg) {
        Context context = AppContextHolder.getInstance().getContext();
        ToastUtils2.showToast(context, msg);
    }

    private void initLists() {
        this.requestTags = new ArrayList<>();
        this.requests = new ArrayList<>();
    }

    /**
     * 统一处理网络结果信息
     */
    public static boolean isSuccess(HttpModel httpModel) {
        // Three outcomes: a null model toasts the network error and gives false, a model whose
        // success() is false toasts its getMsg() and gives false, anything else gives true with no
        // toast.
        boolean success = false;
        if (httpModel == null) {
            showNetError();
        } else if (!httpModel.success()) {
            showToast(httpModel.getMsg());
        } else {
            success = true;
        }
        return success;
    }

    public void showLoading() {
        loadingController.show();
    }

    public void handleResult(HttpModel httpModel, Runnable runnable) {
        // isSuccess runs first, so a failure toast appears even when runnable is null; the
        // runnable runs only on success.
        if (isSuccess(httpModel) && runnable != null) {
            runnable.run();
        }

    }

    protected void clearDisposables() {
        if (disposables != null) {
            disposables.clear();
        }
    }

    /**
     * Calls the controller's release(), where hideLoading calls dismiss().
     */
    public void cancelLoading() {
        loadingController.release();
    }

    /**
     * An activity owner is returned itself, a fragment gives its host (null once detached), a
     * Scene gives its requireActivity(); a null owner or any other owner kind gives null.
     */
    protected FragmentActivity getActivity() {
        if (owner != null) {
            if (owner instanceof Activity) {
                return (FragmentActivity) owner;
            } else if (owner instanceof Fragment) {
                return ((Fragment) owner).getActivity();
            } else if (owner instanceof Scene) {
                return (FragmentActivity) ((Scene) owner).requireActivity();
            }
        }
        return null;
    }

    protected void addRequestHolder(Request2 holder) {
        requests.add(holder);
    }

    protected void addTag(String tag) {
        // The tag is stored as given, the one the request carries, so it is what is cancelled.
        requestTags.add(tag);
    }

    public void addRequest(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /** A callback held like the request holders until the owner is destroyed. */
    public void addRequest(Request2 holder) {
        addRequestHolder(holder);
    }

    public void addDisposable(Disposable disposable) {
        addRequest(disposable);
    }

    /**
     * owner销毁时执行
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected void onLifecycleDestroy() {
        // Each stored tag is cancelled and then the list is emptied, so a second destroy call
        // cancels nothing again; the composite is cleared rather than disposed, so it can still
        // take new disposables.
        if (requestTags != null) {
            for (int i = 0; i < requestTags.size(); i++) {
                String tag = requestTags.get(i);
                OkGo.getInstance().cancelTag(tag);
            }
            requestTags.clear();
        }
        if (requests != null) {
            requests.clear();
        }
        this.clearDisposables();
    }

    /**
     * owner页面停止时执行此方法
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    protected void onLifecycleStop() {
        // Subclasses react to the owner stopping by overriding onStopped, not this annotated
        // method.
        onStopped();
    }

    protected void onStopped() {
    }

    /**
     * Marker with no methods; any implementation can be kept through addRequestHolder.
     */
    public interface Request2 {
    }

    /** The screen a client reports to; held like the request holders until the owner is destroyed. */
    public interface BaseView extends Request2 {
    }

    protected void bindView(BaseView view) {
        addRequestHolder(view);
    }

    protected void registerCallback(Request2 callback) {
        addRequestHolder(callback);
    }

    /** The common type of a client's result callbacks. */
    public interface Callback {
    }

    /** The screen a client reports to, under the names the ucenter contracts extend; it is {@link BaseView}. */
    public interface ClientView extends BaseView {
    }

    /**
     * Extends BaseView, so its implementations can be passed to bindView.
     */
    public interface BriteVikClient extends BaseView {
    }

    /** Closes the waiting dialog the client shows while a request runs. */
    public void hideLoading() {
        loadingController.dismiss();
    }
}
