package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils;

/**
 * App-wide flags shared by the screens and the keyboard.
 */
public class Constants {

    /**
     * True while a translate screen is in front; the keyboard then shows no banner.
     */
    public static boolean isTranslateActivte = false;
}
