package com.lorrilor.testlistview.AlbumsAdapter;

import android.content.Context;

import com.lorrilor.testlistview.R;

/** The songs of the album that Album4 lists and Player4 plays. */
public class AlbumAdapter4 extends AlbumAdapter1 {

    public AlbumAdapter4(Context context) {
        // Titles and raw resources pair by index: "Song 4.2" is album4_song2.
        super(context, new String[]{"Song 4.1", "Song 4.2", "Song 4.3"},
                new int[]{R.raw.album4_song1, R.raw.album4_song2, R.raw.album4_song3});
    }
}
