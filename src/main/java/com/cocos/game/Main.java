/*
 * Holds the app-wide static settings and the activity, and routes string commands from the game
 * script to the ad and analytics helpers. init must run first at startup: it stores the activity,
 * reads the screen size, shows a splash image and starts the SDKs for the chosen platform.
 * onScript then sends each key to either the AdHelper classes or the LovinHelper and
 * FireBaseHelper ones, depending on whether platform equals "Overseas", and returns a value only
 * for the language and platform queries. The splash view lives in a static field that showLauncher
 * and hideLauncher share.
 */
package com.cocos.game;

import android.graphics.Point;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.cdwwlkj.wkdzz.R;

import java.util.Locale;

import org.json.JSONException;

public class Main {
    /**
     * Null until init; AdHelper uses it for SDK calls, view lookups and posting work to the UI
     * thread.
     */
    public static AppActivity content; //应用窗体
    public static String platform = "TapTap"; //当前平台
    public static String language = "chinese"; //当前语言
    public static String adAppId="YOUR_PANGLE_APP_ID";//广告平台id
    public static String umKey="YOUR_UMENG_APP_KEY";//友盟key
    public static Boolean debugLog = false; //调试日志输出
    /**
     * The 1800×2400 default is overwritten in init by the real display size; AdHelper uses its y
     * value to place the banner.
     */
    public static Point screenSize = new Point(1800, 2400);//屏幕尺寸 面板窗体大小

    /**
     * Non-null only while the splash image is attached, which stops a second showLauncher from
     * adding another one and lets removal run only once.
     */
    private static ImageView launcherView = null;//启动器 图片视图

    /**
     * 游戏启动时调用
     * @param content 主窗体
     */
    public static void init(AppActivity content){
        // Must be stored before showLauncher, which posts its work through content.
        Main.content=content;
        // 获取屏幕大小
        content.getWindowManager().getDefaultDisplay().getRealSize(screenSize);
        Log.i("屏幕大小",screenSize.toString());
        //显示启动图
        showLauncher();
        Log.i("系统语言", Locale.getDefault().toString()+",当前:"+language);
        //各平台初始化
        if (platform != "Overseas") {
            UmHelper.preInit();
            AdHelper.init();
        } else {
            LovinHelper.init();
            FireBaseHelper.preInit();
        }
    }

    /**
     * js到java的回调
     *
     * @param key 关键字
     * @param arg 参数
     */
    public static String onScript(String key, String arg) throws JSONException {
        Log.i("接收到js消息", key + ", arg:" + arg);
        // Keys are matched exactly, so the banner show key is "BannerShow" with a capital B; an
        // unknown key falls through to return "".
        switch (key) {
            // Returns the language string straight to the script; it is "chinese" unless changed
            // elsewhere.
            case "language"://获取语言 中文=chinese,英文=english
                Log.i("获取当前语言", language);
                return language;
            case "platform":
                Log.i("获取当前平台", platform);
                return platform;
            case "umInit":
                if (platform != "Overseas") {
                    UmHelper.init(arg);
                }else{
                    FireBaseHelper.init(arg);
                }
                break;
            case "umReport":
                if (platform != "Overseas") {
                    UmHelper.report(arg);
                }else{
                    FireBaseHelper.report(arg);
                }
                break;
            case "rewardedVideoCreate":
                if (platform != "Overseas") {
                    AdHelper.RewardVideo.create(arg);
                } else {
                    LovinHelper.RewardVideo.create(arg);
                }
                break;
            case "rewardedVideoShow":
                if (platform != "Overseas") {
                    AdHelper.RewardVideo.show(arg);
                } else {
                    LovinHelper.RewardVideo.show(arg);
                }
                break;
            case "interstitialCreate":
                if (platform != "Overseas") {
                    AdHelper.Interstitial.create(arg);
                } else {
                    LovinHelper.Interstitial.create(arg);
                }
                break;
            case "interstitialLoad":
                if (platform != "Overseas") {
                    AdHelper.Interstitial.load(arg);
                } else {
                    LovinHelper.Interstitial.load(arg);
                }
                break;
            case "interstitialShow":
                if (platform != "Overseas") {
                    AdHelper.Interstitial.show(arg);
                } else {
                    LovinHelper.Interstitial.show(arg);
                }
                break;
            case "bannerCreate":
                if (platform != "Overseas") {
                    AdHelper.Banner.create(arg);
                } else {
                    LovinHelper.Banner.create(arg);
                }
                break;
            case "bannerHide":
                if (platform != "Overseas") {
                    AdHelper.Banner.hide(arg);
                } else {
                    LovinHelper.Banner.hide(arg);
                }
                AdHelper.Banner.hide(arg);
                break;
            case "BannerShow":
                if (platform != "Overseas") {
                    AdHelper.Banner.show(arg);
                } else {
                    LovinHelper.Banner.show(arg);
                }
                break;
            case "hideLauncher":
                hideLauncher();
                break;
        }
        return "";
    }

    /**
     * 显示启动画面
     */
    public static void showLauncher() {
        Log.i("launcher", "show");
        // Views must be created and added on the UI thread; the null check makes a repeated call
        // add nothing.
        content.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (launcherView == null) {
                    launcherView = new ImageView(content);
                    launcherView.setBackgroundColor(content.getResources().getColor(R.color.launcher_backgroud_color));
                    launcherView.setImageResource(R.drawable.launcher_bg);
                    launcherView.setScaleType(ImageView.ScaleType.FIT_XY);
                    // MATCH_PARENT in both dimensions makes the image cover the whole content
                    // area. FIT_XY stretches it without keeping the aspect ratio.
                    content.addContentView(launcherView, new WindowManager.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }
        });
    }

    /**
     * 隐藏启动画面
     */
    private static void hideLauncher() {
        Log.d("launcher", "hide");
        content.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (launcherView != null) {
                    // Fades from fully opaque to transparent over 300 ms; setFillAfter keeps the
                    // view transparent until it is removed.
                    AlphaAnimation alpha = new AlphaAnimation(1f, 0f);
                    alpha.setDuration(300);
                    alpha.setFillAfter(true);
                    alpha.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Removal is posted as a new UI-thread task after the end callback;
                            // the null check skips it if the view is already gone.
                            Main.content.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (launcherView != null) {
                                        ((ViewGroup) launcherView.getParent()).removeView(launcherView);
                                        launcherView = null;
                                        Log.d("launcher", "remove");
                                    }
                                }
                            });
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    // Starts the fade; removal happens only when it ends, so the splash stays in
                    // the view tree for about 300 ms after hideLauncher.
                    launcherView.startAnimation(alpha);
                }
            }
        });
    }
}
