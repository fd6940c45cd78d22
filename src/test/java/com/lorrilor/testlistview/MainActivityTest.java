/*
 * Checks that the launch intent resolves to MainActivity, that its list shows the two albums in
 * order, and that tapping each row starts the matching album screen with its cover and name.
 */
package com.lorrilor.testlistview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.lorrilor.testlistview.Albums.Album4;
import com.lorrilor.testlistview.Albums.Album5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherScreenListsAlbumsAndOpensEachWithItsCoverAndName() {
        Context app = RuntimeEnvironment.getApplication();
        // Resolving the launcher intent through the package manager confirms that MainActivity is
        // the app's entry screen.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        ListView albums = (ListView) main.findViewById(R.id.albumList);
        assertEquals(2, albums.getCount());
        Class<?>[] screens = {Album4.class, Album5.class};
        int[] covers = {R.drawable.cover4, R.drawable.cover5};
        String[] names = {"Album 4", "Album 5"};
        for (int i = 0; i < 2; i++) {
            assertEquals(names[i], albums.getItemAtPosition(i));
            // A null view is enough here because the click listener only reads the position.
            albums.performItemClick(null, i, i);
            // getNextStartedActivity removes the intent it returns, so each loop pass sees only
            // the intent from its own click.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals(covers[i], started.getIntExtra("image", 0));
            assertEquals(names[i], started.getStringExtra("name"));
        }
    }
}
