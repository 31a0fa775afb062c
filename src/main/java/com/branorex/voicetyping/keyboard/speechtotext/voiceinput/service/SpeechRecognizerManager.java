/*
 * Wraps a platform SpeechRecognizer for one language chosen at construction. The constructor
 * builds a single free-form recognition Intent and registers an inner listener; startListening and
 * stopListening reuse that intent, and destroy cancels and releases the recogniser. Of the
 * recognition callbacks only onResults does any work, forwarding the phrase list to the
 * OnResultListener given at construction. Errors, partial results and the other events are
 * ignored, so a failed session produces no callback.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;

/**
 * Wraps the device's SpeechRecognizer: startListening asks for speech in the given language and
 * the recognised phrases (best first) go to the OnResultListener.
 */
public class SpeechRecognizerManager {

    public interface OnResultListener {
        void OnResult(ArrayList<String> commands);
    }

    private final SpeechRecognizer mSpeechRecognizer;
    private final Intent mSpeechRecognizerIntent;
    private final OnResultListener mOnResultListener;

    /**
     * language is a locale tag such as "hi-IN" or "en".
     */
    public SpeechRecognizerManager(Context context, String language, OnResultListener listener) {
        mOnResultListener = listener;
        mSpeechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language);
        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, context.getPackageName());
        // The recogniser is created once here and shared by every start, stop and destroy call;
        // nothing in this class creates it again after destroy.
        mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(context);
        mSpeechRecognizer.setRecognitionListener(new SpeechRecognitionListener());
    }

    public void startListening() {
        mSpeechRecognizer.startListening(mSpeechRecognizerIntent);
    }

    public void stopListening() {
        mSpeechRecognizer.stopListening();
    }

    /**
     * cancel drops any session still in progress before destroy releases the recogniser.
     */
    public void destroy() {
        mSpeechRecognizer.cancel();
        mSpeechRecognizer.destroy();
    }

    private class SpeechRecognitionListener implements RecognitionListener {

        @Override
        public void onReadyForSpeech(Bundle params) {
        }

        @Override
        public void onBeginningOfSpeech() {
        }

        @Override
        public void onRmsChanged(float rmsdB) {
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
        }

        @Override
        public void onEndOfSpeech() {
        }

        /**
         * Errors are dropped, so when recognition fails the listener hears nothing at all.
         */
        @Override
        public void onError(int error) {
        }

        /**
         * Only a non-empty list is passed on: the listener reads the first phrase.
         */
        @Override
        public void onResults(Bundle results) {
            // getStringArrayList returns null when the bundle lacks the key, and the null check
            // below covers that case.
            ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            if (matches != null && !matches.isEmpty() && mOnResultListener != null) {
                mOnResultListener.OnResult(matches);
            }
        }

        @Override
        public void onPartialResults(Bundle partialResults) {
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
        }
    }
}
