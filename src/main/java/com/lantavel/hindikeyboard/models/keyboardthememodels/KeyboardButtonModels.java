package com.lantavel.hindikeyboard.models.keyboardthememodels;

/**
 * The drawable resource ids of one keyboard theme's special keys (caps lock off and on, clear,
 * English toggle off and on, enter); MyKeyboardService puts them on the keys of the current layout.
 */
public class KeyboardButtonModels {

    private final int capsLockOff;
    private final int capsLockOn;
    private final int clear;
    private final int toggleOff;
    private final int toggleOn;
    private final int enter;

    /**
     * Arguments follow the order in the class comment. All are ints, so swapping two still
     * compiles but puts the wrong drawable on a key.
     */
    public KeyboardButtonModels(int capsLockOff, int capsLockOn, int clear, int toggleOff, int toggleOn, int enter) {
        this.capsLockOff = capsLockOff;
        this.capsLockOn = capsLockOn;
        this.clear = clear;
        this.toggleOff = toggleOff;
        this.toggleOn = toggleOn;
        this.enter = enter;
    }

    public int getCapsLockOff() {
        return capsLockOff;
    }

    public int getCapsLockOn() {
        return capsLockOn;
    }

    public int getClear() {
        return clear;
    }

    public int getToggleOff() {
        return toggleOff;
    }

    public int getToggleOn() {
        return toggleOn;
    }

    public int getEnter() {
        return enter;
    }
}
