/*
 * Lists the entries of the birthday folder in a three-column grid and shows an empty-state layout
 * when there are none. Ads are requested once in onCreate, while the list is rebuilt in every
 * onResume. Files added or removed elsewhere therefore show up whenever the screen returns to the
 * front.
 */
package com.bramerel.birthday;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;

import adrequest.AdRequest;

import ads.LoadedAd;

import adapters.AlbumAdapter;

import app.listeners.ActivityBackClickListener;
import app.listeners.AlbumAdCallback;
import app.listeners.MyAlbumCallback;

public class MyAlbumActivity extends AppCompatActivity {
    public LoadedAd interstitialAd;
    public ArrayList<String> imagePaths;
    public LinearLayout emptyView;
    public RecyclerView imageList;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_album);

        MobileAds.a(this, new MyAlbumCallback());
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(adRequestBuilder);

        LoadedAd.load(this, getString(R.string.Interstitial), adRequest, new AlbumAdCallback(this));
        ((AdView) findViewById(R.id.adView)).loadAd(adRequest);

        findViewById(R.id.iv_back).setOnClickListener(new ActivityBackClickListener(this, 1));

        this.imageList = findViewById(R.id.rv_image);
        this.imageList.setLayoutManager(new GridLayoutManager(this, 3));
        this.emptyView = findViewById(R.id.ll_no_data);
    }

    @Override
    public final void onBackPressed() {
        LoadedAd interstitialAd = this.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
        // The activity finishes right after asking the interstitial to show, without waiting for
        // it to close.
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.imagePaths = new ArrayList<>();
        // Every entry is added, folders included, in the order listFiles returns them, which is
        // not sorted.
        if (MainActivity.birthdayDir.isDirectory()) {
            for (File file : MainActivity.birthdayDir.listFiles()) {
                this.imagePaths.add(file.getAbsolutePath());
            }
        }
        // A new adapter is set each time so the grid reflects the fresh list.
        this.imageList.setAdapter(new AlbumAdapter(this, this.imagePaths));

        // After this method exactly one of the grid and the empty view is visible.
        if (this.imagePaths.size() > 0) {
            this.emptyView.setVisibility(View.GONE);
            this.imageList.setVisibility(View.VISIBLE);
            return;
        }

        this.imageList.setVisibility(View.GONE);
        this.emptyView.setVisibility(View.VISIBLE);
    }
}
