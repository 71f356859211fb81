package com.talvavan.lingjidashi.base.lib.view.share.model;

import com.talvavan.lingjidashi.base.lib.view.share.ShareHelper;

/**
 * The share report's details under the name the master's centre uses; it is
 * {@link ShareHelper.ShareParams}.
 */
public class ShareOptions extends ShareHelper.ShareParams {
}
