/*
 * Stand-in for the ad SDK, which no reachable registry serves and which is not rebuilt here:
 * only what BDAdManager calls, so that its code runs.
 */
package com.bytedance.sdk.openadsdk;

/** What an ad request asks for. The ads are built from the sizes and the reward it keeps. */
public class AdSlot {

    int mImgAcceptedWidth;
    int mImgAcceptedHeight;
    float mExpressViewWidth;
    float mExpressViewHeight;
    int mRewardAmount;
    String mRewardName;

    public int getImgAcceptedWidth() {
        return mImgAcceptedWidth;
    }

    public int getImgAcceptedHeight() {
        return mImgAcceptedHeight;
    }

    public static class Builder {

        private final AdSlot mAdSlot = new AdSlot();

        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            return this;
        }

        public Builder setAdCount(int adCount) {
            return this;
        }

        public Builder setNativeAdType(int nativeAdType) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setIsAutoPlay(boolean isAutoPlay) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            mAdSlot.mImgAcceptedWidth = width;
            mAdSlot.mImgAcceptedHeight = height;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            mAdSlot.mExpressViewWidth = width;
            mAdSlot.mExpressViewHeight = height;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            mAdSlot.mRewardAmount = rewardAmount;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            mAdSlot.mRewardName = rewardName;
            return this;
        }

        public AdSlot build() {
            return mAdSlot;
        }
    }
}
