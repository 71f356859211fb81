package com.talvavan.lingjidashi.base.lib.utils.keeplive.notification;

import com.talvavan.lingjidashi.base.lib.utils.ThemeUtils;
import com.talvavan.lingjidashi.base.lib.utils.notification.enums.NotificationTheme;

import java.util.ArrayList;

public class NotificationThemeResolver {
    /**
     * Checked front to back on every resolveTheme call and never cached, so ThemeUtils is queried
     * again each time.
     */
    private ArrayList<ThemeStrategy> strategies = new ArrayList<>();

    /**
     * The holder class is loaded only when getInstance first reads it, so the resolver is built
     * lazily, and JVM class initialization runs the constructor once even across threads.
     */
    private static class InstanceHolder {
        private static final NotificationThemeResolver INSTANCE = new NotificationThemeResolver();
    }

    public static NotificationThemeResolver getInstance() {
        return InstanceHolder.INSTANCE;
    }

    //按顺序返回第一个匹配策略的通知栏主题，都不匹配时使用白色主题
    public NotificationTheme resolveTheme() {
        // Example: in dark mode, if the eight checks ahead of DarkThemeStrategy all fail, the
        // ninth entry matches and DARK is returned.
        for (ThemeStrategy strategy : strategies) {
            if (strategy.isSupported()) {
                return strategy.getTheme();
            }
        }
        // Not reached while AlwaysLightThemeStrategy stays last in the list, because it always
        // matches; this return only matters if that entry is removed.
        return NotificationTheme.LIGHT;
    }

    /**
     * List order is the priority. Every ROM check and the light-mode check come before the
     * dark-mode check, so a device that passes any of them gets LIGHT even in dark mode.
     */
    private NotificationThemeResolver() {
        strategies.add(new NotificationThemeResolver.LightThemeStrategy4());
        strategies.add(new NotificationThemeResolver.LightThemeStrategy2());
        strategies.add(new NotificationThemeResolver.LightThemeStrategy3());
        strategies.add(new NotificationThemeResolver.LightThemeStrategy2());
        strategies.add(new VendorLightThemeStrategy());
        strategies.add(new ReferenceThemeStrategy());
        strategies.add(new FallbackLightThemeStrategy());
        strategies.add(new LightThemeStrategy());
        strategies.add(new DarkThemeStrategy());

        //默认的兜底策略，将通知栏改为白色
        strategies.add(new NotificationThemeResolver.AlwaysLightThemeStrategy());
    }

    /**
     * Pairs a condition with the theme to use when it holds; getTheme is called only on the first
     * strategy whose isSupported returns true.
     */
    interface ThemeStrategy {
        boolean isSupported();

        NotificationTheme getTheme();
    }

    /**
     * The only strategy in the list that yields DARK.
     */
    private static class DarkThemeStrategy implements ThemeStrategy {

        @Override
        public boolean isSupported() {
            return ThemeUtils.isDarkMode();
        }

        @Override
        public NotificationTheme getTheme() {
            return NotificationTheme.DARK;
        }
    }

    private static class LightThemeStrategy implements ThemeStrategy {

        @Override
        public boolean isSupported() {
            return ThemeUtils.isLightMode();
        }

        @Override
        public NotificationTheme getTheme() {
            return NotificationTheme.LIGHT;
        }
    }

    private static class FallbackLightThemeStrategy implements ThemeStrategy {

        @Override
        public boolean isSupported() {
            return ThemeUtils.isFallbackRom();
        }

        @Override
        public NotificationTheme getTheme() {
            return NotificationTheme.LIGHT;
        }
    }

    private static class ReferenceThemeStrategy implements ThemeStrategy {

        @Override
        public boolean isSupported() {
            return ThemeUtils.isReferenceRom();
        }

        @Override
        public NotificationTheme getTheme() {
            return NotificationTheme.LIGHT;
        }
    }

    private static class VendorLightThemeStrategy implements ThemeStrategy {

        @Override
        public boolean isSupported() {
            return ThemeUtils.isVendorRom();
        }

        @Override
        public NotificationTheme getTheme() {
            return NotificationTheme.LIGHT;
        }
    }

    private static class LightThemeStrategy2 implements ThemeStrategy {

        @Override
        public boolean isSupported() {
            return ThemeUtils.isLightRom2();
        }

        @Override
        public NotificationTheme getTheme() {
            return NotificationTheme.LIGHT;
        }
    }

    private static class LightThemeStrategy3 implements ThemeStrategy {

        @Override
        public boolean isSupported() {
            return ThemeUtils.isLightRom3();
        }

        @Override
        public NotificationTheme getTheme() {
            return NotificationTheme.LIGHT;
        }
    }

    private static class LightThemeStrategy4 implements ThemeStrategy {

        @Override
        public boolean isSupported() {
            return ThemeUtils.isLightRom4();
        }

        @Override
        public NotificationTheme getTheme() {
            return NotificationTheme.LIGHT;
        }
    }

    //前面的策略都不满足时，使用白色主题
    private static class AlwaysLightThemeStrategy implements ThemeStrategy {

        @Override
        public NotificationTheme getTheme() {
            return NotificationTheme.LIGHT;
        }

        @Override
        public boolean isSupported() {
            // Matches unconditionally, so any strategy added after it in the constructor would
            // never be consulted.
            return true;
        }
    }
}
