package com.lanvovo.dashi.association_enter;

/**
 * Where a fans group is entered from, as the master's centre names it (the values of
 * {@link FansGroupTracker}).
 */
public final class EnterSource {

    public static final String TEACHER_CENTER = FansGroupTracker.TYPE_TEACHER;

    private EnterSource() {
    }
}
