/*
 * Decides at launch whether the device is online. If it is, it fetches Firebase Remote Config,
 * copies the ad unit IDs and feature flags into the static fields of Utils, waits 1.5 seconds, and
 * then either hands off to App.showAdIfAvailable or goes straight to MainActivity. When offline it
 * only shows errortv and stays on this screen.
 */
package com.zennora.allwificameraapp;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class Splashactivity extends AppCompatActivity {
    /**
     * Created only on the online path, and both fetchWelcome and displayWelcomeMessage depend on
     * it being set.
     */
    FirebaseRemoteConfig mFirebaseRemoteConfig;

    TextView errortv;
@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splashactivity);
    Log.e("TAG", "onCreate:log1 " );
    // Online means an active network that reports itself both available and connected; a null
    // NetworkInfo, as when there is no network, counts as offline.
    ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
    boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected();
    // Firebase is initialised here, before FirebaseRemoteConfig.getInstance below needs the
    // default app.
    FirebaseApp.initializeApp(this);

    errortv=findViewById(R.id.errortv);
    errortv.setVisibility(View.GONE);
    // Ad SDK initialisation runs asynchronously and nothing waits for its callback.
    MobileAds.initialize(this, new OnInitializationCompleteListener() {
        @Override
        public void onInitializationComplete(InitializationStatus initializationStatus) {
            Log.e("TAG", "onCreate:log1 " );

        }
    });
    if (isConnected) {
        errortv.setVisibility(View.GONE);
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // A zero minimum fetch interval lets every launch fetch from the server instead of reusing
        // a cached result.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // Bundled defaults from remote_config_defaults supply the values whenever a fetch fails or
        // a key is absent.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
       fetchWelcome();
    }else {
       // Offline, only the error text is shown and no navigation happens, so the user stays on
       // this screen.
       errortv.setVisibility(View.VISIBLE);
    }
}
    private void fetchWelcome() {
        // onComplete runs whether the fetch succeeded or failed, so the app always moves on,
        // reading either fresh values or the defaults.
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                            displayWelcomeMessage();
                        }
                    });
        }


    private void displayWelcomeMessage() {

        // Copies the remote values into the static Utils fields that later screens read for ad
        // unit IDs and feature flags.
        Utils.AD_UNIT_ID_Instital= mFirebaseRemoteConfig.getString("google_instital");
        Utils.AD_UNIT_ID_Native= mFirebaseRemoteConfig.getString("google_native");
        Utils.AD_UNIT_ID_Banner= mFirebaseRemoteConfig.getString("google_banner");
        Utils.google_appOpen= mFirebaseRemoteConfig.getString("google_appOpen");
        Utils.ADS= mFirebaseRemoteConfig.getBoolean("is_ads");
        Utils.Quizzopgame= mFirebaseRemoteConfig.getBoolean("Quizzop_game");
        Utils.Quizzopgamelayout= mFirebaseRemoteConfig.getBoolean("Quizzopgamelayout");
        Log.e("RemoteData", Utils.AD_UNIT_ID_Instital+"  "+Utils.AD_UNIT_ID_Native+"   "+Utils.AD_UNIT_ID_Banner+"   "+Utils.ADS);
        // The listener is bound to this activity, so this runs on the main thread and the
        // no-argument Handler uses its looper; the next step starts after 1500 ms.
        Handler handler=new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(Utils.ADS){
                        loadads();
                    }
                    else {
                        Intent intent=new Intent(Splashactivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }, 1500);
    }
    private void loadads() {
        Application application = getApplication();
        // If the Application is not App, showAdIfAvailable cannot be called, so MainActivity opens
        // directly.
        if (!(application instanceof App)) {
            Intent intent=new Intent(Splashactivity.this, MainActivity.class);
            startActivity(intent);
            finish();
            return ;
        }
        ((App) application).showAdIfAvailable(
                this,
                new App.OnShowAdCompleteListener() {
                    @Override
                    public void onShowAdComplete() {
                        // MainActivity opens only once App reports through this listener that the
                        // ad flow has finished.
                        Intent intent=new Intent(Splashactivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
    }

}
