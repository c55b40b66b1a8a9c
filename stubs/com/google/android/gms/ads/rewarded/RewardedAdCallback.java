// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdError;

/**
 * An interface here, so implementers must define all four methods. The SDK class is abstract and
 * requires only onUserEarnedReward.
 */
public interface RewardedAdCallback {
    void onRewardedAdOpened();

    void onRewardedAdClosed();

    void onUserEarnedReward(RewardItem rewardItem);

    void onRewardedAdFailedToShow(AdError adError);
}
