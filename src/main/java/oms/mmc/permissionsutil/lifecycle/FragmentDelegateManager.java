/*
 * Hands out one headless delegate fragment per delegate class and FragmentManager, tagged with a
 * prefix plus the class name. getFragment first asks the FragmentManager for that tag, then
 * searches the records in imageDialog, which cover fragments whose add transaction is committed
 * but not yet run. Only then does it create one by reflection, record it, add it and register a
 * destroy listener. That listener removes the record on the main thread and drops the
 * FragmentManager key once its list is empty, so a record lives from creation until its fragment
 * reports destruction.
 */
package oms.mmc.permissionsutil.lifecycle;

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
 * <p> 管理器
 */
public class FragmentDelegateManager {
    private static final String TAG_PREFIX = "tag_delegate_fragment:";
    private static final int MSG_DESTROY_FRAGMENT = 1;

    /**
     * Records per FragmentManager of fragments created here. findFragmentByTag cannot see a
     * fragment until its asynchronous add transaction runs, so without these records two quick
     * calls would create two fragments.
     */
    private final ArrayMap<FragmentManager, ArrayList<FragmentRecord>> imageDialog = new ArrayMap<>();
    /**
     * Handler on the main looper, used so that record removal runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());


    /**
     * Holder idiom: the single instance is built when getInstance first touches this class.
     */
    private static class Holder {
        private final static FragmentDelegateManager instance = new FragmentDelegateManager();
    }

    private static class FragmentRecord {
        private String tag;
        private BaseDelegateFragment fragment;

        public FragmentRecord(String tag, BaseDelegateFragment fragment) {
            this.tag = tag;
            this.fragment = fragment;
        }
    }

    public static FragmentDelegateManager getInstance() {
        return Holder.instance;
    }

    /**
     * For example, a class named a.B gives the tag "tag_delegate_fragment:a.B", so each delegate
     * class has one tag per FragmentManager.
     */
    private String getTag(Class clazz) {
        return TAG_PREFIX + clazz.getName();
    }

    /**
     * Uses the no-argument constructor, made accessible so that private ones also work. Returns
     * null, after printing the stack trace, when there is no such constructor or it throws.
     */
    private BaseDelegateFragment createFragment(Class<? extends BaseDelegateFragment> delegateClass) {
        Objects.requireNonNull(delegateClass, "delegateClass must be not null");
        BaseDelegateFragment fragment = null;
        try {
            final Constructor<? extends BaseDelegateFragment> declaredConstructor = delegateClass.getDeclaredConstructor();
            declaredConstructor.setAccessible(true);
            fragment = declaredConstructor.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return fragment;
    }

    public <T extends BaseDelegateFragment> T getFragment(final FragmentManager fragmentManager,
                                                          Class<T> delegateClass) {
        final String tag = getTag(delegateClass);
        BaseDelegateFragment selectedFragment = (BaseDelegateFragment) fragmentManager.findFragmentByTag(tag);
        if (selectedFragment == null) {
            // The fragment is not yet visible in the FragmentManager, so look through the records
            // of fragments still waiting to be added.
            final ArrayList<FragmentRecord> fragmentRecords = imageDialog.get(fragmentManager);
            if (fragmentRecords != null) {
                for (FragmentRecord fragmentRecord : fragmentRecords) {
                    if (tag.equals(fragmentRecord.tag)) {
                        selectedFragment = fragmentRecord.fragment;
                        break;
                    }
                }
            }

            if (selectedFragment == null) {
                selectedFragment = createFragment(delegateClass);
                // Creation failed, so return null without recording or adding anything.
                if (selectedFragment == null) {
                    return null;
                }
                ArrayList<FragmentRecord> fragmentRecordList = imageDialog.get(fragmentManager);
                if (fragmentRecordList == null) {
                    fragmentRecordList = new ArrayList<>();
                }
                fragmentRecordList.add(new FragmentRecord(tag, selectedFragment));

                // Put the list back because it may have just been created.
                imageDialog.put(fragmentManager, fragmentRecordList);

                // commitAllowingStateLoss lets the add go through without throwing even after the
                // host has saved its state.
                fragmentManager.beginTransaction().add(selectedFragment, tag).commitAllowingStateLoss();

                selectedFragment.destroy(new IDelegateFragment.DestroyListener() {
                    @Override
                    public void onDestroy(final BaseDelegateFragment delegateFragment) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Runs later on the main thread. The fragment is matched by
                                // identity, and if no record matches, remove(null) changes
                                // nothing.
                                ArrayList<FragmentRecord> list = imageDialog.get(fragmentManager);
                                if (list != null) {
                                    FragmentRecord needRemove = null;
                                    for (FragmentRecord record : list) {
                                        if (record.fragment == delegateFragment) {
                                            needRemove = record;
                                        }
                                    }

                                    list.remove(needRemove);

                                    // Empty lists are removed so that the map does not keep
                                    // holding the FragmentManager as a key.
                                    if (list.size() == 0) {
                                        imageDialog.remove(fragmentManager);
                                    }
                                }
                            }
                        });

                        handler.obtainMessage(MSG_DESTROY_FRAGMENT, fragmentManager).sendToTarget();
                    }
                });
            }
        }
        // The unchecked cast relies on the tag being derived from delegateClass's name.
        return (T) selectedFragment;
    }

    public <T extends BaseDelegateFragment> T getFragmentFromActivity(FragmentActivity activity,
                                                                      Class<T> delegateClass) {
        // Uses the activity's support FragmentManager, so the delegate is attached to the
        // activity.
        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
        return getFragment(fragmentManager, delegateClass);
    }

    public <T extends BaseDelegateFragment> T getFragmentFromFragment(Fragment fragment,
                                                                      Class<T> delegateClass) {
        // Uses the child FragmentManager, so the delegate is scoped to that fragment.
        return getFragment(fragment.getChildFragmentManager(), delegateClass);
    }

    private FragmentDelegateManager() { }
}
