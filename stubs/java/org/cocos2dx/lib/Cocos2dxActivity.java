package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the Cocos2d-x engine's activity: no GL surface, it only loads the game's native
 * library (the stand-in built from stubs/native/game.c) and hands itself to {@link Cocos2dxHelper}.
 */
public class Cocos2dxActivity extends Activity {
    public static final String GAME_LIBRARY = "cocos2dcpp";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.loadLibrary(GAME_LIBRARY);
        Cocos2dxHelper.init(this);
    }
}
