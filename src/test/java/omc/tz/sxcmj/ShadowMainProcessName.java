package omc.tz.sxcmj;

import android.app.Application;
import android.os.Process;

import oms.mmc.util.AppHelper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part of the main-process check under Robolectric. On a device AppHelper reads a process's name from
 * /proc/<pid>/cmdline; Robolectric's app process has no such file (its pid is 0), so this process's name is the
 * one the host gave it (Application.getProcessName()), and the Application's main-process setup runs as on a device.
 */
@Implements(AppHelper.class)
public class ShadowMainProcessName {

    @Implementation
    public static String getProcessName(int pid) {
        return pid == Process.myPid() ? Application.getProcessName() : null;
    }
}
