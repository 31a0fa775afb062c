package com.branorex.voicetyping.keyboard.speechtotext.voiceinput;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.branorex.voicetyping.keyboard.speechtotext.voiceinput";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.8.6";
  public static final int VERSION_CODE = 26;
}
