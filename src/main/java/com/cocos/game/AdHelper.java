/*
 * Wraps the ad SDK for the game script: one call starts the SDK, and three nested classes each
 * hold a static ad loader plus the state for one ad format. Each format needs its create method
 * called first so that its loader exists, and later calls reuse that loader. Results come back
 * through asynchronous SDK callbacks, which report events to the script through Utils.sendToScript
 * or Utils.sendByOnError under keys such as "bannerShow" or "rewardVideoClose". The banner and
 * interstitial keep the loaded ad in a static field that both the calls and the callbacks read;
 * the rewarded video is shown as soon as it is cached.
 */
package com.cocos.game;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.List;

public class AdHelper {
    /**
     * 初始化
     */
    public static void init() {
        // Reads Main.content and Main.adAppId, so Main.init must have stored the activity first.
        // With asyncInit(true) the call returns before the SDK is ready, and both callbacks only
        // log, so no caller waits on the outcome.
        TTAdSdk.init(Main.content, new TTAdConfig.Builder()
                .appId(Main.adAppId)
                .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .debug(Main.debugLog)
                .asyncInit(true)
                .directDownloadNetworkType(4, 3) //允许直接下载的网络状态集合
                .supportMultiProcess(false) //是否支持多进程
                .needClearTaskReset()
                .build(), new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                Log.i("穿山甲", "初始化完成");
            }

            @Override
            public void fail(int code, String msg) {
                Log.i("穿山甲", "初始化失败 code:" + code + ", msg:" + msg);
            }
        });
    }

    /**
     * Banner广告
     */
    public static class Banner {
        /**
         * Set by create; show calls loadBannerExpressAd on it, so create must run before the first
         * show.
         */
        protected static TTAdNative mTTAdNative; //广告接口
        private static TTNativeExpressAd ad; //广告数据
        /**
         * Starts at -1, which matches none of View's visibility constants, so the "already
         * showing" check in show cannot pass before a banner has been added; onRenderSuccess then
         * records the real visibility of the added view.
         */
        private static int viewVisibility = -1; //广告视图的显示状态
        /**
         * Set when a request starts and cleared by onError, onRenderFail or onRenderSuccess, so
         * overlapping show calls are dropped while one request is in flight.
         */
        private static Boolean isLoading = false; //是否正在加载中
        /**
         * Cleared at the start of show and set by hide; onRenderSuccess reads it to drop a banner
         * that was hidden while it was still loading.
         */
        private static Boolean isHidden = false; //加载期间是否被隐藏


        /**
         * 创建
         * @param args 参数暂无用
         */
        public static void create(String args) {
            // 创建TTAdNative对象，createAdNative(Context context) banner广告context需要传入Activity对象
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(Main.content);
        }

        /**
         * 隐藏
         * @param args 参数暂无用
         */
        public static void hide(String args) {
            // Checked first off the UI thread, then again inside run, because ad may change before
            // the runnable executes. Before the ad has loaded, isHidden keeps it out.
            isHidden = true;
            if (ad == null) return;
            Main.content.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(ad == null)return;
                    // The view is hidden and then removed from the content root, which is where
                    // show attached it with addContentView.
                    ad.getExpressAdView().setVisibility(View.GONE);
                    ((ViewGroup) Main.content.findViewById(android.R.id.content)).removeView(ad.getExpressAdView());
                    // Destroying the SDK ad and clearing the field lets the next show start a
                    // fresh request, because its "already showing" check needs a non-null ad.
                    ad.destroy();
                    ad = null; //广告不再放入进来
                    Utils.sendToScript("bannerHide", "");
                }
            });
        }

        /**
         * 显示
         */
        @SuppressLint("WrongConstant")
        public static void show(String codeID) {
            if (isLoading) {
                Log.i("穿山甲", "banner正在加载");
                return;
            }
            // A banner counts as showing when an ad exists and its view still has the visibility
            // recorded when it was added; for example, recorded 0 (View.VISIBLE) and still 0 means
            // show returns without loading.
            if (ad != null && ad.getExpressAdView().getVisibility() == viewVisibility) {
                Log.i("穿山甲", "banner正在显示");
                return;
            }
            // Loading is marked before the asynchronous request, and any earlier hide is cleared
            // so that only a hide arriving during this load cancels it.
            isLoading = true;
            isHidden = false;
            // Requests one template banner of 375×75 dp for portrait.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(codeID) //广告位id
                    .setAdCount(1) //请求广告数量为1到3条
                    .setExpressViewAcceptedSize(375, 75) //期望模板广告view的size,单位dp
                    .setSupportDeepLink(true) //支持深度链接
                    .setOrientation(Configuration.ORIENTATION_PORTRAIT) //期望横幅的方向
                    .setAdLoadType(TTAdLoadType.LOAD) //推荐使用，用于标注此次的广告请求用途为预加载（当做缓存）还是实时加载，方便后续为开发者优化相关策略
                    .build();

            // Both callbacks run later; until one of them clears isLoading, further show calls
            // return early.
            mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String msg) {
                    // Clearing the ad and isLoading lets a later show retry the request.
                    ad = null;
                    Utils.sendByOnError("bannerError", code, msg);
                    isLoading = false;
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    // Only the first returned ad is used, matching the request count of 1.
                    ad = ads.get(0);
                    ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            // Same cleanup as a load error, so the next show can request again.
                            ad = null;
                            isLoading = false;
                            Utils.sendByOnError("bannerError", code, msg);
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            // isLoading is cleared before the hidden check, so the next show can
                            // proceed whether this banner is kept or dropped.
                            isLoading = false;
                            // ad is null here if hide ran after the load; isHidden is true if hide
                            // ran while loading.
                            if (ad == null || isHidden) {
                                // 加载期间已被隐藏
                                if (ad != null) ad.destroy();
                                ad = null;
                                Log.i("穿山甲", "banner已隐藏 不进行显示");
                                return;
                            }
                            // The view must be attached on the UI thread; ad is checked again
                            // because hide may run between posting and executing.
                            Main.content.runOnUiThread(new Runnable() {
                                @Override
                                @SuppressLint("WrongConstant")
                                public void run() {
                                    if (ad == null) return;
                                    viewVisibility = view.getVisibility();//记录显示状态
                                    // Puts the banner's top edge at 90% of the screen height; for
                                    // example, a height of 2400 gives y = 2160.
                                    view.setY((float) (Main.screenSize.y * 0.9));
                                    Main.content.addContentView(view, new WindowManager.LayoutParams());
                                    Utils.sendToScript("bannerShow", "");
                                }
                            });
                        }
                    });
                    ad.setDislikeCallback(Main.content, new TTAdDislike.DislikeInteractionCallback() {
                        @Override
                        public void onShow() {
                        }

                        @Override
                        public void onSelected(int position, String value, boolean enforce) {
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                    // render only starts drawing; the banner is attached in onRenderSuccess, so
                    // "bannerLoaded" is sent before the banner is visible.
                    ad.render();//默认开始加载不需要手动show
                    Utils.sendToScript("bannerLoaded", "");
                }
            });
        }
    }

    /**
     * 插屏广告
     */
    public static class Interstitial {
        /**
         * Loader set by create and the last loaded ad; show dereferences ad, so a load must have
         * succeeded before show is called.
         */
        protected static TTAdNative mTTAdNative;
        private static TTNativeExpressAd ad;

        /**
         * 创建
         * @param args 参数暂无用
         */
        public static void create(String args) {
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(Main.content);
        }

        /**
         * 加载广告到内存
         * @param codeID 广告位id
         */
        public static void load(String codeID) {
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(codeID)
                    .setAdCount(1)
                    .setSupportDeepLink(true)
                    .setOrientation(Configuration.ORIENTATION_PORTRAIT)
                    .setAdLoadType(TTAdLoadType.LOAD)
                    .build();
            // Loading only caches the ad; nothing is displayed until show renders it.
            mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String msg) {
                    Utils.sendByOnError("interstitialError", code, msg);
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    // Replaces and releases any earlier loaded ad; only the newest is kept.
                    if (ad != null) ad.destroy();
                    ad = ads.get(0);
                    Utils.sendToScript("interstitialLoaded", "");
                }
            });
        }

        /**
         * 显示
         * @param args 参数暂无用
         */
        public static void show(String args) {
            // Attaches the listener and then renders; the ad is displayed over the activity only
            // once rendering succeeds.
            ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                @Override
                public void onAdDismiss() {
                    // Sent when the player dismisses the interstitial.
                    Utils.sendToScript("interstitialClose", "");
                }

                @Override
                public void onAdShow(View view, int type) {
                    Utils.sendToScript("interstitialShow", "");
                }

                @Override
                public void onAdClicked(View view, int type) {
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    Utils.sendByOnError("interstitialError", code, msg);
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    ad.showInteractionExpressAd(Main.content);
                }
            });
            ad.render();
        }
    }

    /**
     * 激励视频广告
     */
    public static class RewardVideo {
        protected static TTAdNative mTTAdNative;
        /**
         * Whether the current video played to the end; it is reset when a video is cached, set by
         * onVideoComplete, cleared by onSkippedVideo and reported on close.
         */
        private static Boolean lookFinish = false;

        /**
         * 创建
         * @param args 参数暂无用
         */
        public static void create(String args) {
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(Main.content);
        }

        /**
         * 显示
         * @param codeID 广告位id
         */
        public static void show(String codeID) {
            Log.i("视频广告", "show");
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(codeID)
                    .setAdCount(1)
                    .setSupportDeepLink(true)
                    .setOrientation(Configuration.ORIENTATION_PORTRAIT)
                    .setAdLoadType(TTAdLoadType.LOAD).build();
            // Loading and showing happen in one call: no ad object is kept, and the video is shown
            // from the cached callback.
            mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                @Override
                public void onError(int code, String msg) {
                    Log.i("穿山甲","onError"+code+msg);
                    Utils.sendByOnError("rewardVideoError", code, msg);
                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                    // Sent on load, before caching; playback waits for onRenderSuccess-like
                    // caching in the overload below.
                    Utils.sendToScript("rewardVideoLoaded", "");
                }

                // The no-argument variant does nothing; display is driven by the overload that
                // receives the ad.
                @Override
                public void onRewardVideoCached() {

                }

                @Override
                public void onRewardVideoCached(TTRewardVideoAd ad) {
                    // Reset so that a completion from an earlier video does not carry over into
                    // this one.
                    lookFinish = false;
                    ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            Log.i("穿山甲","onAdShow");
                            Utils.sendToScript("rewardVideoShowed", "");
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            Log.i("穿山甲","onAdVideoBarClick");
                        }

                        @Override
                        public void onAdClose() {
                            Log.i("穿山甲","onAdClose");
                            // Passes "true" only when onVideoComplete ran and no skip came after
                            // it; for example, a skipped video closes with "false".
                            Utils.sendToScript("rewardVideoClose", lookFinish ? "true" : "false");
                        }

                        @Override
                        public void onVideoComplete() {
                            Log.i("穿山甲","onVideoComplete");
                            lookFinish = true;
                        }

                        @Override
                        public void onVideoError() {
                            Utils.sendToScript("rewardVideoError", "");
                        }

                        @Override
                        public void onRewardVerify(boolean verify, int amount, String name, int code, String msg) {
                        }

                        @Override
                        public void onSkippedVideo() {
                            Log.i("穿山甲","onSkippedVideo");
                            lookFinish = false;
                        }
                    });
                    // Shown at once on the main activity, as soon as it is cached.
                    ad.showRewardVideoAd(Main.content, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                }
            });
        }
    }
}
