package com.lorrilor.testlistview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host as a phone's launcher does, and prints the albums that its first
 * screen lists. Not part of the test set: run it with mvn -q test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Finds the first screen from the manifest instead of naming MainActivity, so a change of
        // launcher is followed.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        ListView albums = (ListView) activity.findViewById(R.id.albumList);
        // Prints each album name in list order.
        for (int i = 0; i < albums.getCount(); i++) {
            System.out.println(albums.getItemAtPosition(i));
        }
    }
}
