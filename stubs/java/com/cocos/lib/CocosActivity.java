package com.cocos.lib;

import android.app.Activity;

/**
 * Stand-in for the script engine's activity, which no registry serves: a plain Activity.
 */
public class CocosActivity extends Activity {
}
