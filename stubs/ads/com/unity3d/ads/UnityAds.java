// Stand-in for the ad service: no adverts are fetched or shown. It is ready once initialized,
// and show() tells the listener that an ad started and finished.
package com.unity3d.ads;

import android.app.Activity;

public final class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, INITIALIZE_FAILED, INVALID_ARGUMENT, SHOW_ERROR, INTERNAL_ERROR }

    private static IUnityAdsListener listener;
    /** How many ads show() has played; the host and tests read it. */
    public static int shown;

    private UnityAds() {
    }

    /**
     * Ignores gameId and reports readiness at once; the real SDK reports it later, after an ad
     * loads.
     */
    public static void initialize(Activity activity, String gameId, IUnityAdsListener adsListener) {
        listener = adsListener;
        listener.onUnityAdsReady("video");
    }

    public static boolean isReady() {
        return listener != null;
    }

    public static void show(Activity activity) {
        if (listener == null) {
            return;
        }
        shown++;
        listener.onUnityAdsStart("video");
        listener.onUnityAdsFinish("video", FinishState.COMPLETED);
    }
}
