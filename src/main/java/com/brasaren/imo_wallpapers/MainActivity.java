/*
 * Shows the wallpaper addresses from the wallpapers string-array resource as a two-column image
 * grid, and opens FullScreenWallpaper for the cell that is tapped. onCreate reads the array once
 * and gives it to an anonymous adapter. Each bound cell loads its image with Glide and passes its
 * address to the next screen in the "originalUrl" extra.
 */
package com.brasaren.imo_wallpapers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The RecyclerView is built in code and is the whole content view, which is how the test
        // finds it.
        RecyclerView recyclerView = new RecyclerView(this);
        setContentView(recyclerView);

        final String[] urls = getResources().getStringArray(R.array.wallpapers);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(new RecyclerView.Adapter<WallpaperViewHolder>() {
            @Override
            public WallpaperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // attachToRoot is false because RecyclerView adds the cell itself; parent is
                // passed only so the layout params are applied.
                return new WallpaperViewHolder(getLayoutInflater().inflate(R.layout.item_wallpaper, parent, false));
            }

            @Override
            public void onBindViewHolder(WallpaperViewHolder holder, final int position) {
                Glide.with(MainActivity.this).load(urls[position]).into(holder.imageView);
                // The listener is set again on every bind, so a recycled cell opens the address
                // for its current position, not the one it was first bound to.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(MainActivity.this, FullScreenWallpaper.class)
                                .putExtra("originalUrl", urls[position]));
                    }
                });
            }

            @Override
            public int getItemCount() {
                // An empty array gives an empty grid, and no cell can be clicked.
                return urls.length;
            }
        });
    }
}
