package com.lorrilor.testlistview.AlbumsAdapter;

import android.content.Context;

import com.lorrilor.testlistview.R;

/** The songs of the album that Album5 lists and Player5 plays. */
public class AlbumAdapter5 extends AlbumAdapter1 {

    public AlbumAdapter5(Context context) {
        // Titles and raw resources pair by index: "Song 5.2" is album5_song2.
        super(context, new String[]{"Song 5.1", "Song 5.2", "Song 5.3"},
                new int[]{R.raw.album5_song1, R.raw.album5_song2, R.raw.album5_song3});
    }
}
