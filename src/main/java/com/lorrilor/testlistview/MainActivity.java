/*
 * Lists the albums and, on a tap, starts that album's screen. The three arrays below are read at
 * the same tapped position, so their entries must stay in the same order and length.
 */
package com.lorrilor.testlistview;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lorrilor.testlistview.Albums.Album4;
import com.lorrilor.testlistview.Albums.Album5;

/**
 * Launcher screen. It lists the albums and opens the tapped one's screen with its cover ("image")
 * and name ("name").
 */
public class MainActivity extends AppCompatActivity {
    String[] names = {"Album 4", "Album 5"};
    int[] images = {R.drawable.cover4, R.drawable.cover5};
    Class<?>[] albums = {Album4.class, Album5.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ListView listView = (ListView) findViewById(R.id.albumList);
        // The stock adapter shows each string of names as one row, so the row count equals
        // names.length.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping row 1, for example, starts Album5 with cover5 as "image" and "Album 5"
                // as "name".
                Intent mainIntent = new Intent(MainActivity.this, albums[position]);
                mainIntent.putExtra("image", images[position]);
                mainIntent.putExtra("name", names[position]);
                startActivity(mainIntent);
            }
        });
    }
}
