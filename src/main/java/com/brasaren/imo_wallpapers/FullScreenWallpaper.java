/*
 * Shows a full-screen, zoomable image loaded from the "originalUrl" intent extra, and lets the
 * user set it as the device wallpaper in exchange for keys. Keys are earned by watching a rewarded
 * ad: each reward adds one key, and each successful wallpaper set removes one. keyCount is the
 * shared state. Every change to it is shown in the counter label and written to SharedPreferences,
 * and onCreate restores it by calling loadData followed by updateViews.
 */
package com.brasaren.imo_wallpapers;

import android.app.WallpaperManager;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.io.IOException;
import java.text.DateFormat;
import java.util.Calendar;

public class FullScreenWallpaper extends AppCompatActivity {

    PhotoView photoView;
    String originalUrl="";
    String date;
    TextView textView;
    Button getKey;
    RewardedAd rewardedAd;

    /**
     * Number of keys the user holds; it starts at 0 and is overwritten with the stored value when
     * updateViews runs at the end of onCreate.
     */
    int keyCount = 0;
    /**
     * The name of the preferences file and the keys under which the label text and the key count
     * are stored.
     */
    public static final String SHARED_PREFS = "sharedPrefs";
    public static final String TEXT = "text";
    public static final String INT = "INT";
    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    private String text;
    private int savedKeyCount;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_wallpaper);

        MobileAds.initialize(this);

        getKey = findViewById(R.id.get_key);
        rewardedAd = new RewardedAd(this,
                AD_UNIT_ID);

        getSupportActionBar().hide();
       originalUrl = getIntent().getStringExtra("originalUrl");



        photoView = findViewById(R.id.photoView);
        Glide.with(this).load(originalUrl).into(photoView);

        Calendar calender = Calendar.getInstance();
        String currentDate = DateFormat.getDateInstance().format(calender.getTime());
        textView = findViewById(R.id.date);
        textView.setText(currentDate);

        // From here on, textView refers to the key counter label rather than the date label, so
        // every later setText and saveData uses the counter.
        textView = findViewById(R.id.cc);






        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });




        // The same callback is reused for the first load and for every reload after an ad is
        // closed; a failed load only shows a toast, leaving the button to report that no ad is
        // ready.
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {

            }

            @Override
            public void onRewardedAdFailedToLoad(LoadAdError adError) {

                Toast.makeText(FullScreenWallpaper.this, "failed to load ad, try again", Toast.LENGTH_LONG).show();

            }
        };

        rewardedAd.loadAd(new AdRequest.Builder().build(),adLoadCallback);

        getKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The ad is shown only once it has finished loading, because the load started
                // above runs asynchronously and a tap can arrive before it completes.
                if(rewardedAd.isLoaded()){
                   RewardedAdCallback callback= new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {

                        }

                        @Override
                        public void onRewardedAdClosed() {

                            Toast.makeText(FullScreenWallpaper.this,"you've closed the add",Toast.LENGTH_LONG).show();
                            // A rewarded ad can be shown only once, so a new instance is created
                            // and loaded to make the next tap of the button work.
                            rewardedAd = new RewardedAd(FullScreenWallpaper.this, AD_UNIT_ID);
                            rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);

                        }

                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            // Each earned reward adds exactly one key, refreshes the label and
                            // persists the count straight away, so the key survives the activity
                            // being closed.
                            keyCount ++;
                            text=String.valueOf(keyCount);

                            textView.setText(text);

                            saveData();
                            Toast.makeText(FullScreenWallpaper.this, "a KEY has been Added", Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onRewardedAdFailedToShow(AdError adError) {

                            Toast.makeText(FullScreenWallpaper.this, "Ad failed to show", Toast.LENGTH_LONG).show();

                        }
                    };
                   rewardedAd.show(FullScreenWallpaper.this, callback);
                }else{
                    Log.d("TAG","The rewarded ad wasn't loaded yet");
                    Toast.makeText(FullScreenWallpaper.this,"the rewarded ad wasn't loaded yet",Toast.LENGTH_LONG).show();
                }
            }
        });



        loadData();
        updateViews();

    }


    public void SetWallpaperEvent(View view) {

        // There is nothing to set until Glide has placed an image in the view.
        if (photoView.getDrawable() == null) return;
        WallpaperManager manager = WallpaperManager.getInstance(FullScreenWallpaper.this);
        Bitmap bitmap = ((BitmapDrawable) photoView.getDrawable()).getBitmap();
        try {
//SO CONDITION IS {IF USER HAS >= 1 KEYS THE SETWALLPAPER } AND {WHENEVA WALLPAPER IS SET, THE KEYS ARE DEDUCTED}
            if(keyCount>=1){
            manager.setBitmap(bitmap);
            Toast.makeText(FullScreenWallpaper.this, "Wallpaper Set", Toast.LENGTH_SHORT).show();

            keyCount--;
            text=String.valueOf(keyCount);

            textView.setText(text);

            saveData();
            }else{
                Toast.makeText(FullScreenWallpaper.this, "you do not have enough keys, please get one", Toast.LENGTH_LONG).show();
            }


        } catch (IOException e) {
            e.printStackTrace();

        }



    }

    public void saveData() {
        // Both the label text and the integer count are written, and apply saves them in the
        // background without blocking the click handler.
        SharedPreferences sharedPreferences = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putString(TEXT, textView.getText().toString());
        editor.putInt(INT,keyCount);

        editor.apply();
    }

    public void loadData() {
        SharedPreferences sharedPreferences = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);

        text = sharedPreferences.getString(TEXT, "0");

        // The default of 0 means a first launch, with nothing saved yet, starts with no keys.
        savedKeyCount = sharedPreferences.getInt(INT,0);
    }

    /**
     * The count comes from the stored integer, and the label text is rebuilt from it, so the
     * stored text read by loadData does not decide what is shown.
     */
    public void updateViews() {
        keyCount = savedKeyCount;
        text = String.valueOf(keyCount);
        textView.setText(text);

    }

}
