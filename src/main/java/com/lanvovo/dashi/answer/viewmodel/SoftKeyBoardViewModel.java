/*
 * Tracks whether the soft keyboard is showing as LiveData that starts at false, and passes each
 * change to a listener together with the chat keyboard height read from DashiBaseSettings.
 * setKeyboardVisible writes only when the value actually differs, so repeated calls with the same
 * state do not notify observers again.
 */
package com.lanvovo.dashi.answer.viewmodel;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings;

public class SoftKeyBoardViewModel extends ViewModel {


    private MutableLiveData<Boolean> keyboardVisible = new MutableLiveData<>();

    public SoftKeyBoardViewModel() {
        keyboardVisible.setValue(false);
    }

    /**
     * 观察键盘可视状态
     */
    public void observeKeyboardVisible(LifecycleOwner lifecycleOwner, final KeyboardVisibleListener listener){
        keyboardVisible.observe(lifecycleOwner, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean b) {
                if (listener != null) {
                    // The height is read fresh on every change, not cached, so it reflects
                    // whatever the settings hold at that moment.
                    int chatSoftKeyboardHeight = DashiBaseSettings.getChatSoftKeyboardHeight();
                    // A null value is reported as hidden.
                    listener.onKeyboardChanged(b == null ? false : b, chatSoftKeyboardHeight);
                }
            }
        });
    }

    public void setKeyboardVisible(boolean visible) {
        // LiveData.setValue must run on the main thread, so callers must invoke this from there.
        if(isKeyboardVisible() != visible){
            keyboardVisible.setValue(visible);
        }
    }
    public boolean isKeyboardVisible(){
        Boolean value = keyboardVisible.getValue();
        return value == null ? false : value;
    }


    public interface KeyboardVisibleListener {
        void onKeyboardChanged(boolean isShowing, int keyboardHeight);
    }

}
