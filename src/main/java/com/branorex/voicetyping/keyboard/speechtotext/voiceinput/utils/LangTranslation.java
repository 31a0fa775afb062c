package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.newtranslation.OnlineTranslation;

/**
 * Translates a piece of text through OnlineTranslation on a background thread and hands the
 * result to an ITranslatedtext on the main thread.
 */
public class LangTranslation {

    public interface ITranslatedtext {
        void text(String translatedText);
    }

    /**
     * from and to may be locale tags ("hi-IN", "en-US"); the endpoint takes language codes, so
     * the region part is dropped except for Chinese ("zh-CN", "zh-TW"). On a failed request the
     * user sees a toast and the callback is not called.
     */
    public void translateWord(Context context, String text, String from, String to, ITranslatedtext callback) {
        // The application context lets the thread and the toast outlive the calling screen.
        final Context appContext = context.getApplicationContext();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Codes are worked out before the thread starts: "hi-IN" gives "hi", "en" stays "en",
        // "zh-TW" stays "zh-TW", and null or "" gives "auto".
        final String source = languageCode(from);
        final String target = languageCode(to);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String result = OnlineTranslation.execute("word", text, source, target);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Null, empty and "0" all count as failure. A translation that is
                        // literally "0" therefore also shows the toast.
                        if (result == null || result.isEmpty() || result.equals("0")) {
                            Toast.makeText(appContext, "Translation failed", Toast.LENGTH_SHORT).show();
                        } else {
                            // callback must be non-null; it runs on the main thread.
                            callback.text(result);
                        }
                    }
                });
            }
        }).start();
    }

    private static String languageCode(String tag) {
        if (tag == null || tag.isEmpty()) {
            return "auto";
        }
        int dash = tag.indexOf('-');
        // Every tag starting with "zh" is kept whole, for example "zh-Hans" as well.
        if (dash < 0 || tag.startsWith("zh")) {
            return tag;
        }
        return tag.substring(0, dash);
    }
}
