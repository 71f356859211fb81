/*
 * Keeps at most one headless delegate fragment per class for each FragmentManager, through one
 * shared singleton. getOrCreateFragment first asks the FragmentManager by a tag derived from the
 * class, then looks in fragmentsByManager, and otherwise creates the fragment by reflection,
 * records it, adds it with a transaction and registers a destroy callback. That callback later
 * removes the record on the main thread, so a record lives from creation until its fragment is
 * destroyed. The map is shared by every manager and every caller of getInstance.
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

/**
 * 代理 Fragment 管理
 *
 */
public class DelegateFragmentManager {

    private static final int MSG_REMOVE_FRAGMENT = 1;
    /**
     * Tags are the prefix plus the full class name, e.g. "tag_delegate_fragment:a.b.FooFragment",
     * so the tag alone identifies the delegate's class.
     */
    private static final String TAG_PREFIX = "tag_delegate_fragment:";

    // 尚未被 FragmentManager 找到的代理 Fragment，按 FragmentManager 分组
    private final ArrayMap<FragmentManager, ArrayList<FragmentRecord>> fragmentsByManager = new ArrayMap<>();

    /**
     * Bound to the main looper, so posted record removal runs on the main thread after the current
     * onDestroy call has returned.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Holder idiom: INSTANCE is built once, on the first getInstance call, by JVM class
     * initialization.
     */
    private static class SingletonHolder {
        private static final DelegateFragmentManager INSTANCE = new DelegateFragmentManager();
    }

    public static DelegateFragmentManager getInstance() {
        return DelegateFragmentManager.SingletonHolder.INSTANCE;
    }

    private String fragmentTag(Class fragmentClazz) {
        return TAG_PREFIX + fragmentClazz.getName();
    }

    private BaseDelegateFragment createFragment(Class<? extends BaseDelegateFragment> delegateClass) {

        Objects.requireNonNull(delegateClass, "delegateClass must be not null");

        BaseDelegateFragment delegateFragment = null;
        // Uses the no-argument constructor, made accessible so private ones work too; on any
        // failure this throws, keeping the original exception as the cause.
        try {
            Constructor<? extends BaseDelegateFragment> constructor = delegateClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            delegateFragment = constructor.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + delegateClass.getName(), e);
        }

        return delegateFragment;
    }

    /**
     * Returns the delegate of the given class for this manager, creating and adding it only when
     * neither the manager nor the pending records know one; the final cast to T is unchecked.
     */
    public <T extends BaseDelegateFragment> T getOrCreateFragment(final FragmentManager fragmentManager, Class<T> delegateClass) {

        String fragmentTag = fragmentTag(delegateClass);
        BaseDelegateFragment delegateFragment = (BaseDelegateFragment) fragmentManager.findFragmentByTag(fragmentTag);

        // A committed transaction runs later, so findFragmentByTag can still miss a just-added
        // fragment; the records cover that window, and without them a second call would create and
        // add a duplicate.
        if (delegateFragment == null) {
            ArrayList<FragmentRecord> fragmentRecords = fragmentsByManager.get(fragmentManager);
            if (fragmentRecords != null) {
                for (FragmentRecord fragmentRecord : fragmentRecords) {
                    if (fragmentTag.equals(fragmentRecord.tag)) {
                        delegateFragment = fragmentRecord.fragment;
                        break;
                    }
                }
            }
            if (delegateFragment == null) {
                delegateFragment = createFragment(delegateClass);
                // Creates the group on first use; putting an existing list back just keeps the
                // same mapping.
                ArrayList<FragmentRecord> records = fragmentsByManager.get(fragmentManager);
                if (records == null) {
                    records = new ArrayList<>();
                }
                records.add(new FragmentRecord(fragmentTag, delegateFragment));
                fragmentsByManager.put(fragmentManager, records);

                // add(fragment, tag) attaches it without a view container; commitAllowingStateLoss
                // does not throw if the host state is already saved.
                fragmentManager.beginTransaction().add(delegateFragment, fragmentTag).commitAllowingStateLoss();

                // The callback captures this fragmentManager, so removal looks in the right group.
                delegateFragment.setDestroyCallback(new IDelegateFragment.DestroyCallback() {
                    @Override
                    public void onDestroy(BaseDelegateFragment destroyedFragment) {
                        // Removal is deferred to a later main-loop turn instead of running inside
                        // the destroy dispatch.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                ArrayList<FragmentRecord> fragmentRecordList = fragmentsByManager.get(fragmentManager);
                                if (fragmentRecordList != null) {
                                    FragmentRecord removeFragmentRecord = null;
                                    // Matches by identity; if nothing matches, remove(null) leaves
                                    // the list unchanged.
                                    for (FragmentRecord fragmentRecord : fragmentRecordList) {
                                        if (fragmentRecord.fragment == destroyedFragment) {
                                            removeFragmentRecord = fragmentRecord;
                                        }
                                    }
                                    fragmentRecordList.remove(removeFragmentRecord);
                                    // Dropping an empty group keeps the map from holding on to a
                                    // manager with no delegates.
                                    if (fragmentRecordList.size() == 0) {
                                        fragmentsByManager.remove(fragmentManager);
                                    }
                                }
                            }
                        });
                        mainHandler.obtainMessage(MSG_REMOVE_FRAGMENT, fragmentManager).sendToTarget();
                    }
                });
            }
        }

        return (T) delegateFragment;
    }

    /**
     * An activity's support manager and each fragment's child manager are separate keys, so each
     * host gets its own delegate of a class.
     */
    public <T extends BaseDelegateFragment> T getOrCreateFragmentForActivity(FragmentActivity activity, Class<T> delegateClass) {
        return getOrCreateFragment(activity.getSupportFragmentManager(), delegateClass);
    }

    public <T extends BaseDelegateFragment> T getOrCreateFragmentForFragment(Fragment fragment, Class<T> delegateClass) {
        return getOrCreateFragment(fragment.getChildFragmentManager(), delegateClass);
    }

    private DelegateFragmentManager() {
    }

    /**
     * Pairs a tag with the instance created for it, so lookups before the manager can find the
     * fragment still return the same object.
     */
    private static class FragmentRecord {
        private String tag;
        private BaseDelegateFragment fragment;

        public FragmentRecord(String tag, BaseDelegateFragment delegateFragment) {
            this.tag = tag;
            fragment = delegateFragment;
        }
    }
}
