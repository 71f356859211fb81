/*
 * Tracks how many pictures are selected as LiveData measured against a maximum, default 9, so
 * observers hear each change and callers can ask how many more fit. Increase and decrease read the
 * current value and write the sum back through updateSelectedCount; setSelectedCount always posts
 * instead.
 */
package com.talvavan.lingjidashi.base.lib;

import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

public class SelectPicViewModel extends ViewModel {
    private MutableLiveData<Integer> selectedCount = new MutableLiveData<>();
    /**
     * Used only by getRemainingCount; nothing stops the count passing it, so max 9 with 11
     * selected gives -2.
     */
    private int maxCount = 9;

    public SelectPicViewModel() {
        selectedCount.setValue(0);
    }

    public interface SelectedCountListener {
        void onSelectedCountChanged(int count);
    }

    public void setMaxCount(int max) {
        maxCount = max;
    }

    public void setSelectedCount(int count) {
        // Posted, so getSelectedCount keeps returning the old value until the main thread handles
        // the post.
        selectedCount.postValue(count);
    }

    /**
     * Reads the current value and stores the sum; on the main thread it is set at once, elsewhere
     * it is posted, so two quick calls before the first post lands can both read the same base.
     */
    public void increaseSelectedCount(int increase) {
        updateSelectedCount(getSelectedCount() + increase);
    }

    public void decreaseSelectedCount(int decrease) {
        updateSelectedCount(getSelectedCount() - decrease);
    }

    private void updateSelectedCount(int count) {
        // LiveData allows setValue only on the main thread; other threads must post.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            selectedCount.setValue(count);
        } else {
            selectedCount.postValue(count);
        }
    }

    public int getSelectedCount() {
        Integer count = selectedCount.getValue();
        // A LiveData with no value yet reads as 0.
        return count == null ? 0 : count;
    }

    public int getRemainingCount() {
        return maxCount - getSelectedCount();
    }

    public void observeSelectedCount(LifecycleOwner owner, SelectedCountListener listener) {
        selectedCount.observe(owner, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                listener.onSelectedCountChanged(integer);
            }
        });
    }
}
