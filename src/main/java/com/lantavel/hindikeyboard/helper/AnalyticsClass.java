package com.lantavel.hindikeyboard.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsClass {
    FirebaseAnalytics firebaseAnalytics;

    public AnalyticsClass(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Every event carries its text under the single parameter key "value".
     */
    public void sendEventAnalytics(String eventName, String value) {
        Bundle bundle = new Bundle();
        bundle.putString("value", value);
        firebaseAnalytics.logEvent(eventName, bundle);
    }

    /**
     * The screen name is attached to the given activity; the screen class is left for Firebase to
     * fill in.
     */
    public void sendScreenAnalytics(Activity activity, String screenName) {
        firebaseAnalytics.setCurrentScreen(activity, screenName, null);
    }
}
