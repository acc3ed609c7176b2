package com.drarovik.init_exitpage;

import android.app.Application;

public class MyApp extends Application {

    public static MyApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set here; getAdUnitId fails if it is called before this runs.
        instance = this;
    }

    /*
     * The ad unit id kept as the string resource of that name
     */
    public static String getAdUnitId(String name) {
        // A missing resource gives id 0, and getString(0) throws.
        return instance.getString(instance.getResources().getIdentifier(name, "string", instance.getPackageName()));
    }
}
