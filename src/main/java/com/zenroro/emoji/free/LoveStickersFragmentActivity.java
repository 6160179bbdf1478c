/*
 * Full-screen pager of the stickers in StickerResources.stickerIds, opened from the grid at a
 * starting "position", with a share button, a banner ad and a StartAppAd interstitial. The pager
 * adapter records each page view with LoveJazzyViewPager by index and removes it by the same
 * index. Sharing decodes the current sticker, writes it as a JPEG to a fixed file on external
 * storage and sends it through a chooser. The caption includes the app link only when
 * "disableLink" is false. The banner and StartAppAd follow the activity lifecycle, and back and up
 * share one interstitial-then-finish counter.
 */
package com.zenroro.emoji.free;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.applovin.adview.AppLovinInterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zenroro.emoji.free.lib.LoveJazzyViewPager;
import com.zenroro.emoji.free.lib.PageContainerView;
import com.zenroro.emoji.free.util.StickerResources;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

public class LoveStickersFragmentActivity extends AppCompatActivity {

    LoveJazzyViewPager pager;
    /**
     * Set from the "type" extra: 0 and 1 both select StickerResources.stickerIds, and any other
     * value leaves it null. The adapter and the share button read StickerResources.stickerIds
     * directly rather than this field.
     */
    int[] stickerIds;

    private SharedPreferences prefs;
    private AdView adView;
    private Toolbar toolbar;
    private StartAppAd startAppAd;
    /**
     * Counts back presses. It goes from 0 before any press to 2 after the first, so only the first
     * press tries to show an ad.
     */
    private int backPressCount = 0;

    public LoveStickersFragmentActivity(){
        // Created with the activity before onCreate. onCreate loads it, and onResume and onPause
        // forward to it.
        this.startAppAd = new StartAppAd(this);
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.love_fragment_activity);
        // setupAd needs the layout set just above to find R.id.adView. onResume, onPause and
        // onDestroy then assume adView is set.
        setupAd();
        startAppAd.loadAd();
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Only ever sets "showTutorial" to true on the first launch; nothing in this class reads
        // it back.
        if (!prefs.getBoolean("showTutorial", false)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("showTutorial", true);
            editor.commit();
        }
        Intent intent = getIntent();
        // Both extras default to 0. "position" comes from the tapped grid cell and picks the first
        // page shown.
        int position = intent.getIntExtra("position",0);
        int type = intent.getIntExtra("type",0);
        if(type==0){
            stickerIds = StickerResources.stickerIds;
        }else if(type==1){
            stickerIds = StickerResources.stickerIds;
        }
        pager = (LoveJazzyViewPager) findViewById(R.id.pager);
        pager.setTransitionEffect(LoveJazzyViewPager.TransitionEffect.Stack);
        pager.setAdapter(new StickerPagerAdapter());
        // The margin is in pixels and leaves a 30 px gap between neighbouring stickers while
        // swiping.
        pager.setPageMargin(30);
        // Must follow setAdapter, because a pager without an adapter ignores the request.
        pager.setCurrentItem(position);
        ImageView share = (ImageView) findViewById(R.id.Btnshare);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the page on screen at tap time, so it follows swipes. For example, after
                // moving two pages forward from page 3, it shares index 5.
                int position = pager.getCurrentItem();
                Log.d("check", "value : " + position);
                shareSticker(StickerResources.stickerIds[position]);
            }
        });
        setupToolbar();
    }

    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("Quotes Share Screen");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean handled = false;
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(menuItem);
        }
        return handled;
    }

    private class StickerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // One page per entry of StickerResources.stickerIds. That is the array the share
            // button indexes, so page index and sticker index match.
            return StickerResources.stickerIds.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(LoveStickersFragmentActivity.this);
            imageView.setImageResource(StickerResources.stickerIds[position]);
            // Each channel is 64 plus floor(random*128), which gives 64 to 191. Backgrounds are
            // therefore mid-tone and change whenever a page is recreated.
            imageView.setBackgroundColor(Color.rgb(64 + (int) (Math.floor(Math.random() * 128)), 64 + (int) (Math.floor(Math.random() * 128)), 64 + (int) (Math.floor(Math.random() * 128))));
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Records the view under its index, and destroyItem looks it up by the same index to
            // remove it.
            pager.setViewForPosition(imageView, position);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view recorded for this position by setViewForPosition rather than the
            // passed object.
            container.removeView(pager.findViewForPosition(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            if (view instanceof PageContainerView) {
                return ((PageContainerView) view).getChildAt(0) == object;
            } else {
                return view == object;
            }
        }
    }

    private void shareSticker(int id){
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);

        // The file is written to external storage, so it must be mounted. Otherwise a toast is
        // shown and nothing is shared.
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File f = saveStickerToFile(id);
            // saveStickerToFile returns null after a write error it has already reported, so no
            // chooser opens in that case.
            if(f!=null){
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
                // "disableLink" is unset until the settings checkbox is first ticked, so the link is
                // left out by default.
                String link = prefs.getBoolean("disableLink", true) ? "" : "\n\n"+getString(R.string.app_bitly_link);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Share Via "+getResources().getString(R.string.app_name)+link );
                // The type matches the JPEG written by saveStickerToFile.
                shareIntent.setType("image/jpeg");
                startActivity(Intent.createChooser(shareIntent, "Share with:"));
            }

        } else {
            Toast.makeText(getApplicationContext(), "Please Insert a sdcard to send this Sticker", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Decodes the drawable, encodes it as a JPEG in memory and writes it under external storage in
     * a "Love Sticker" folder. Returns that File, or null on IOException.
     */
    private File saveStickerToFile(int resourceId){
        Bitmap  sticker = BitmapFactory.decodeResource(getResources(), resourceId);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG setting, and the whole image is buffered before writing.
        // JPEG stores no transparency.
        sticker.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        File wallpaperDirectory = new File(Environment.getExternalStorageDirectory()+File.separator+"Love Sticker");
        // have the object build the directory structure, if needed.
        wallpaperDirectory.mkdirs();
        // Every share uses the same file name, so each share overwrites the previous sticker
        // image.
        File f = new File(Environment.getExternalStorageDirectory()+File.separator+"Love Sticker"+File.separator+"wallpaper.jpg");
        try {
            // createNewFile returns false for an existing file, which is ignored, and
            // FileOutputStream then truncates that file.
            f.createNewFile();
            // try-with-resources closes the stream even when write throws, and the outer catch
            // still handles that failure.
            try (FileOutputStream fo = new FileOutputStream(f)) {
                fo.write(bytes.toByteArray());
            }
        } catch (IOException e) {
            Toast.makeText(this, "Error in sdcard access", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            // A null return tells shareSticker the write failed.
            f = null;
        }
        return f;
    }

    private void setupAd(){
        this.adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        this.adView.loadAd(adRequest);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner resumes after super.onResume, the reverse of onPause, which pauses it before
        // super.onPause.
        this.adView.resume();
        this.startAppAd.onResume();
    }

    @Override
    protected void onPause() {
        this.adView.pause();
        super.onPause();
        this.startAppAd.onPause();
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        super.dump(prefix, fd, writer, args);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        return super.getSupportFragmentManager();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
    }

    @Override
    public boolean onCreatePanelMenu(int i, Menu menu) {
        return super.onCreatePanelMenu(i, menu);
    }

    @Override
    public void startActivityForResult(Intent intent, int i) {
       super.startActivityForResult(intent,i);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public void onPanelClosed(int i, Menu menu) {
        super.onPanelClosed(i, menu);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    private void showInterstitialAd(){
        SharedPreferences tutorialPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Same alternation as the copy in LoveShareStickerFragmentActivity. The flag lives in the
        // app-wide default SharedPreferences, so both screens flip the same value and alternate
        // together.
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
                    // AppLovin is tried only in the branch where the flag was false, and only
                    // after InterstitialAds and StartAppAd were both unavailable.
                    if(AppLovinInterstitialAd.isAdReadyToDisplay(this)){
                        AppLovinInterstitialAd.show(this);
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        backPressCount++;
        if (backPressCount==1){
            // The first back press shows an interstitial, the next one closes the screen
            showInterstitialAd();
            backPressCount++;
        }else{
            finish();
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    protected void onDestroy() {
        // Destroys the banner loaded in setupAd before super.onDestroy.
        this.adView.destroy();
        super.onDestroy();
    }


}
