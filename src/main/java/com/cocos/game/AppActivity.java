/*
 * Main activity of the game: it lets the Cocos activity set up first, then hands itself to
 * Main.init.
 */
package com.cocos.game;

import android.os.Bundle;

import com.cocos.lib.CocosActivity;

/**
 * 游戏主窗体
 */
public class AppActivity extends CocosActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Main.init(this);
    }
}
