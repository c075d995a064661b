/*
 * A line with no tab sends an empty arg; a throw from Main.onScript is printed and the run goes
 * on.
 */
package com.cocos.lib;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.cocos.game.AppActivity;
import com.cocos.game.Main;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Stand-in for the script engine, and the program's start: it opens AppActivity, then sends each
 * line of the file named by -Dscript (a key, a tab, the arg) to Main.onScript, as the engine's
 * bridge does. After each, the main looper runs for a second and the content's views are printed.
 */
@RunWith(RobolectricTestRunner.class)
public class Engine {
    @Test
    public void run() throws Exception {
        ViewGroup content = Robolectric.buildActivity(AppActivity.class).setup().get().findViewById(android.R.id.content);
        printViews("start", content);
        for (String line : Files.readAllLines(Paths.get(System.getProperty("script")))) {
            String[] message = line.split("\t", 2);
            try {
                System.out.println(message[0] + " replied \"" + Main.onScript(message[0], message.length > 1 ? message[1] : "") + "\"");
            } catch (Exception e) {
                System.out.println(message[0] + " threw " + e);
            }
            printViews(message[0], content);
        }
    }

    private static void printViews(String key, ViewGroup content) {
        // Idling runs posted callbacks, such as ad answers, before the views are read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        StringBuilder views = new StringBuilder("views after " + key + ":");
        for (int i = 0; i < content.getChildCount(); i++) {
            View view = content.getChildAt(i);
            String visibility = view.getVisibility() == View.VISIBLE ? "visible" : view.getVisibility() == View.GONE ? "gone" : "invisible";
            views.append(" [").append(view.getClass().getSimpleName()).append(' ').append(visibility).append(" y=").append(view.getY()).append(']');
        }
        System.out.println(views);
    }
}
