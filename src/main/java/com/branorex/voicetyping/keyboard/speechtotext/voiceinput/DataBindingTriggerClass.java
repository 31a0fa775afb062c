/*
 * Declares an empty public class with no fields or methods.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput;

public class DataBindingTriggerClass {
}
