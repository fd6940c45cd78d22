package com.lorrilor.testlistview.AlbumsAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * List adapter of one album. names[i] is the title of song i and songs[i] its raw audio resource,
 * so every position in the list is an index into both.
 */
public class AlbumAdapter1 extends BaseAdapter {
    Context context;
    public String[] names;
    /**
     * Pairs with names by index. It must be at least as long as names, because only names sets the
     * row count.
     */
    public int[] songs;

    public AlbumAdapter1(Context context, String[] names, int[] songs) {
        this.context = context;
        this.names = names;
        this.songs = songs;
    }

    @Override
    public int getCount() {
        // Rows follow names alone, so names and songs must keep the same length.
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the id, so an id matches its song only while both arrays keep
        // their order.
        return position;
    }

    /** A stock one-line row that shows the song's title. */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is kept and only its text is replaced, so every position must use this
        // same row layout.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(names[position]);
        return convertView;
    }
}
