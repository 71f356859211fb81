/*
 * Predicate that returns its input unchanged and shows a short failure toast for a false input,
 * unless a subclass makes isToastEnabled return true.
 */
package com.lanvovo.dashi.mediaplayer;

import android.content.Context;
import android.widget.Toast;
import io.reactivex.functions.Predicate;

/**
 * 语音播放失败时弹出提示
 */
public class VoiceToastPredicate implements Predicate<Boolean> {
    // 上下文
    private Context context;

    public VoiceToastPredicate(final Context context) {
        // Keeps the application context so the predicate does not hold on to an Activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean test(final Boolean aBoolean) throws Exception {
        if (!aBoolean && !isToastEnabled()) {
            Toast.makeText(context, R.string.mediaplayer_play_voice_fail, Toast.LENGTH_SHORT).show();
        }
        return aBoolean;
    }

    /**
     * 返回 {@code false} 时，播放失败会弹出提示；默认返回 {@code false}
     *
     * @return 是否跳过提示
     */
    public boolean isToastEnabled() {
        return false;
    }
}
