package com.lorrilor.testlistview.Albums;

import com.lorrilor.testlistview.AlbumsAdapter.AlbumAdapter1;
import com.lorrilor.testlistview.AlbumsAdapter.AlbumAdapter5;
import com.lorrilor.testlistview.Players.Player5;

/** Album4's screen for the songs of AlbumAdapter5, played by Player5. */
public class Album5 extends Album4 {

    /**
     * Only the adapter and the player differ. The layout, views and extras all come from Album4.
     */
    @Override
    AlbumAdapter1 newAdapter() {
        return new AlbumAdapter5(this);
    }

    @Override
    Class<?> playerClass() {
        return Player5.class;
    }
}
