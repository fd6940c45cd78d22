/*
 * Robolectric tests for the album screens and their adapters. A shared helper starts each album
 * screen from an intent, reads every row's text, taps the second row and checks the intent it
 * starts. A third test checks that each adapter's names and songs arrays line up index by index
 * and that every song id is a raw resource.
 */
package com.lorrilor.testlistview.Albums;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrilor.testlistview.AlbumsAdapter.AlbumAdapter1;
import com.lorrilor.testlistview.AlbumsAdapter.AlbumAdapter4;
import com.lorrilor.testlistview.AlbumsAdapter.AlbumAdapter5;
import com.lorrilor.testlistview.Players.Player4;
import com.lorrilor.testlistview.Players.Player5;
import com.lorrilor.testlistview.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlbumsTest {

    /** Starts the album screen, checks its name and song titles, taps the second song and checks the player it starts. */
    private void listsSongsAndOpensPlayer(Class<? extends Activity> album, String[] titles, Class<?> player) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), album)
                .putExtra("image", R.drawable.logo).putExtra("name", "Some album");
        // setup() takes the activity through create, start and resume, so onCreate has filled the
        // views before they are read.
        Activity activity = Robolectric.buildActivity(album, intent).setup().get();
        assertEquals("Some album", ((TextView) activity.findViewById(R.id.albumName)).getText().toString());

        ListView list = (ListView) activity.findViewById(R.id.songList);
        ListAdapter adapter = list.getAdapter();
        String[] shown = new String[adapter.getCount()];
        for (int i = 0; i < shown.length; i++) {
            // Passing null as convertView makes the adapter inflate a new row on each call.
            shown[i] = ((TextView) adapter.getView(i, null, list)).getText().toString();
        }
        assertArrayEquals(titles, shown);

        // Tapping index 1 rather than 0 shows that the row index itself reaches the "position"
        // extra.
        list.performItemClick(adapter.getView(1, null, list), 1, adapter.getItemId(1));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(player.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("position", -1));
        // The cover given to the album screen is forwarded unchanged, so the player receives
        // R.drawable.logo.
        assertEquals(R.drawable.logo, started.getIntExtra("image", 0));
        assertEquals("Some album", started.getStringExtra("name"));
    }

    @Test
    public void album4ListsItsSongsAndOpensPlayer4() {
        listsSongsAndOpensPlayer(Album4.class, new String[]{"Song 4.1", "Song 4.2", "Song 4.3"}, Player4.class);
    }

    @Test
    public void album5ListsItsSongsAndOpensPlayer5() {
        listsSongsAndOpensPlayer(Album5.class, new String[]{"Song 5.1", "Song 5.2", "Song 5.3"}, Player5.class);
    }

    @Test
    public void everyListedPositionIndexesBothNamesAndRawSongs() {
        Context context = RuntimeEnvironment.getApplication();
        for (AlbumAdapter1 adapter : new AlbumAdapter1[]{new AlbumAdapter4(context), new AlbumAdapter5(context)}) {
            assertEquals(adapter.names.length, adapter.getCount());
            assertEquals(adapter.songs.length, adapter.getCount());
            for (int i = 0; i < adapter.getCount(); i++) {
                assertEquals(adapter.names[i], adapter.getItem(i));
                // getResourceTypeName returns the resource type, so "raw" confirms each entry is a
                // raw resource id rather than a drawable or string id.
                assertEquals("raw", context.getResources().getResourceTypeName(adapter.songs[i]));
            }
        }
    }
}
