/*
 * Robolectric tests of the category screen, opened for "romantic_emoji" with count "3". They cover
 * its title and tabs, adding and removing favourites by long press, and the back and up behaviour
 * around the interstitial flag.
 */
package com.zenroro.emoji.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CategoryScreenTest {
    /**
     * JUnit creates a new test instance for each test method, so each test builds its own activity
     * here.
     */
    private final LoveShareStickerFragmentActivity activity = Robolectric.buildActivity(LoveShareStickerFragmentActivity.class,
            new Intent(RuntimeEnvironment.getApplication(), LoveShareStickerFragmentActivity.class)
                    .putExtra("category", "romantic_emoji").putExtra("number", "3")).setup().get();

    /**
     * FragmentPagerAdapter tags its fragments "android:switcher:" plus the pager id and position.
     * Tab 0 is All and tab 1 is Favourites.
     */
    private GridView tab(int position) {
        return (GridView) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position).getView();
    }

    /**
     * This calls the listener directly with the adapter's id, as a real long press would, and
     * passes a null view because the handler does not use it.
     */
    private static void longPress(GridView grid, int position) {
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, position, grid.getItemIdAtPosition(position));
    }

    @Test
    public void categoryIsTitledWithAllAndFavouritesTabs() {
        assertEquals("Romantic Stickers", activity.getSupportActionBar().getTitle());
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        assertEquals("All", tabs.getTabAt(0).getText().toString());
        assertEquals("Favourites", tabs.getTabAt(1).getText().toString());
    }

    @Test
    public void longPressAddsAndRemovesFavouritesAndTapOpensThePager() {
        GridView all = tab(0);
        GridView favourites = tab(1);
        assertEquals(3, all.getAdapter().getCount());
        assertEquals(0, favourites.getAdapter().getCount());

        longPress(all, 1);
        // The second press on sticker 2 is dropped by the duplicate check in add, so Favourites
        // holds one entry.
        longPress(all, 1);
        assertEquals(1, favourites.getAdapter().getCount());
        assertEquals((long) R.drawable.romantic_emoji2, favourites.getItemIdAtPosition(0));

        favourites.performItemClick(null, 0, favourites.getItemIdAtPosition(0));
        Intent pager = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoveStickersFragmentActivity.class.getName(), pager.getComponent().getClassName());
        // Love, teddy and funny fill indexes 0 to 8, so romantic_emoji2 is at index 10 in
        // StickerResources.stickerIds.
        assertEquals(10, pager.getIntExtra("position", -1));

        longPress(favourites, 0);
        // The removal saves the list, and the preference listener rebuilds the Favourites grid
        // empty.
        assertEquals(0, favourites.getAdapter().getCount());
    }

    @Test
    public void firstBackFlipsTheInterstitialFlagAndSecondCloses() {
        // The first back press does not finish the activity but stores show_interstitial as true.
        // Up then finishes it.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("show_interstitial", false));
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
