/*
 * Exposes the running Application through a static accessor, for code that has no context of its
 * own.
 */
package com.lormelia.bioethicsethakul;

import android.app.Application;

/**
 * The app's Application (named in the manifest). UserManager reaches the app context through
 * getInstance(), which is set as soon as the application is created.
 */
public class EthakulApplication extends Application {

    private static EthakulApplication instance;

    public static EthakulApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only after super.onCreate() returns, so getInstance() returns null before that
        // point.
        instance = this;
    }
}
