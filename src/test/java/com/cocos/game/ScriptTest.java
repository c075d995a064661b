/*
 * Base class of the app's Robolectric tests. Before each test it sets Main.platform, builds
 * AppActivity, keeps its content view and drains the main looper. After each test it hides any
 * banner and the launch image, and restores TapTap. send, js, sent and logged let a test talk as
 * the script does and compare the exact onJava calls that reached it.
 */
package com.cocos.game;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.umeng.commonsdk.UMConfigure;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts AppActivity on a platform, then talks to Main as the game's script does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScriptTest {
    protected AppActivity activity;
    protected ViewGroup content;

    /**
     * Subclasses override this to start on another platform; start reads it once, before the
     * activity is built.
     */
    protected String platform() {
        return "TapTap";
    }

    @Before
    public void start() {
        // Set before the activity is built, because start-up reads the platform, e.g. as Umeng's
        // channel.
        Main.platform = platform();
        UMConfigure.sChannel = ""; // Umeng's state outlives a test: start must set it again
        // setup runs the activity through onCreate, so Main.init has run when this returns.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
        // Lets answers that start-up posted to the main looper, such as SDK initialisation, arrive
        // before the test begins.
        idle();
    }

    /** Main's and the helpers' state is static: leave no banner or launch image behind. */
    @After
    public void stop() throws Exception {
        send("bannerHide", "");
        send("hideLauncher", "");
        Main.platform = "TapTap";
    }

    /** Sends one message from script, then lets posted work and animations finish. */
    protected String send(String key, String arg) throws Exception {
        String reply = Main.onScript(key, arg);
        idle();
        return reply;
    }

    protected static void idle() {
        // One second of main-looper time covers the answers SDKs post there and the launch image's
        // fade.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** One call of the script's global function, as the script receives it. */
    protected static String js(String key, String arg) {
        // Builds the same text Utils.sendToScript builds; arg must already be escaped as quote
        // would escape it.
        return "onJava(\"" + key + "\",\"" + arg + "\")";
    }

    /** What reached the script, one call a message. */
    protected static List<String> sent() {
        List<String> scripts = new ArrayList<>();
        // Counts on each evaluated script being logged under the tag evalString, with the script
        // as its message.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("evalString")) scripts.add(item.msg);
        return scripts;
    }

    protected static boolean logged(String tag, String msg) {
        // Needs an exact message match under the given tag.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) if (item.msg.equals(msg)) return true;
        return false;
    }
}
