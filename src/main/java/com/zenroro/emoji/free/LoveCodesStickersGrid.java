/*
 * Shows a grid of stickers with a banner ad and a toolbar whose up button closes the screen.
 * onCreate reads the launching intent's "position" extra and fills the grid through
 * StickerGridAdapter. A tap opens LoveStickersFragmentActivity, passing the tapped cell index as
 * "position" and the incoming value as "type". The banner is resumed, paused and destroyed with
 * the activity, so onCreate must have found adView before any of those callbacks run.
 */
package com.zenroro.emoji.free;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zenroro.emoji.free.adapter.StickerGridAdapter;
import com.zenroro.emoji.free.util.StickerResources;

public class LoveCodesStickersGrid extends ActionBarActivity {
    private Toolbar toolbar;
    /**
     * Set from the "position" extra in onCreate. The values 0 and 1 both point it at
     * StickerResources.stickerIds, and any other value leaves it null. Nothing else in this class
     * reads it.
     */
    int[] stickerIds ;
    private AdView adView;

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.love_stickers_list);
        GridView gridView = (GridView) findViewById(R.id.stickers_grid1);
        gridView.setAdapter(new StickerGridAdapter(this));
        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent. It is final so the click listener below can
        // capture it and forward it as "type".
        final int position = intent.getIntExtra("position",0);
        if(position==0){
            stickerIds = StickerResources.stickerIds;
        }else if(position==1){
            stickerIds = StickerResources.stickerIds;
        }
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int itemPosition, long id) {
                Intent i = new Intent(getApplicationContext(), LoveStickersFragmentActivity.class);
                // The grid cell index becomes the starting page in LoveStickersFragmentActivity;
                // for example, tapping the fourth cell sends 3.
                i.putExtra("position", itemPosition);
                i.putExtra("type", position);
                startActivity(i);
            }
        });
        adView= (AdView) findViewById(R.id.adView);
        AdRequest mBannerAdrequest =new AdRequest.Builder().build();
        adView.loadAd(mBannerAdrequest);
        // Runs after setContentView because it looks up R.id.toolbar in that layout.
        // getSupportActionBar only returns a bar once setSupportActionBar has been called.
        setupToolbar();
    }

    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("Quotes Screen");
       getSupportActionBar().setDisplayHomeAsUpEnabled(true);
       getSupportActionBar().setHomeButtonEnabled(true);
       getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public Intent getSupportParentActivityIntent() {
        return super.getSupportParentActivityIntent();
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        return super.onCreatePanelMenu(featureId, menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        adView.resume();
    }

    @Override
    protected void onPause() {
        adView.pause();
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        switch(item.getItemId()){
            case android.R.id.home:
                // Up closes this screen rather than navigating to a parent intent, and returning
                // true stops further handling of the item.
                finish();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }
}
