/*
 * Robolectric tests for the two player screens. The helper starts each player as an album screen
 * does and asserts that creation ends in a NullPointerException after the seek bar and ad view are
 * in the layout, with no notification posted and mp still null. Another test checks the time label
 * format on players that are built but never created.
 */
package com.lorrilor.testlistview.Players;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.lorrilor.testlistview.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PlayersTest {

    /** Creates the player as an album screen starts it; under this app's package it stops at the package check. */
    private <T extends Activity> T createStopsAtPackageCheck(Class<T> player) {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, player).putExtra("position", 1)
                .putExtra("image", R.drawable.logo).putExtra("name", "Album");
        ActivityController<T> controller = Robolectric.buildActivity(player, intent);
        // create is expected to throw, and get still returns the partly created activity for the
        // checks below.
        assertThrows(NullPointerException.class, controller::create);
        T activity = controller.get();
        assertNotNull(activity.findViewById(R.id.seekBar));
        assertNotNull(activity.findViewById(R.id.adView));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // An empty list shows that creation stopped before any notification was posted.
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        return activity;
    }

    @Test
    public void player4StopsAtPackageCheckAfterSettingItsLayout() {
        assertNull(createStopsAtPackageCheck(Player4.class).mp);
    }

    @Test
    public void player5StopsAtPackageCheckAfterSettingItsLayout() {
        assertNull(createStopsAtPackageCheck(Player5.class).mp);
    }

    @Test
    public void timeLabelPadsSecondsAndLetsMinutesPast59() {
        Player4 player4 = Robolectric.buildActivity(Player4.class).get();
        Player5 player5 = Robolectric.buildActivity(Player5.class).get();
        // 65000 ms is 65 s, so the label is 1 minute and 5 seconds with the seconds padded to two
        // digits. 3725000 ms is 3725 s, or 62 minutes 5 seconds, because the minutes do not roll
        // over into hours.
        assertEquals("1:05", player4.createTimeLabel(65000));
        assertEquals("62:05", player4.createTimeLabel(3725000));
        assertEquals("1:05", player5.createTimeLabel(65000));
        assertEquals("62:05", player5.createTimeLabel(3725000));
    }
}
