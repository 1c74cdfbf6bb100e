/*
 * Stand-in for the ad network, which is not rebuilt here: an ad request's slot, keeping what the
 * builder was given.
 */
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    String codeId;
    boolean supportDeepLink;
    int width;
    int height;
    String rewardName;
    int rewardAmount;
    String userID;
    String mediaExtra;
    int orientation;

    public static class Builder {
        private final AdSlot mSlot = new AdSlot();

        public Builder setCodeId(String codeId) {
            mSlot.codeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            mSlot.supportDeepLink = supportDeepLink;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            mSlot.width = width;
            mSlot.height = height;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            mSlot.rewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            mSlot.rewardAmount = rewardAmount;
            return this;
        }

        public Builder setUserID(String userID) {
            mSlot.userID = userID;
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            mSlot.mediaExtra = mediaExtra;
            return this;
        }

        public Builder setOrientation(int orientation) {
            mSlot.orientation = orientation;
            return this;
        }

        public AdSlot build() {
            return mSlot;
        }
    }
}
