/*
 * Stand-in for the ad SDK, which no reachable registry serves and which is not rebuilt here:
 * only what BDAdManager calls, so that its code runs.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();

        void onRefuse();
    }
}
