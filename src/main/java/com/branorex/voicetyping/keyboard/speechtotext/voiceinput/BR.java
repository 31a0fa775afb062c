/*
 * Holds one public integer constant, _all, set to zero.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput;

public class BR {
  public static final int _all = 0;
}
