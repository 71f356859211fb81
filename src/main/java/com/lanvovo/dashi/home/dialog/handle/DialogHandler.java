package com.lanvovo.dashi.home.dialog.handle;

/**
 * A link of DialogLauncher's guide chain: the home dialog chain's handler (BaseDialogHandler) under
 * the name DialogLauncher uses.
 */
public abstract class DialogHandler extends BaseDialogHandler {
}
