package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.ime;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.newtranslation.OnlineTranslation;

/**
 * One translation request of the keyboard: runTranslation asks OnlineTranslation on a background
 * thread and hands the result ("0" on failure) and the target language to the TranslationComplete
 * on the main thread. The listener may be set after runTranslation (HindiIME.hinditoEng does so).
 */
public class Translation {

    public interface TranslationComplete {
        void translationCompleted(String result, String language);
    }

    /**
     * The handler is bound to the main looper whatever thread builds this object, so the listener
     * is always called on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TranslationComplete translationComplete;

    /**
     * The context is not kept.
     */
    public Translation(Context context) {
    }

    public void setTranslationComplete(TranslationComplete translationComplete) {
        this.translationComplete = translationComplete;
    }

    /** The target language comes before the source, as HindiIME passes them. */
    public void runTranslation(final String text, final String targetLanguage, final String sourceLanguage) {
        // Each call starts its own thread. Overlapping requests reach the listener in the order
        // they finish, not the order they were made.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The source and target are swapped back here into the order execute takes.
                final String result = OnlineTranslation.execute("keyboard", text, sourceLanguage, targetLanguage);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The listener is read when the result arrives, not when the request
                        // starts. With no listener by then, the result is dropped.
                        if (translationComplete != null) {
                            translationComplete.translationCompleted(result, targetLanguage);
                        }
                    }
                });
            }
        }).start();
    }
}
