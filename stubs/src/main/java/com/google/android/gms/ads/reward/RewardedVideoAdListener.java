package com.google.android.gms.ads.reward;

/**
 * Stand-in for the ads SDK's rewarded video listener, under the member names this app implements;
 * the stand-in calls onRewarded and then J() (closed).
 */
public interface RewardedVideoAdListener {
    void J();

    void L();

    void M();

    void R();

    void onRewarded(RewardItem rewardItem);

    void onRewardedVideoAdFailedToLoad(int errorCode);

    void i();

    void j();
}
