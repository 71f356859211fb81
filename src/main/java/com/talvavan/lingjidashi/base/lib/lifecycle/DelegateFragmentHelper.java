/*
 * Keeps one view-less delegate fragment per class for each FragmentManager, found by a tag built
 * from the class name. getOrCreate first asks the manager for that tag, then checks a per-manager
 * cache of entries it created itself, and only then builds a new instance by reflection, caches it
 * and adds it to the manager. A callback handed to each new fragment later removes its cache entry
 * on the main thread, and drops the manager's list once it is empty. One shared instance is
 * reached through getInstance.
 */
package com.talvavan.lingjidashi.base.lib.lifecycle;

import android.os.Handler;
import android.os.Looper;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Objects;

public class DelegateFragmentHelper {
    private static final String TAG_PREFIX = "tag_delegate_fragment:";

    /**
     * Entries created by getOrCreate, listed per manager; an entry stays until its fragment's
     * callback removes it, so it also covers the time before the add transaction has run.
     */
    private final ArrayMap<FragmentManager, ArrayList<FragmentEntry>> fragmentMap = new ArrayMap<>();

    /**
     * Posts the cache cleanup to the main looper, so the cleanup always runs on the main thread.
     */
    private final Handler cacheDirty = new Handler(Looper.getMainLooper());
    private static final int WHAT_DESTROY = 1;

    private DelegateFragmentHelper() {
    }

    public static DelegateFragmentHelper getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Example: a class named com.x.Foo gives "tag_delegate_fragment:com.x.Foo", so each class has
     * exactly one tag within a manager.
     */
    private String getTag(Class cls) {
        return TAG_PREFIX + cls.getName();
    }

    /**
     * Calls the no-argument constructor even if it is not public; any exception, including a
     * missing constructor, is printed and null is returned.
     */
    private BaseDelegateFragment createFragment(Class<? extends BaseDelegateFragment> cls) {
        Objects.requireNonNull(cls, "delegateClass must be not null");
        BaseDelegateFragment fragment = null;
        try {
            Constructor<? extends BaseDelegateFragment> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            fragment = constructor.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return fragment;
    }

    public <T extends BaseDelegateFragment> T getOrCreate(final FragmentManager fragmentManager, final Class<T> delegateClass) {
        String tag = getTag(delegateClass);
        BaseDelegateFragment fragment = (BaseDelegateFragment) fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            //缓存队列中寻找
            ArrayList<FragmentEntry> fragments = fragmentMap.get(fragmentManager);
            // commitAllowingStateLoss only schedules the add, so a second call made before it runs
            // gets null from findFragmentByTag; this cache lookup then returns the pending
            // instance instead of creating a duplicate.
            if (fragments != null) {
                for (FragmentEntry entry : fragments) {
                    if (tag.equals(entry.tag)) {
                        fragment = entry.fragment;
                        break;
                    }
                }
            }
            //都没有，只能创建。
            if (fragment == null) {
                fragment = createFragment(delegateClass);
                // The list is read again and put back into the map, so a manager seen for the
                // first time gets a new list.
                ArrayList<FragmentEntry> queue = fragmentMap.get(fragmentManager);
                if (queue == null) {
                    queue = new ArrayList<>();
                }
                queue.add(new FragmentEntry(tag, fragment));
                fragmentMap.put(fragmentManager, queue);
                // The fragment is added with no container, and the state-loss variant does not
                // throw if the host's state has already been saved.
                fragmentManager.beginTransaction().add(fragment, tag).commitAllowingStateLoss();
                // Registers a callback on the new fragment; its cleanup is posted to the handler
                // rather than run inline.
                fragment.destroy(new IDelegateFragment.FragmentCallback() {
                    @Override
                    public void execute(final BaseDelegateFragment fragment) {
                        cacheDirty.post(new Runnable() {
                            @Override
                            public void run() {
                                ArrayList<FragmentEntry> queue = fragmentMap.get(fragmentManager);
                                if (queue != null) {
                                    //remove the entry of the finished fragment
                                    FragmentEntry removeItem = null;
                                    // Entries are matched by identity; if none matches, removeItem
                                    // stays null and remove(null) leaves the list unchanged.
                                    for (FragmentEntry item : queue) {
                                        if (item.fragment == fragment) {
                                            removeItem = item;
                                        }
                                    }
                                    queue.remove(removeItem);

                                    // Removing the empty list also drops the map's reference to
                                    // the manager.
                                    if (queue.size() == 0) {
                                        fragmentMap.remove(fragmentManager);
                                    }
                                }
                            }
                        });
                        cacheDirty.obtainMessage(WHAT_DESTROY, fragmentManager).sendToTarget();
                    }
                });
            }
        }
        return (T) fragment;
    }

    public <T extends BaseDelegateFragment> T getOrCreateForActivity(FragmentActivity activity, Class<T> delegateClass) {
        return getOrCreate(activity.getSupportFragmentManager(), delegateClass);
    }

    public <T extends BaseDelegateFragment> T getOrCreateForFragment(Fragment fragment, Class<T> delegateClass) {
        return getOrCreate(fragment.getChildFragmentManager(), delegateClass);
    }

    private static class Holder {
        private static final DelegateFragmentHelper INSTANCE = new DelegateFragmentHelper();
    }

    private static class FragmentEntry {
        private String tag;
        private BaseDelegateFragment fragment;

        public FragmentEntry(String tag, BaseDelegateFragment fragment) {
            this.tag = tag;
            this.fragment = fragment;
        }
    }

}
