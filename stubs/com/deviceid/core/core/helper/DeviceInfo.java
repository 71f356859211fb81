// Stand-in for the device-id helper com.deviceid (no public library): a random id for this process's
// install, kept in memory (no device identifiers are read).
package com.deviceid.core.core.helper;

import java.util.UUID;

public class DeviceInfo {
    private static final DeviceInfo INSTANCE = new DeviceInfo();
    private final String deviceId = UUID.randomUUID().toString().replace("-", "");

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
