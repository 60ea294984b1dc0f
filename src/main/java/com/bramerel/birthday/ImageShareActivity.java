/*
 * Shows one saved image, passed as a string extra named image_uri, with share, delete and back
 * buttons and two ads. onCreate uses one ad request for both a banner and an interstitial load,
 * sets the global image loader to cache in memory and on disk, and draws the image with Glide.
 * onBackPressed shows the interstitial only when the field holds one.
 */
package com.bramerel.birthday;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.AppCompatActivity;

import adrequest.AdRequest;

import app.listeners.ActivityBackClickListener;
import app.listeners.ImageShareCallback;
import app.listeners.InterstitialLoadCallback;
import app.listeners.StickerTabListener;
import app.listeners.TabClickListener;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import ads.LoadedAd;

public class ImageShareActivity extends AppCompatActivity {
    public ImageView deleteView;
    public LoadedAd interstitialAd;
    public String imageUri;
    public ImageView backView;
    public ImageView shareImageView;
    public ImageView shareView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_image_share);

        this.backView = findViewById(R.id.iv_back);
        this.shareImageView = findViewById(R.id.share_image);
        this.shareView = findViewById(R.id.iv_share);
        this.deleteView = findViewById(R.id.iv_delete);

        MobileAds.a(this, new ImageShareCallback());

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(adRequestBuilder);

        // The load callback is handed this activity. This class never assigns interstitialAd
        // itself, so the field stays null until something else sets it.
        LoadedAd.load(this, getString(R.string.Interstitial), adRequest, new InterstitialLoadCallback(this));

        AdView adView = findViewById(R.id.adView);
        adView.loadAd(adRequest);

        ImageLoader imageLoader = ImageLoader.getInstance();
        ImageLoaderConfiguration.Builder imageLoaderConfigBuilder = new ImageLoaderConfiguration.Builder(this);
        DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
        optionsBuilder.cacheInMemory(true);
        optionsBuilder.cacheOnDisk(true);
        optionsBuilder.resetViewBeforeLoading(true);
        imageLoaderConfigBuilder.defaultDisplayImageOptions(optionsBuilder.build());
        // init installs these options as the defaults for later displays through the shared loader
        // instance.
        imageLoader.init(imageLoaderConfigBuilder.build());

        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            // Without extras imageUri stays null.
            this.imageUri = intent.getStringExtra("image_uri");
        }

        RequestManager requestManager = Glide.get(this).getRequestManagerRetriever().get(this);
        requestManager.as(Drawable.class).load(this.imageUri).into(this.shareImageView);

        this.deleteView.setOnClickListener(new StickerTabListener(this, 1));
        this.shareView.setOnClickListener(new TabClickListener(this, 1));
        this.backView.setOnClickListener(new ActivityBackClickListener(this, 0));
    }

    @Override
    public final void onBackPressed() {
        LoadedAd interstitialAd = this.interstitialAd;
        if (interstitialAd != null) {
            // The ad is asked to show and the activity still goes back at once, without waiting
            // for the ad to close.
            interstitialAd.show(this);
        }
        super.onBackPressed();
    }
}
