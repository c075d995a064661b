/*
 * Checks what starting AppActivity on TapTap does and how Main answers the script. Main.screenSize
 * must equal the display's real size, and a full-screen launch image must sit at content's child
 * 0. The ad and Umeng helpers must start, and hideLauncher must remove the image and stay harmless
 * when called again.
 */
package com.cocos.game;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.cdwwlkj.wkdzz.R;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;

public class MainTest extends ScriptTest {
    @Test
    public void startShowsTheLaunchImageAndStartsTheHelpers() {
        Point real = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(real);
        // Compared with getRealSize, so the size includes system bars.
        assertEquals(real, Main.screenSize);

        ImageView launcher = (ImageView) content.getChildAt(0);
        assertEquals(MATCH_PARENT, launcher.getLayoutParams().width);
        assertEquals(MATCH_PARENT, launcher.getLayoutParams().height);
        // The image's background is the launcher background colour resource, and the launcher_bg
        // drawable is its picture.
        assertEquals(activity.getColor(R.color.launcher_backgroud_color), ((ColorDrawable) launcher.getBackground()).getColor());
        assertEquals(R.drawable.launcher_bg, shadowOf(launcher.getDrawable()).getCreatedFromResId());

        assertTrue(logged("穿山甲", "初始化完成"));
        // Umeng's pre-init must have received the platform as its channel. ScriptTest clears
        // sChannel first, so an earlier test's value cannot make this pass.
        assertEquals("TapTap", UMConfigure.sChannel);
    }

    @Test
    public void scriptAsksLanguageAndPlatform() throws Exception {
        assertEquals("chinese", send("language", ""));
        assertEquals("TapTap", send("platform", ""));
        // An unknown key answers with an empty string.
        assertEquals("", send("noSuchKey", "x"));
    }

    @Test
    public void hideLauncherFadesTheImageOutOnce() throws Exception {
        send("hideLauncher", "");
        // After one second of idling the fade has finished and the image is gone.
        assertEquals(0, content.getChildCount());
        send("hideLauncher", "");
        // The second call finds no image and must leave content as it is.
        assertEquals(0, content.getChildCount());
    }
}
