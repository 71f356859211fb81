/*
 * Hosts the Flutter screen; once the base class has configured the engine, it passes this activity
 * and the engine to EngineSetup.
 */
package com.melterio.melterio_flutter;

import android.os.Bundle;

import setup.EngineSetup;

import io.flutter.embedding.engine.FlutterEngine;

import host.BaseFlutterActivity;

public final class MainActivity extends BaseFlutterActivity {
    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        // Runs after the super call, so the base class's configuration always comes first.
        EngineSetup.INSTANCE.configure(this, flutterEngine);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
