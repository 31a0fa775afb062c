/*
 * On process start, this passes itself to InterstitialAdsSingleton.init, subscribes to
 * process-wide lifecycle events and opens a one-off connection to the Play install referrer
 * service. The static isFourgrounded flag tracks whether any of the app's activities is started:
 * ProcessLifecycleOwner sends ON_START when the first one starts, and ON_STOP after a short delay
 * once the last one stops.
 */
package com.lantavel.hindikeyboard;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.lantavel.hindikeyboard.helper.InterstitialAdsSingleton;

public class MyApplication extends Application implements LifecycleObserver, InstallReferrerStateListener {

    InstallReferrerClient referrerClient;

    /**
     * Read elsewhere as a global flag. It stays false until the first ON_START arrives.
     */
    public static boolean isFourgrounded = false;

    @Override
    public void onCreate() {
        super.onCreate();
        InterstitialAdsSingleton.init(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        referrerClient = InstallReferrerClient.newBuilder(this).build();
        // Connection result arrives asynchronously in onInstallReferrerSetupFinished, which ends
        // the connection.
        referrerClient.startConnection(this);

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        isFourgrounded = false;
        //App in background
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppFourgrounded() {
        isFourgrounded = true;
        //App in Fourground
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        referrerClient.endConnection();

    }

    @Override
    public void onInstallReferrerServiceDisconnected() {

    }
}
