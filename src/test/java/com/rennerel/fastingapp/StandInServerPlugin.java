package com.rennerel.fastingapp;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Starts the stand-in for the app's HTTP services (server.StandInServer) before each test's
 * application exists, so that every run of the app finds its backend as it would on a device.
 */
public class StandInServerPlugin implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            server.StandInServer.start();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
