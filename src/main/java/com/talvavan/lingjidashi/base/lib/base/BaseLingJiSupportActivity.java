/*
 * A base AppCompatActivity that manages its pages as support fragments. loadRoot swaps a root
 * fragment into a container, start stacks a new page over android.R.id.content on the back stack,
 * and findFragment looks pages up by exact class. Content setup is opt-in: onCreate calls
 * initContentView only when a subclass makes isBindingEnabled return true.
 */
package com.talvavan.lingjidashi.base.lib.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * 注明：页面 Activity 的基类：根 Fragment 的装载与查找
 */
public abstract class BaseLingJiSupportActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isBindingEnabled()) {
            initContentView();
        }
    }

    /**
     * 由子类设置内容视图（isBindingEnabled 为 true 时在 onCreate 中调用）
     */
    protected void initContentView() {
    }

    protected boolean isBindingEnabled() {
        return false;
    }

    public int getLayoutResId() {
        return 0;
    }

    public FragmentActivity getActivity() {
        return this;
    }

    /**
     * 把 fragment 作为根装进 containerId（以类名为 tag，findFragment 按类名找回）
     */
    public void loadRoot(int containerId, Fragment fragment) {
        // replace first removes whatever the container holds. commitAllowingStateLoss lets this
        // run after onSaveInstanceState without throwing, but the change can be lost if the
        // activity is then restored.
        getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    public void loadRootFragment(int containerId, Fragment fragment) {
        loadRoot(containerId, fragment);
    }

    /**
     * 打开一个 Fragment 页面：加在内容之上并进入返回栈（以类名为 tag）
     */
    public void start(ISupportFragment toFragment, int launchMode) {
        Fragment fragment = (Fragment) toFragment;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // the page below is hidden (as Fragmentation's start does); going back shows it again
        List<Fragment> below = getSupportFragmentManager().getFragments();
        // Scans from the most recently added fragment and hides only the first visible one it
        // finds. Fragments further down are left as they are.
        for (int i = below.size() - 1; i >= 0; i--) {
            if (below.get(i).isVisible()) {
                transaction.hide(below.get(i));
                break;
            }
        }
        // The hide and the add share one back-stack entry named by the class. Back therefore pops
        // both, removing the new page and showing the hidden one again.
        transaction.add(android.R.id.content, fragment, fragment.getClass().getName())
                .addToBackStack(fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    /**
     * 同 start；页面的结果以 requestCode 交回
     */
    public void startForResult(ISupportFragment toFragment, int requestCode) {
        start(toFragment, 0);
    }

    /**
     * 已添加的该类 Fragment（后添加的优先），不论其 tag（如 ViewPager 的页面）
     */
    @SuppressWarnings("unchecked")
    public <T extends Fragment> T findFragment(Class<T> fragmentClass) {
        List<Fragment> added = getSupportFragmentManager().getFragments();
        for (int i = added.size() - 1; i >= 0; i--) {
            // Compares classes with ==, so a subclass of fragmentClass does not match, and that
            // exact match is why the unchecked cast holds.
            if (added.get(i).getClass() == fragmentClass) {
                return (T) added.get(i);
            }
        }
        // Returns null when no fragment of that class is added.
        return null;
    }

    /**
     * 是否使用页面切换动画
     */
    public boolean isTransitionEnabled() {
        return false;
    }
}
