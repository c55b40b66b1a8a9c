// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

/**
 * An interface here, unlike the SDK's abstract class, so both methods must be defined.
 */
public interface RewardedAdLoadCallback {
    void onRewardedAdLoaded();

    void onRewardedAdFailedToLoad(LoadAdError adError);
}
