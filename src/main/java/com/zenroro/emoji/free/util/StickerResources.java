package com.zenroro.emoji.free.util;

import com.zenroro.emoji.free.R;

public class StickerResources {
    /**
     * Every sticker's drawable, category by category, in the order of the home screen's list.
     */
    public static final int[] stickerIds = {
            R.drawable.love_sticker_1, R.drawable.love_sticker_2, R.drawable.love_sticker_3,
            R.drawable.teddy_sticker_1, R.drawable.teddy_sticker_2, R.drawable.teddy_sticker_3,
            R.drawable.funny_stickers_1, R.drawable.funny_stickers_2, R.drawable.funny_stickers_3,
            R.drawable.romantic_emoji1, R.drawable.romantic_emoji2, R.drawable.romantic_emoji3,
            R.drawable.heart_sticker_1, R.drawable.heart_sticker_2, R.drawable.heart_sticker_3
    };
}
