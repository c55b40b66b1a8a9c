/*
 * Holds the image view of one wallpaper list item so that a RecyclerView can reuse it when rows
 * are recycled.
 */
package com.brasaren.imo_wallpapers;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

class WallpaperViewHolder extends RecyclerView.ViewHolder {

    ImageView imageView;
    public WallpaperViewHolder(View itemView) {
        super(itemView);
        imageView=itemView.findViewById(R.id.imageViewItem);
    }
}
