// Stand-in for Smartlook session recording, written for Zone Hunt: it records nothing.
package com.smartlook.android.core.api;

public final class Smartlook {
    private static final Smartlook INSTANCE = new Smartlook();

    private final Preferences preferences = new Preferences();

    private Smartlook() {
    }

    public static Smartlook getInstance() {
        return INSTANCE;
    }

    public Preferences getPreferences() {
        return preferences;
    }

    /**
     * Empty here, unlike the real Smartlook, whose start begins session recording.
     */
    public void start() {
    }

    public static final class Preferences {
        private Preferences() {
        }

        public void setProjectKey(String projectKey) {
        }
    }
}
