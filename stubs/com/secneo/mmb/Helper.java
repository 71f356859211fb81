// Stand-in for the SecNeo packer helper (com.secneo, vendor jar): nothing is unpacked here.
package com.secneo.mmb;

import android.app.Application;

public class Helper {
    public static void install(Application application) {
    }
}
