package com.bramerel.birthday;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import base.BaseActivity;

import adrequest.AdRequest;

import app.listeners.ActivityBackClickListener;
import app.listeners.ImageShareCallback;
import app.listeners.InterstitialLoadCallback;
import app.listeners.StickerTabListener;
import app.listeners.TabClickListener;

import imageloader.ImageLoader;
import imageloader.ImageLoaderConfig;
import imageloader.ImageLoaderOptions;

import interstitial.LoadedAd;

public class ImageShareActivity extends BaseActivity {
    public static final int DEFAULT_MODE;
    public ImageView deleteView;
    public LoadedAd interstitialAd;
    public String imageUri;
    public ImageView backView;
    public ImageView shareImageView;
    public ImageView shareView;

    static {
        DEFAULT_MODE = 0;
    }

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

        // The interstitial is stored in interstitialAd only once the load callback runs, so it may
        // still be null on back press.
        LoadedAd.load(this, getString(R.string.Interstitial), adRequest, new InterstitialLoadCallback(this));

        AdView adView = findViewById(R.id.adView);
        adView.loadAd(adRequest);

        ImageLoader imageLoader = ImageLoader.getInstance();
        ImageLoaderConfig.ImageLoaderConfigBuilder imageLoaderConfigBuilder = new ImageLoaderConfig.ImageLoaderConfigBuilder(this);
        ImageLoaderOptions.ImageLoaderOptionsBuilder o = new ImageLoaderOptions.ImageLoaderOptionsBuilder();
        o.cacheInMemory = true;
        o.cacheOnDisk = true;
        o.resetViewBeforeLoading = true;
        imageLoaderConfigBuilder.defaultOptions = new ImageLoaderOptions(o);
        imageLoader.init(imageLoaderConfigBuilder.build());

        Intent intent = getIntent();
        // Without extras imageUri stays null and Glide receives a null model.
        if (intent != null && intent.getExtras() != null) {
            this.imageUri = intent.getStringExtra("image_uri");
        }

        RequestManager requestManager = Glide.get(this).k.get(this);
        String uri = this.imageUri;
        Context context = requestManager.h;
        Glide glide = requestManager.g;
        new RequestBuilder<>(glide, requestManager, Drawable.class, context).load(uri).into(this.shareImageView);

        this.deleteView.setOnClickListener(new StickerTabListener(this, 1));
        this.shareView.setOnClickListener(new TabClickListener(this, 1));
        this.backView.setOnClickListener(new ActivityBackClickListener(this, 0));
    }

    @Override
    public final void onBackPressed() {
        LoadedAd interstitialAd = this.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
        super.onBackPressed();
    }
}
