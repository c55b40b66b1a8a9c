// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads.rewarded;

/**
 * Has no getType or getAmount, so no reward amount can be read.
 */
public class RewardItem {
}
