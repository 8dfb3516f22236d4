/*
 * Steps through a list of drawable resource IDs passed in the "datas" extra, one image per tap of
 * next, with counter as the current index. Each step can request an IronSource interstitial and,
 * when Utils.ADS is true, an AdMob interstitial; a banner is added in that case too. When the last
 * image is reached, the screen either opens MainActivity.quizzoplink in a Custom Tab or hides
 * next, depending on Utils.Quizzopgame. The back button and the back key follow the same flag.
 */
package com.zennora.allwificameraapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import java.util.ArrayList;

public class secondactivity extends AppCompatActivity {
    /**
     * Holds the AdMob interstitial that has loaded and not yet been shown. It is null while
     * loading, after a failed load, and once the ad is dismissed or fails to show.
     */
    private InterstitialAd interstitialAd;
    private static final String TAG = "PlayQuizActivity";

    Button next;
    ImageView Image;
    /**
     * Index into imgdata of the image on screen; it only grows, by one for each accepted tap of
     * next.
     */
    int counter=0;
    public ImageView home,back;
    /**
     * Placeholder list that onCreate replaces with the intent extra before setdata first reads it.
     */
    ArrayList<Integer> imgdata=new ArrayList<>();
    private AdView adView;
    LinearLayout linearLayout;
    ImageView main_gamezop,main_gamezop2,main_gamezop3;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secondactivity);
        next=findViewById(R.id.next);
        Image=findViewById(R.id.Image);
        home=findViewById(R.id.img1);
        back=findViewById(R.id.back);
        main_gamezop=findViewById(R.id.main_gamezop);
        main_gamezop2=findViewById(R.id.main_gamezop1);
        main_gamezop3=findViewById(R.id.main_gamezop3);
        Glide.with(this).load(R.drawable.gif1).into(main_gamezop);
        Glide.with(this).load(R.drawable.q2).into(main_gamezop2);
        Glide.with(this).load(R.drawable.gif1).into(main_gamezop3);


        // The listener reloads the IronSource interstitial after a failed load, a close or a
        // failed show, so that one can be ready for the next showInterstitial call from next or
        // home.
        IronSource.loadInterstitial();
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                Log.e("TAG", "onInterstitialAdReady: readyyyyy");
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                IronSource.loadInterstitial();
                Log.e("TAG", "onInterstitialAdReady: failllll");
            }

            @Override
            public void onInterstitialAdOpened() {
                Log.e("TAG", "onInterstitialAdReady: opened");
            }

            @Override
            public void onInterstitialAdClosed() {
                IronSource.loadInterstitial();
                Log.e("TAG", "onInterstitialAdReady: closeee");
            }

            @Override
            public void onInterstitialAdShowSucceeded() {
                Log.e("TAG", "onInterstitialAdReady: show failllll");
            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                IronSource.loadInterstitial();
                Log.e("TAG", "onInterstitialAdReady: show failllll");
            }

            @Override
            public void onInterstitialAdClicked() {

            }
        });

        // All three preview images open the same link in a Custom Tab.
        main_gamezop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                customTabsIntent.launchUrl(secondactivity.this, Uri.parse(MainActivity.quizzoplink));
            }
        });
        main_gamezop2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                customTabsIntent.launchUrl(secondactivity.this, Uri.parse(MainActivity.quizzoplink));
            }
        });
        main_gamezop3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                customTabsIntent.launchUrl(secondactivity.this, Uri.parse(MainActivity.quizzoplink));
            }
        });

        linearLayout = this.findViewById(R.id.linearLayout);
        // The banner is built in code and added to linearLayout only when ads are enabled; the
        // unit ID is trimmed because it comes from a remote string.
        if(Utils.ADS){
            adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(Utils.AD_UNIT_ID_Banner.trim());
            Log.e(TAG, "onCreate: "+ Utils.AD_UNIT_ID_Banner);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            linearLayout.addView(adView);
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With the flag on, back opens the link and keeps this screen; otherwise it closes
                // the screen.
                if(Utils.Quizzopgame){
                    CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                    customTabsIntent.launchUrl(secondactivity.this, Uri.parse(MainActivity.quizzoplink));
                }else {
                    finish();
                }
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Advances only while an image remains after counter. With three images, taps move
                // counter from 0 to 1 and from 1 to 2; at 2 the test 2 > 2 fails, and further taps
                // do nothing.
                if(imgdata.size()-1>counter){
                    // The IronSource and the AdMob interstitial are both requested on the same
                    // tap, before the next image is set.
                    IronSource.showInterstitial();
                    counter++;
                    if(Utils.ADS) {
                        showInterstitial();
                    }
                    setdata();
                }
            }
        });
        if(Utils.ADS){
            loadAd();
        }

        // The extra must be a non-empty ArrayList of drawable IDs. The next listener above reads
        // the field at click time, so it sees this list and not the empty placeholder.
        imgdata= (ArrayList<Integer>) getIntent().getSerializableExtra("datas");
        setdata();
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks IronSource to show an interstitial before returning to MainActivity and
                // closing this screen.
                IronSource.showInterstitial();
                Intent intent=new Intent(secondactivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Shows the image at counter, then checks whether it is the last one. The end test uses <=, so
     * for a one-element list the first call already triggers the end behaviour: opening the link
     * when Utils.Quizzopgame is true, or hiding next otherwise.
     */
    private void setdata() {
        Image.setImageResource(imgdata.get(counter));
        if(imgdata.size()-1 <= counter){
            if(Utils.Quizzopgame){
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                customTabsIntent.launchUrl(this, Uri.parse(MainActivity.quizzoplink));
            }else {
                next.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the cached ad if one is loaded. Otherwise it starts a load so a later tap can show it,
     * and this tap shows nothing from AdMob.
     */
    private void showInterstitial() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
            return;
        }
        loadAd();
    }

    /**
     * Loads an AdMob interstitial with the trimmed remote unit ID and stores it in interstitialAd.
     * After a failed load it calls itself again at once, with no delay or limit, so loading
     * repeats until an ad arrives.
     */
    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                this,
                Utils.AD_UNIT_ID_Instital.trim(),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        secondactivity.this.interstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                        interstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.
                                        secondactivity.this.interstitialAd = null;
                                        Log.d("TAG", "The ad was dismissed.");
                                        // After a dismissal a new ad is requested only while
                                        // Utils.ADS is still true, whereas a failed show below
                                        // reloads regardless.
                                        if(Utils.ADS) {
                                            loadAd();
                                        }
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when fullscreen content failed to show.
                                        secondactivity.this.interstitialAd = null;
                                        Log.d("TAG", "The ad failed to show.");
                                        loadAd();
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Called when fullscreen content is shown.
                                        Log.d("TAG", "The ad was shown.");
                                    }
                                });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());
                        interstitialAd = null;
                        loadAd();

                    }
                });
    }
    @Override
    public void onPause() {
        // The banner is paused before the superclass and resumed after it, and destroyed before
        // super.onDestroy; adView stays null when ads are off, hence the null checks.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
        IronSource.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        IronSource.onResume(this);
        if (adView != null)
            adView.resume();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen first; when the flag is on, the link then opens
        // in a Custom Tab.
        super.onBackPressed();
        if(Utils.Quizzopgame){
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
            customTabsIntent.launchUrl(this, Uri.parse(MainActivity.quizzoplink));
        }
    }
}
