/*
 * Picks a light or dark NotificationTheme for the device ROM by asking an ordered list of
 * strategies. The lazily created singleton builds the list once in its constructor. getTheme walks
 * the list front to back and returns the theme of the first strategy whose matches() is true. Each
 * strategy pairs one RomUtils check with a fixed theme, and the last one matches unconditionally,
 * so list order alone decides the result when several checks pass.
 */
package com.talvavan.lingjidashi.base.lib.utils.channel.notification;

import com.talvavan.lingjidashi.base.lib.utils.RomUtils;
import com.talvavan.lingjidashi.base.lib.utils.notification.enums.NotificationTheme;

import java.util.ArrayList;

public class ExecutorHelper {
    /**
     * Filled once in the private constructor and not changed afterward; position in the list is
     * the priority of each check.
     */
    private ArrayList<ThemeStrategy> strategies;

    /**
     * Holder idiom: INSTANCE is created on the first call, and class initialization guarantees it
     * is constructed once even across threads.
     */
    public static ExecutorHelper getInstance() {
        return Holder.INSTANCE;
    }

    public NotificationTheme getTheme() {
        // The first matching strategy decides the theme.
        for (ThemeStrategy strategy : strategies) {
            if (strategy.matches()) {
                return strategy.theme();
            }
        }

        return NotificationTheme.LIGHT;
    }

    /**
     * Light checks are registered before the dark check, so a ROM that passes both a light check
     * and isDarkThemeRom gets LIGHT. FixedLightStrategy is added last so it decides only when
     * nothing earlier matched.
     */
    private ExecutorHelper() {
        strategies = new ArrayList<>();
        strategies.add(new LightThemeStrategy1());
        strategies.add(new LightThemeStrategy2());
        strategies.add(new LightThemeStrategy3());
        strategies.add(new LightThemeStrategy2());
        strategies.add(new LightThemeStrategy4());
        strategies.add(new LightThemeStrategy5());
        strategies.add(new LightThemeStrategy6());
        strategies.add(new LightThemeStrategy7());
        strategies.add(new DarkThemeStrategy());
        strategies.add(new FixedLightStrategy());
    }

    /**
     * One rule in the chain: matches() is tested first, and theme() is read only when matches()
     * returned true.
     */
    interface ThemeStrategy {
        boolean matches();

        NotificationTheme theme();
    }

    /**
     * The only strategy that yields DARK, and it is reached only after every light check has
     * failed.
     */
    private static class DarkThemeStrategy implements ThemeStrategy {

        @Override
        public boolean matches() {
            return RomUtils.isDarkThemeRom();
        }

        @Override
        public NotificationTheme theme() {
            return NotificationTheme.DARK;
        }
    }

    private static class LightThemeStrategy1 implements ThemeStrategy {
        @Override
        public boolean matches() {
            return RomUtils.isFirstLightThemeRom();
        }

        @Override
        public NotificationTheme theme() {
            return NotificationTheme.LIGHT;
        }
    }

    private static class LightThemeStrategy2 implements ThemeStrategy {
        @Override
        public boolean matches() {
            return RomUtils.isSecondLightThemeRom();
        }

        @Override
        public NotificationTheme theme() {
            return NotificationTheme.LIGHT;
        }
    }

    private static class LightThemeStrategy3 implements ThemeStrategy {
        @Override
        public boolean matches() {
            return RomUtils.isThirdLightThemeRom();
        }

        @Override
        public NotificationTheme theme() {
            return NotificationTheme.LIGHT;
        }
    }

    private static class LightThemeStrategy4 implements ThemeStrategy {
        @Override
        public boolean matches() {
            return RomUtils.isFourthLightThemeRom();
        }

        @Override
        public NotificationTheme theme() {
            return NotificationTheme.LIGHT;
        }
    }

    private static class LightThemeStrategy5 implements ThemeStrategy {
        @Override
        public boolean matches() {
            return RomUtils.isFifthLightThemeRom();
        }

        @Override
        public NotificationTheme theme() {
            return NotificationTheme.LIGHT;
        }
    }

    private static class LightThemeStrategy6 implements ThemeStrategy {
        @Override
        public boolean matches() {
            return RomUtils.isSixthLightThemeRom();
        }

        @Override
        public NotificationTheme theme() {
            return NotificationTheme.LIGHT;
        }
    }

    private static class LightThemeStrategy7 implements ThemeStrategy {
        @Override
        public boolean matches() {
            return RomUtils.isSeventhLightThemeRom();
        }

        @Override
        public NotificationTheme theme() {
            return NotificationTheme.LIGHT;
        }
    }

    /**
     * Catch-all at the end of the chain: matches() returns true unconditionally, so getTheme
     * returns LIGHT from here whenever no earlier check passed.
     */
    private static class FixedLightStrategy implements ThemeStrategy {
        @Override
        public NotificationTheme theme() {
            return NotificationTheme.LIGHT;
        }

        @Override
        public boolean matches() {
            return true;
        }
    }

    /**
     * Loaded only when getInstance first reads INSTANCE, which delays building the strategy list
     * until that call.
     */
    private static class Holder {
        private static final ExecutorHelper INSTANCE = new ExecutorHelper();
    }
}
