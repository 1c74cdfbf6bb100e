/*
 * Stand-in for the Unity engine's UnityPlayer, which is not rebuilt here. UnitySendMessage writes
 * one log line (tag "Unity") with its three values, so a run or a test can read what reached the
 * game.
 */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String arg) {
        Log.i("Unity", "UnitySendMessage(" + gameObject + ", " + method + ", " + arg + ")");
    }
}
