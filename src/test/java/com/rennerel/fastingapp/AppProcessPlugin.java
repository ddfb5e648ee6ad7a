package com.rennerel.fastingapp;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Before each test's application exists, ends what the previous test's app left running (see
 * AppDriver.endProcess), as a new process would: a timer of an earlier screen could otherwise
 * post into the next test while Robolectric is still setting it up.
 */
public class AppProcessPlugin implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            AppDriver.endProcess();
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
