/*
 * Shows one album: it reads the cover resource and name from the starting intent, fills the header
 * views, and lists songs through the adapter that newAdapter returns. Tapping a row starts the
 * activity class that playerClass returns, and passes the row index along with the same cover and
 * name. Album5 reuses all of this by overriding only those two methods.
 */
package com.lorrilor.testlistview.Albums;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrilor.testlistview.AlbumsAdapter.AlbumAdapter1;
import com.lorrilor.testlistview.AlbumsAdapter.AlbumAdapter4;
import com.lorrilor.testlistview.Players.Player4;
import com.lorrilor.testlistview.R;

/**
 * Album screen. It shows the cover ("image") and name ("name") from its intent, lists the album's
 * songs, and opens the player on the tapped song with "position", "image" and "name".
 */
public class Album4 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        // Both values are final so the click listener can capture them, and a missing "image"
        // extra gives 0.
        final int image = getIntent().getIntExtra("image", 0);
        final String name = getIntent().getStringExtra("name");

        ((ImageView) findViewById(R.id.albumImage)).setImageResource(image);
        ((TextView) findViewById(R.id.albumName)).setText(name);

        ListView listView = (ListView) findViewById(R.id.songList);
        listView.setAdapter(newAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent mainIntent = new Intent(Album4.this, playerClass());
                // The row index is also the index into the adapter's names and songs arrays, so
                // tapping the second row sends 1.
                mainIntent.putExtra("position", position);
                mainIntent.putExtra("image", image);
                mainIntent.putExtra("name", name);
                startActivity(mainIntent);
            }
        });
    }

    AlbumAdapter1 newAdapter() {
        return new AlbumAdapter4(this);
    }

    Class<?> playerClass() {
        return Player4.class;
    }
}
