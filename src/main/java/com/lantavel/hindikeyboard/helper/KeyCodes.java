/*
 * Integer key codes shared by the keyboard, with negative values marking special keys. DEL, DONE
 * and SYMBOLS equal the framework's Keyboard.KEYCODE_DELETE, KEYCODE_DONE and KEYCODE_MODE_CHANGE.
 */
package com.lantavel.hindikeyboard.helper;

/**
 * Contains all the key codes used for keyboard.
 * These key codes used on specific keys
 *
 */
public class KeyCodes {

    public static final int SPACECODE = 32;
    public static final int EMOJIS = 48;
    public static final int TOGGLE_ENGLISH = 47;

    /**
     * Same value as SPACECODE, 32.
     */
    public static final int SPACE = ' ';
    public static final int More = -10;
    public static final int SYMBOLS = -2;
    /**
     * Equals Keyboard.KEYCODE_CANCEL, -3.
     */
    public static final int PASHTOBUTTON = -3;
    public static final int SWITCHKEYNEW = -3112;
    public static final int DEL = -5;
    public static final int DONE = -4;
    public static final int SYMBOLSSHIFT = -97;
    public static final int URDYSHIFT = -98;
    public static final int QWERTY = -99;
    public static final int Reverse = -212;
    public static final int More_return = -919;




}
