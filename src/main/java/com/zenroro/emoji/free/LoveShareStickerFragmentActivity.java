/*
 * Shows one sticker category as two tabs, all stickers and favourites, under a toolbar titled
 * after the category. The launching intent must carry a "category" string and a "number" string
 * holding an integer. Both are handed to StickerFragments and FavouriteStore, and
 * FragmentTabAdapter pairs each fragment with its tab title. The StartAppAd is built in the
 * constructor, loaded in onCreate and kept in step with onResume and onPause. The back key and the
 * up button both go through onBackPressed.
 */
package com.zenroro.emoji.free;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.applovin.adview.AppLovinInterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.ArrayList;
import java.util.List;

public class LoveShareStickerFragmentActivity extends AppCompatActivity {

    private ViewPager viewPager;
    private Toolbar toolbar;
    private String category;
    private TabLayout tabLayout;
    private int number;
    private SharedPreferences prefs;
    private StartAppAd startAppAd;
    /**
     * Shared by the back key and the up button through onBackPressed, and starts at 0 for each
     * activity instance.
     */
    private int backPressCount = 0;

    public LoveShareStickerFragmentActivity(){
        // Created with the activity as context before onCreate runs; onCreate then calls loadAd on
        // it.
        this.startAppAd = new StartAppAd(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.love_activity_main);
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        startAppAd.loadAd();
        Intent lauchActivityIntent = getIntent();
        category = lauchActivityIntent.getStringExtra("category");
        // parseInt throws NumberFormatException if "number" is missing (null) or not a decimal
        // integer; for example, "24" gives 24.
        number = Integer.parseInt(lauchActivityIntent.getStringExtra("number"));
        this.viewPager = (ViewPager) findViewById(R.id.viewpager);
        // setupWithViewPager builds the tabs from the adapter's page titles, so the adapter has to
        // be set first.
        setupViewPager(viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        setupToolbar();
        // Must follow setupToolbar, because getSupportActionBar returns null until
        // setSupportActionBar has been called.
        setupTitle();
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private void setupTitle(){
        String s1 = null;
        // Categories are matched exactly, trailing underscore included. An unmatched value leaves
        // the title null. A missing extra makes category null, so equals throws
        // NullPointerException.
        if(category.equals("love_sticker_")){
            s1 = "Love Stickers";
        }
        else if(category.equals("teddy_sticker_")){
            s1 = "Teddy Stickers";
        }
        else if(category.equals("funny_stickers_")){
            s1 = "Funny Stickers";
        }
        else if(category.equals("romantic_emoji")){
            s1 = "Romantic Stickers";
        }
        else if(category.equals("heart_sticker_")){
            s1 = "Heart Stickers";
        }
        getSupportActionBar().setTitle(s1);
    }

    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    private void setupViewPager(ViewPager viewPager) {
        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        // Tabs keep insertion order: index 0 is StickerFragments with category and number, and
        // index 1 is FavouriteStore with category.
        fragmentTabAdapter.addFragment(StickerFragments.newInstance(category, number), "All");
        fragmentTabAdapter.addFragment(FavouriteStore.newInstance(category), "Favourites");
        viewPager.setAdapter(fragmentTabAdapter);
    }

    /**
     * Keeps fragments and titles as parallel lists, so one index yields both a page and its tab
     * label. addFragment must be called before the adapter is attached, because nothing tells the
     * pager about later additions.
     */
    class FragmentTabAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public FragmentTabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the FragmentManager holds no fragment for
            // the position yet. A recreated activity can therefore show earlier instances instead
            // of these.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled=false;
        switch (item.getItemId()){
            case android.R.id.home:
                // Sends up through onBackPressed, so the toolbar button follows the same press
                // counting as the hardware back key.
                onBackPressed();
                handled = true;
                break;
            default:
                handled =super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    protected void onResume() {
        super.onResume();
        startAppAd.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        startAppAd.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        backPressCount++;
        if (backPressCount==1){
            // The first back press shows an interstitial, the next one closes the screen
            showInterstitialAd();
            // The extra increment lifts the count from 1 to 2. The second press then makes it 3,
            // which reaches finish, and no later press can equal 1 again.
            backPressCount++;
        }else{
            finish();
        }

    }

    /**
     * The "show_interstitial" preference flips on every call, so calls alternate between two
     * branches. Both try InterstitialAds first and then a ready StartAppAd. Only the branch taken
     * when the flag was false, as it is the first time, falls back to AppLovin.
     */
    private void showInterstitialAd(){
        SharedPreferences tutorialPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The flag is committed before any ad is shown, so the next call takes the other branch
        // even when no ad was available.
        if (tutorialPreferences.getBoolean("show_interstitial", false)) {
            SharedPreferences.Editor editor = tutorialPreferences.edit();
            editor.putBoolean("show_interstitial", false);
            editor.commit();
            if(InterstitialAds.isAdAvailable()){
                InterstitialAds.prepareAd();
                InterstitialAds.showAd(this);
            }else{
                if(startAppAd.isReady()){
                    startAppAd.loadAd();
                    startAppAd.showAd();
                }
            }
        } else {
            SharedPreferences.Editor editor = tutorialPreferences.edit();
            editor.putBoolean("show_interstitial", true);
            editor.commit();
            if(InterstitialAds.isAdAvailable()){
                InterstitialAds.prepareAd();
                InterstitialAds.showAd(this);
            }else{
                if(startAppAd.isReady()){
                    startAppAd.loadAd();
                    startAppAd.showAd();
                }else{
                    if(AppLovinInterstitialAd.isAdReadyToDisplay(this)){
                        AppLovinInterstitialAd.show(this);
                    }
                }
            }
        }
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
