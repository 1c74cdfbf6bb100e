/*
 * Stand-in for the Unity engine's player activity, which is not rebuilt here. Its content is one
 * plain placeholder view, a solid green, standing for the game's surface.
 */
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class UnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View game = new View(this);
        game.setBackgroundColor(0xFF2E7D32);
        setContentView(game);
    }
}
