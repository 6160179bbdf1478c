/*
 * Backs the sticker grids with one ImageView per drawable id. getItem and getItemId both return
 * the resource id itself, so click listeners receive the drawable as their id argument. The array
 * is kept as given, and the one-argument constructor uses StickerResources.stickerIds.
 */
package com.zenroro.emoji.free.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zenroro.emoji.free.util.StickerResources;

/**
 * One image cell per sticker drawable id. Without ids it shows every sticker.
 */
public class StickerGridAdapter extends BaseAdapter {
    private final Context context;
    private final int[] stickerIds;

    public StickerGridAdapter(Context context) {
        this(context, StickerResources.stickerIds);
    }

    public StickerGridAdapter(Context context, int[] stickerIds) {
        this.context = context;
        this.stickerIds = stickerIds;
    }

    @Override
    public int getCount() {
        return stickerIds.length;
    }

    @Override
    public Object getItem(int position) {
        return stickerIds[position];
    }

    @Override
    public long getItemId(int position) {
        // Returning the resource id, not the position, is what lets StickerFragments find the
        // sticker in the pager.
        return stickerIds[position];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = convertView == null ? new ImageView(context) : (ImageView) convertView;
        // The height is 240 pixels, because LayoutParams take pixels; the width fills the grid
        // column.
        imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 240));
        imageView.setPadding(16, 16, 16, 16);
        imageView.setImageResource(stickerIds[position]);
        return imageView;
    }
}
