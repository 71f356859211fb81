// Stand-in for Tencent IM SDK (com.tencent.imsdk, TIM v4 API): the served AAR needs its native library, which does not
// load under Robolectric; this in-process stand-in keeps the called members only (see README, "Stand-ins").
package com.tencent.imsdk;

import com.tencent.imsdk.conversation.ProgressInfo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.UUID;

public class TIMSoundElem extends TIMElem {
    private String path;
    private long duration;
    private final String uuid = UUID.randomUUID().toString();

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public String getUuid() {
        return uuid;
    }

    /** "Downloads" the sound: copies the sender's local file to {@code toPath}. */
    public void getSoundToFile(String toPath, TIMValueCallBack<ProgressInfo> progress, TIMCallBack callback) {
        if (path == null || !new File(path).exists()) {
            callback.onError(6004, "sound file not found");
            return;
        }
        try {
            File to = new File(toPath);
            Files.copy(new File(path).toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
            if (progress != null) {
                progress.onSuccess(new ProgressInfo(to.length(), to.length()));
            }
            callback.onSuccess();
        } catch (IOException e) {
            callback.onError(6004, e.getMessage());
        }
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Sound;
    }
}
