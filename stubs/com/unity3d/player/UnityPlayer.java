/*
 * Stand-in for Unity's UnityPlayer, the host engine's class that no registry serves. It holds only
 * the member this library reads; Unity (or the tests and the README's example) sets it before calling.
 * It is compiled for the build and left out of the jar.
 */
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    public static Activity currentActivity;
}
