package com.talvavan.lingjidashi.base.lib.view.share;

/**
 * Share settings of the content pages.
 */
public class ShareConfig {

    /** What a share reports ({@link ShareDialog.ShareParams}): its type and the shared content's id. */
    public static class Params extends ShareDialog.ShareParams {

        public void setTargetId(String targetId) {
            setSubId(targetId);
        }
    }
}
