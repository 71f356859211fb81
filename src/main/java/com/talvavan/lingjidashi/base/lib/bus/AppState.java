package com.talvavan.lingjidashi.base.lib.bus;

/**
 * Process state of the app start: whether the welcome screen is skipped in this app (then a
 * logout does not reopen it).
 */
public class AppState {

    private static final AppState INSTANCE = new AppState();

    private boolean welcomeSkipped;

    public static AppState getInstance() {
        return INSTANCE;
    }

    public boolean isWelcomeSkipped() {
        return welcomeSkipped;
    }

    public void setWelcomeSkipped(boolean welcomeSkipped) {
        this.welcomeSkipped = welcomeSkipped;
    }
}
