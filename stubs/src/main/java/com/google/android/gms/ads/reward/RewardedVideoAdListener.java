package com.google.android.gms.ads.reward;

/**
 * Stand-in for the ads SDK's rewarded video listener, under the member names this app implements;
 * the stand-in calls onRewarded and then onRewardedVideoAdClosed.
 */
public interface RewardedVideoAdListener {
    void L();

    void M();

    void R();

    void onRewarded(RewardItem rewardItem);

    void onRewardedVideoAdClosed();

    void onRewardedVideoAdFailedToLoad(int errorCode);

    void i();

    void j();
}
