/*
 * Robolectric tests of the sticker pager reached from the all-stickers grid. They cover sharing
 * the shown sticker as a JPEG with or without the link, the toast without storage, the Stack page
 * transition, and the back and up behaviour around the interstitial flag.
 */
package com.zenroro.emoji.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;

import com.zenroro.emoji.free.lib.LoveJazzyViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerPagerTest {

    /**
     * This opens the grid with all 15 stickers and taps a cell, then captures the pager intent
     * with type 0. It closes the grid with up and builds the pager from the captured intent.
     */
    private LoveStickersFragmentActivity openFromGrid(int cell) {
        LoveCodesStickersGrid grid = Robolectric.buildActivity(LoveCodesStickersGrid.class).setup().get();
        GridView stickers = (GridView) grid.findViewById(R.id.stickers_grid1);
        assertEquals(15, stickers.getAdapter().getCount());
        stickers.performItemClick(null, cell, cell);
        Intent open = shadowOf(grid).getNextStartedActivity();
        assertEquals(0, open.getIntExtra("type", -1));
        shadowOf(grid).clickMenuItem(android.R.id.home);
        assertTrue(grid.isFinishing());
        return Robolectric.buildActivity(LoveStickersFragmentActivity.class, open).setup().get();
    }

    private Intent share(LoveStickersFragmentActivity pager) {
        pager.findViewById(R.id.Btnshare).performClick();
        return shadowOf(pager).getNextStartedActivity();
    }

    @Test
    public void gridTapOpensPagerThatSharesTheShownStickerAsJpeg() throws Exception {
        LoveStickersFragmentActivity pager = openFromGrid(4);
        assertEquals(4, ((LoveJazzyViewPager) pager.findViewById(R.id.pager)).getCurrentItem());
        // Mounted storage lets sharing write the image file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        Intent chooser = share(pager);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        File file = new File(Environment.getExternalStorageDirectory(), "Love Sticker/wallpaper.jpg");
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("Share Via Love Stickers", send.getStringExtra(Intent.EXTRA_TEXT));
        try (FileInputStream in = new FileInputStream(file)) {
            // 0xFF 0xD8 is the JPEG start-of-image marker, so the file was written as JPEG.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }

        // With disableLink false, the text gains a blank line and the app link.
        PreferenceManager.getDefaultSharedPreferences(pager).edit().putBoolean("disableLink", false).commit();
        send = share(pager).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Share Via Love Stickers\n\n" + pager.getString(R.string.app_bitly_link), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void withoutStorageSharingOnlyToasts() {
        LoveStickersFragmentActivity pager = openFromGrid(0);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        // With storage removed, no activity starts and only the toast appears.
        assertNull(share(pager));
        assertEquals("Please Insert a sdcard to send this Sticker", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stackKeepsTheIncomingPageInPlaceUnderTheOutgoingOne() {
        LoveJazzyViewPager pager = (LoveJazzyViewPager) openFromGrid(2).findViewById(R.id.pager);
        // Idling lets the pager create its pages and register them with setViewForPosition before
        // the drag.
        ShadowLooper.idleMainLooper();
        pager.beginFakeDrag();
        // Dragging left by 100 pixels scrolls from page 2 toward page 3, so onPageScrolled gets
        // position 2 with offsetPixels 100.
        pager.fakeDragBy(-100);
        View out = pager.findViewForPosition(2);
        View in = pager.findViewForPosition(3);
        // Pages sit at position times (width + margin), and scrollX is 2(w+m)+100. For the
        // incoming page, 3(w+m) + (100 - w - m) - 2(w+m) - 100 gives 0, so it stays in place. For
        // the outgoing page, 2(w+m) + 0 - 2(w+m) - 100 gives -100.
        assertEquals(0f, in.getLeft() + in.getTranslationX() - pager.getScrollX(), 0.5f);
        assertEquals(-100f, out.getLeft() + out.getTranslationX() - pager.getScrollX(), 0.5f);
        // The outgoing page has translationZ 1 and the incoming page 0, so the outgoing one draws
        // above.
        assertTrue(out.getZ() > in.getZ());
    }

    @Test
    public void firstBackFlipsTheInterstitialFlagAndSecondCloses() {
        LoveStickersFragmentActivity pager = openFromGrid(0);
        // The flag is set true first. Up then flips it to false without finishing, and back
        // finishes.
        PreferenceManager.getDefaultSharedPreferences(pager).edit().putBoolean("show_interstitial", true).commit();
        shadowOf(pager).clickMenuItem(android.R.id.home);
        assertFalse(pager.isFinishing());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(pager).getBoolean("show_interstitial", true));
        pager.onBackPressed();
        assertTrue(pager.isFinishing());
    }
}
