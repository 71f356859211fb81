package com.lanvovo.dashi.association_enter;

/**
 * Where a fans group is entered from, as the user's own centre names it (the values of
 * {@link FansGroupTracker}).
 */
public final class EnterFrom {

    public static final String UCENTER = FansGroupTracker.TYPE_USER;

    private EnterFrom() {
    }
}
