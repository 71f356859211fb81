package com.talvavan.lingjidashi.base.lib.utils.keeplive;

import com.talvavan.lingjidashi.base.lib.utils.notify.ConfigHolder;

/**
 * A notification's small icon: a drawable resource id (the renderers accept only that) or a name.
 */
public class NotificationIcon {
    private final ConfigHolder.Value<?> icon;

    public NotificationIcon(int iconRes) {
        this.icon = new ConfigHolder.Value<>(iconRes);
    }

    public NotificationIcon(String iconName) {
        this.icon = new ConfigHolder.Value<>(iconName);
    }

    public ConfigHolder.Value<?> getIcon() {
        return icon;
    }
}
