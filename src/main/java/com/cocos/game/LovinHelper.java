/*
 * Serves the overseas AppLovin MAX ads (banner, interstitial and rewarded video) and reports their
 * progress to the game's script through Utils.sendToScript and Utils.sendByOnError. Each ad kind
 * keeps its own static state, so one banner, one interstitial and one rewarded request are tracked
 * at a time. Banner view changes are posted to the UI thread of Main.content. The shared banner
 * field is checked again inside each posted task, because a hide or a failed load may have changed
 * it since the task was posted.
 */
package com.cocos.game;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

/**
 * 海外平台 AppLovin MAX 广告, 与 AdHelper 发送相同的消息到js. MAX 的广告对象需要广告位id,
 * 所以在 load/show 时创建, create 不做事.
 */
public class LovinHelper {
    /**
     * 初始化
     */
    public static void init() {
        // Completion is only logged; none of the calls below waits for it.
        AppLovinSdk.getInstance(Main.content).initializeSdk(new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
                Log.i("AppLovin", "初始化完成");
            }
        });
    }

    /**
     * Banner广告
     */
    public static class Banner {
        /**
         * Non-null from show until hide or a failed load. show refuses while it is set, so at most
         * one banner is loading or on screen.
         */
        private static MaxAdView adView; //加载中或显示中的广告视图

        public static void create(String args) {
        }

        /**
         * 隐藏
         * @param args 参数暂无用
         */
        public static void hide(String args) {
            // This check on the caller's thread avoids posting when there is no banner.
            if (adView == null) return;
            Main.content.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked again on the UI thread, because an earlier posted hide or a failed
                    // load may already have cleared the field.
                    if (adView == null) return;
                    adView.setVisibility(View.GONE);
                    ((ViewGroup) Main.content.findViewById(android.R.id.content)).removeView(adView);
                    adView.destroy();
                    adView = null; //加载中被隐藏则不再显示
                    // bannerHide goes out only when a banner was really taken down, so a second
                    // hide in a row sends nothing.
                    Utils.sendToScript("bannerHide", "");
                }
            });
        }

        /**
         * 显示
         */
        public static void show(String codeID) {
            // A second show while one is loading or showing sends nothing to the script; AdsTest
            // relies on this.
            if (adView != null) {
                Log.i("AppLovin", "banner正在加载或显示");
                return;
            }
            adView = new MaxAdView(codeID, Main.content);
            // The local copy lets the callbacks tell whether this view is still the current
            // banner. After a hide, adView is null; after a newer show, it is another view; in
            // both cases adView no longer equals view.
            MaxAdView view = adView;
            view.setListener(new MaxAdViewAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    // Sent even when the banner was hidden during loading; only the bannerShow
                    // step below is skipped then.
                    Utils.sendToScript("bannerLoaded", "");
                    Main.content.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 加载期间已被隐藏
                            if (adView != view) return;
                            // Moves the banner down to nine tenths of the screen height, e.g. y =
                            // 1728 on a screen 1920 pixels tall.
                            view.setY((float) (Main.screenSize.y * 0.9));
                            // The default WindowManager.LayoutParams is MATCH_PARENT in both
                            // directions, so only the y offset places the banner. The view is
                            // added after the launch image, so it becomes a later child of
                            // content.
                            Main.content.addContentView(view, new WindowManager.LayoutParams());
                            Utils.sendToScript("bannerShow", "");
                        }
                    });
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    // The field is cleared only if it still holds this view, so a failure of a
                    // hidden or replaced banner cannot clear a newer one. Once it is cleared, a
                    // new show may load again. The error reaches the script as {"code":…,"msg":…}.
                    if (adView == view) adView = null;
                    Utils.sendByOnError("bannerError", error.getCode(), error.getMessage());
                }

                // The remaining banner events send nothing to the script.
                @Override
                public void onAdDisplayed(MaxAd ad) {
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                }

                @Override
                public void onAdExpanded(MaxAd ad) {
                }

                @Override
                public void onAdCollapsed(MaxAd ad) {
                }
            });
            view.loadAd();
        }
    }

    /**
     * 插屏广告
     */
    public static class Interstitial {
        /**
         * The interstitial made by the latest load; show requires load to have run first, since it
         * uses this field.
         */
        private static MaxInterstitialAd ad;

        public static void create(String args) {
        }

        /**
         * 加载广告到内存
         * @param codeID 广告位id
         */
        public static void load(String codeID) {
            // Each load destroys the previous ad and replaces it, so only the newest one is kept.
            if (ad != null) ad.destroy();
            ad = new MaxInterstitialAd(codeID, Main.content);
            ad.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd maxAd) {
                    Utils.sendToScript("interstitialLoaded", "");
                }

                @Override
                public void onAdDisplayed(MaxAd maxAd) {
                    Utils.sendToScript("interstitialShow", "");
                }

                @Override
                public void onAdHidden(MaxAd maxAd) {
                    Utils.sendToScript("interstitialClose", "");
                }

                @Override
                public void onAdClicked(MaxAd maxAd) {
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    // A failed load and a failed display both send interstitialError, so the
                    // script cannot tell them apart by key.
                    Utils.sendByOnError("interstitialError", error.getCode(), error.getMessage());
                }

                @Override
                public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
                    Utils.sendByOnError("interstitialError", error.getCode(), error.getMessage());
                }
            });
            ad.loadAd();
        }

        /**
         * 显示
         * @param args 参数暂无用
         */
        public static void show(String args) {
            // Shows whatever the latest load produced. Its result reaches the script through the
            // listener set in load: interstitialShow and interstitialClose, or interstitialError.
            ad.showAd();
        }
    }

    /**
     * 激励视频广告
     */
    public static class RewardVideo {
        /**
         * 是否获得奖励, 每次show重置, 关闭时读取
         */
        private static Boolean lookFinish = false;

        public static void create(String args) {
        }

        /**
         * 加载并在加载完成后显示
         * @param codeID 广告位id
         */
        public static void show(String codeID) {
            Log.i("视频广告", "show");
            // Reset before each load, so a reward from an earlier video is not counted for this
            // one.
            lookFinish = false;
            // No ad is kept between calls: each show loads again and displays as soon as the load
            // completes.
            MaxRewardedAd ad = MaxRewardedAd.getInstance(codeID, Main.content);
            ad.setListener(new MaxRewardedAdListener() {
                @Override
                public void onAdLoaded(MaxAd maxAd) {
                    Utils.sendToScript("rewardVideoLoaded", "");
                    // Shown at once, so the script receives rewardVideoLoaded and then
                    // rewardVideoShowed without making another call.
                    ad.showAd();
                }

                @Override
                public void onAdDisplayed(MaxAd maxAd) {
                    Utils.sendToScript("rewardVideoShowed", "");
                }

                @Override
                public void onUserRewarded(MaxAd maxAd, MaxReward reward) {
                    // Set only when the SDK grants the reward, so a video closed early leaves it
                    // false.
                    lookFinish = true;
                }

                @Override
                public void onAdHidden(MaxAd maxAd) {
                    // The reward outcome is sent as the string "true" or "false", whatever value
                    // lookFinish holds when the ad is hidden.
                    Utils.sendToScript("rewardVideoClose", lookFinish ? "true" : "false");
                }

                @Override
                public void onAdClicked(MaxAd maxAd) {
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    // Both a failed load and a failed display send rewardVideoError with the SDK's
                    // code and message.
                    Utils.sendByOnError("rewardVideoError", error.getCode(), error.getMessage());
                }

                @Override
                public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
                    Utils.sendByOnError("rewardVideoError", error.getCode(), error.getMessage());
                }
            });
            ad.loadAd();
        }
    }
}
