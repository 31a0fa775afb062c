// Stand-in for Google Mobile Ads' AdSize: not served here; a banner width and height in dp, with the
// anchored adaptive banner size worked out from the width and the screen height.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public final class AdSize {
    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Anchored adaptive banner for the given width in dp: 50 dp on phone widths, 60 dp from 468 dp,
     * 90 dp from 728 dp, never more than 15% of the screen height nor less than 50 dp.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        int height = width >= 728 ? 90 : width >= 468 ? 60 : 50;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenHeightDp = (int) (metrics.heightPixels / metrics.density);
        int cap = screenHeightDp * 15 / 100;
        if (cap > 0 && height > cap) {
            height = Math.max(50, cap);
        }
        return new AdSize(width, height);
    }

    @Override
    public String toString() {
        return width + "x" + height + "_as";
    }
}
