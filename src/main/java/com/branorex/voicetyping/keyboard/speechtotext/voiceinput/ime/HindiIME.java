/*
 * Runs an Android input method that shows a themed Hindi soft keyboard with English, Urdu, symbol
 * and shifted layouts, a voice input button driven by the platform SpeechRecognizer, a translator
 * panel and an emoji popup. onCreateInputView inflates the layout, loads the layouts and the
 * language list, applies the theme index stored under "pos" and creates the recognizer, and
 * onStartInputView rebuilds that whole view each time input starts. Key presses go to onKey, which
 * either switches layouts or writes characters to the host app's InputConnection, or to the
 * translator's own EditText while that panel is open. Voice results arrive in
 * SpeechRecognitionListener.onResults and are committed, then optionally sent through
 * LangTranslation, whose text callback rewrites the whole field. The translator's OK button builds
 * a query URL that an AsyncTask fetches, committing the parsed result when it arrives.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.ime;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.R;
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.adapter.CustomAdapter;
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.config.RemoteConfigDataKt;
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.newtranslation.OnlineTranslation;
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.service.SpeechRecognizerManager;
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.AppExtsKt;
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.Constants;
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.LangTranslation;
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.PrefKeys;

import github.ankushsachdeva.emojicon.EmojiconGridView;
import github.ankushsachdeva.emojicon.EmojiconsPopup;
import github.ankushsachdeva.emojicon.emoji.Emojicon;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own listener for keyboard actions, SpeechRecognizerManager results, LangTranslation
 * callbacks and toolbar clicks, so every event path ends in a method of this class and shares its
 * fields.
 */
public class HindiIME extends MyKeyboardService
        implements KeyboardView.OnKeyboardActionListener, SpeechRecognizerManager.OnResultListener, LangTranslation.ITranslatedtext, View.OnClickListener {

    /**
     * Points at whichever themed KeyboardView the last theme method looked up in the inflated
     * layout. Because it is static, it is shared by every instance of the class.
     */
    public static KeyboardView keyboardView;
    /**
     * Text typed while the translator panel is open. It is mirrored into et_text after each key
     * and cleared when the panel closes or a translation is sent.
     */
    private final StringBuilder mComposing;
    private final boolean isHindiToEng;
    private final boolean isEngToHindi;
    /**
     * Drives the one-second pause check in onPartialResults. Only the latest posted check is kept,
     * because each new partial clears this handler first.
     */
    Handler checkForUserPauseAndSpeak;
    /**
     * Runs the repeating restart runnable. Several layout switches and onResults remove that
     * runnable from this handler to stop the loop.
     */
    public Handler handler = new Handler();
    /**
     * Length of translationStringbuilder after its last resync with the field, compared with poss
     * to tell whether the cursor sits before the end of the text.
     */
    public int builderLength;
    /**
     * Copy of the editor's full text, refreshed from the extracted text after deletes and after
     * each translation commit, and emptied when the field is found empty.
     */
    public StringBuilder translationStringbuilder;
    /**
     * Snapshot of inputStringbuilder taken at the start of each onKey call. space_new and
     * hinditoEng read this snapshot instead of the live builder.
     */
    public String mInputString;
    public SpeechRecognizer mSpeechRecognizer;
    /**
     * Absolute cursor offset in the field, computed as extracted startOffset plus selectionStart.
     */
    public int poss;
    /**
     * Restart loop for voice input, created in the constructor and removed from handler whenever
     * listening is stopped.
     */
    public Runnable runnable;
    /**
     * Connection cached by onKey and by translation callbacks. It is refreshed before use because
     * the target field can change between events.
     */
    public InputConnection ic;
    /**
     * Accumulates the text that a translated voice result rewrites the field with. It is seeded
     * from the field when the mic starts and rebuilt by commitTextToCurrentInputConnection when
     * the cursor has moved.
     */
    StringBuilder newString;
    /**
     * Buffer for emoji text. commitTyped commits it and then empties it.
     */
    StringBuilder inputStringbuilder;
    /**
     * Set to true at every point where listening is stopped or the restart loop is removed.
     */
    boolean voiceCheck;
    ExtractedText et;
    String inputCode;
    /**
     * Set to true by onResults before a voice result is translated. arrangeTextForCommit uses it
     * to choose between appending to newString and replacing the last typed word.
     */
    boolean isFromVoice;
    String outputCode;
    /**
     * Once true, later pauses seen in onPartialResults no longer stop the recognizer.
     */
    Boolean speechResultsFound;
    CustomAdapter customAdapter;
    RecyclerView recyclerView;
    private Spinner leftSpinner, rightSpinner;
    private ImageView swapBtn, closeBtn, kbTranslator, kbMic, kbThemes, backTheme, ok_btn;
    ImageView kbEmoji;
    private RelativeLayout rl_keyboardMain;
    RelativeLayout parent_layout;
    private LinearLayout itemsLayout, themesLayout;
    private ConstraintLayout translator_items_layout;
    private FrameLayout main_fram;
    /**
     * isSpecking is true from a mic tap that starts listening until a result or a stop tap clears
     * it, and a second tap while it is true stops listening.
     */
    boolean isTyping;
    boolean isSpecking;
    /**
     * True between onReadyForSpeech and onEndOfSpeech or onError. The restart runnable calls
     * startListening only while this is false.
     */
    private boolean IsSttActive;
    /**
     * Elapsed-realtime stamp of the latest mic tap. The five-second stop timer compares against it
     * so that a newer tap defers the stop.
     */
    long mLastClickTimeSpk;
    /**
     * Current spinner indexes, updated by the spinner listeners and exchanged by the swap button.
     */
    private int spinnnerLeftPosition, spinnerRightPosition;
    Drawable themeDrawable;
    private String spinnnerLeftName;
    private String spinnnerRightName;
    /**
     * Whether a custom background image from the stored URI replaces the theme's plain colour on
     * the keyboard view.
     */
    Boolean theme;
    /**
     * Parallel arrays loaded by getDataJson: country[i] is the name shown in both spinners and
     * country_code[i] is the code sent as the translation language.
     */
    private String[] country, country_code;
    SharedPreferences sharedPreferences;
    private Intent mSpeechRecognizerIntent;
    /**
     * Seven drawables handed to CustomAdapter, the same count as the theme indexes 0 to 6 that
     * setTheme handles.
     */
    int[] logos = {
            R.drawable.kb_black,
            R.drawable.kb_white,
            R.drawable.kb_red,
            R.drawable.kb_blue,
            R.drawable.kb_purple,
            R.drawable.kb_red_full,
            R.drawable.kb_green
    };
    /**
     * Words of the field text as split by translateLastWord. arrangeTextForCommit replaces the
     * last entry with the translation and joins them again.
     */
    private String[] splitSentence;
    int currentInputConnectionTextLength;
    private String url;
    String translatetoText;
    private LangTranslation langTranslation;
    private EmojiconsPopup popupWindow;
    private EditText et_text;
    /**
     * Index read from the "selectedPos" preference of "mySharedPrefs", used to pick entries of
     * keyboardIds and keyboardBgIds.
     */
    private int themePosition;
    private Keyboard keyboard_qwerty_hindi, keyboard_symbols, keyboard_symbols_shift, keyboard_hindi_shift;
    private Keyboard keyboard_alphabets, keyboard_eng_shift, keyboard_urdu, keyboard_urdu_shift;
    RelativeLayout parent;
    /**
     * Theme index 0 to 6 read from the "pos" preference, default 6. Every icon and mic-state
     * switch selects its drawables by this value.
     */
    int keyboardbg;
    SharedPreferences sharepref;
    String URI;
    private Uri themebg;
    /**
     * True while the translator panel is open. space_new then adds the space to mComposing instead
     * of the host field.
     */
    public boolean isTranslatebuttonPress;
    /**
     * Set to false by every theme method and read by the spinner listeners when colouring the
     * selected item's text.
     */
    boolean whiteSpinnerTextView = false;

    /**
     * Caps state for the English layouts. It flips on each shift press there and makes onKey
     * upper-case typed letters.
     */
    private boolean caps = false;

    /**
     * Read from the "dictionary" preference. When true, onResults commits only the first
     * recognised word.
     */
    private boolean isDictionaryActive;

    /**
     * Sets the initial flags and buffers and builds the restart runnable. The Handler objects
     * created here bind to the looper of the thread that runs the constructor.
     */
    public HindiIME() {
        super();
        isHindiToEng = false;
        isEngToHindi = false;
        newString = new StringBuilder();
        inputStringbuilder = new StringBuilder();
        spinnnerLeftPosition = 0;
        spinnerRightPosition = 0;
        checkForUserPauseAndSpeak = new Handler();
        speechResultsFound = false;
        url = "";
        translatetoText = "";
        isSpecking = false;
        mLastClickTimeSpk = 0L;
        isTyping = false;
        isFromVoice = false;
        voiceCheck = true;
        mComposing = new StringBuilder();
        isTranslatebuttonPress = false;
        // While the keyboard view is shown, tries to start listening every five seconds unless a
        // session is already active. It stops itself once the view is hidden.
        runnable = new Runnable() {
            @Override
            public void run() {
                // Returns without reposting, which ends the loop once the keyboard is off screen.
                if (!keyboardView.isShown()) {
                    handler.removeCallbacks(runnable);
                    return;
                }
                try {
                    try {
                        if (!IsSttActive) {
                            try {
                                mSpeechRecognizer.startListening(mSpeechRecognizerIntent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } finally {
                    // Reposting in finally keeps the loop alive even when startListening throws,
                    // so one failed start does not end the five-second cycle.
                    handler.postDelayed(runnable, 5000);
                }
            }
        };
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        newString.setLength(0);
        if (mSpeechRecognizer != null) {
            mSpeechRecognizer.destroy();
        }
    }


    @Override
    public boolean isFullscreenMode() {
        return super.isFullscreenMode();
    }

    @Override
    public void OnResult(ArrayList<String> commands) {
        // Commits the first recognised command with a leading space, so the list must hold at
        // least one entry and a connection must be present. Afterwards the mic icon returns to its
        // default image.
        InputConnection ic = getCurrentInputConnection();
        ic.commitText(" " + commands.get(0), 1);
        kbMic.setImageResource(R.drawable.ic_kb_microphone_default);
    }

    @Override
    public View onCreateInputView() {
        parent = (RelativeLayout) getLayoutInflater().inflate(R.layout.keyboard, null);
        initializeKeyboards();
        getDataJson();
        spinner_input();
        spinner_output();
        initilizeKeyboardActions();
        // A new builder per view, so field-text tracking starts empty every time input restarts.
        translationStringbuilder = new StringBuilder();

        try {
            // Recognizer setup failures are only logged. mSpeechRecognizer may then be null, and
            // setUpKeyboardType below dereferences it. The recognizer of the view being replaced is
            // released first.
            if (mSpeechRecognizer != null) {
                mSpeechRecognizer.destroy();
            }
            mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
            mSpeechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getPackageName());
            // A new listener per view, so its isComitted flag also starts fresh with each rebuilt
            // view.
            mSpeechRecognizer.setRecognitionListener(new SpeechRecognitionListener());

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the recognizer is created because it calls stopListening and cancel on it.
        setUpKeyboardType();
        return parent;
    }

    public void setUpKeyboardType() {
        // Restores the last chosen base layout from preferences, English or Hindi, so the choice
        // survives view rebuilds.
        boolean isEnglishKeyboard = AppExtsKt.getMyPreferences(this).getBoolean(PrefKeys.INSTANCE.isEnglishKeyboard(), false);
        if (isEnglishKeyboard) {
            keyboardView.setKeyboard(keyboard_alphabets);
            changeEnglishIcons();
        } else {
            keyboardView.setKeyboard(keyboard_qwerty_hindi);
        }
        // Any session from before is stopped and cancelled and the restart loop removed, so a
        // freshly shown keyboard starts with the microphone idle.
        this.mSpeechRecognizer.stopListening();
        this.mSpeechRecognizer.cancel();
        handler.removeCallbacks(runnable);
        voiceCheck = true;
    }

    private void initilizeKeyboardActions() {
        // Routes every toolbar button to onClick and keyboard events to onKey. The background
        // comes from keyboardBgIds at the themePosition read in initializeKeyboards.
        rl_keyboardMain = parent.findViewById(R.id.rl_keyboard_mainlayout);
        parent_layout = parent.findViewById(R.id.parent_layout);

        parent.setBackground(ContextCompat.getDrawable(this, keyboardBgIds[themePosition]));

        kbEmoji.setOnClickListener(this);
        kbTranslator.setOnClickListener(this);
        kbMic.setOnClickListener(this);
        kbThemes.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
        swapBtn.setOnClickListener(this);
        ok_btn.setOnClickListener(this);
        backTheme.setOnClickListener(this);

        // Binds the listener to the view chosen by the last theme method, which may differ from
        // the view found first in initializeKeyboards.
        keyboardView.setOnKeyboardActionListener(this);
    }

    private void initializeKeyboards() {

        keyboardView = parent.findViewById(keyboardIds[themePosition]);

        itemsLayout = parent.findViewById(R.id.items_layout);

        themesLayout = parent.findViewById(R.id.themesLayout);
        et_text = parent.findViewById(R.id.et_text);
        main_fram = parent.findViewById(R.id.adView);

        leftSpinner = parent.findViewById(R.id.leftSpinner);
        rightSpinner = parent.findViewById(R.id.rightSpinner);
        swapBtn = parent.findViewById(R.id.swapBtn);
        kbEmoji = parent.findViewById(R.id.kb_emoji);
        kbTranslator = parent.findViewById(R.id.kb_translate);
        kbMic = parent.findViewById(R.id.kb_mic);
        kbThemes = parent.findViewById(R.id.kb_themes);
        closeBtn = parent.findViewById(R.id.backButton);
        translator_items_layout = parent.findViewById(R.id.translator_items_layout);
        ok_btn = parent.findViewById(R.id.ok_btn);
        sharedPreferences = getSharedPreferences("mySharedPrefs",
                MODE_PRIVATE);
        themePosition = sharedPreferences.getInt("selectedPos", 0);
        isDictionaryActive = sharedPreferences.getBoolean("dictionary", false);
        sharedPreferences.getBoolean("txtTranslator", false);

        langTranslation = new LangTranslation();

        // New Keyboard objects are built on each call. The equals checks in onKey, onClick and
        // setKeyboardIcons compare against these exact instances, which works because the view is
        // rebuilt together with them.
        keyboard_qwerty_hindi = new Keyboard(this, R.xml.qwerty_hindi);
        keyboard_urdu = new Keyboard(this, R.xml.urdu_layout);
        keyboard_urdu_shift = new Keyboard(this, R.xml.shift_urdu_layout);
        keyboard_symbols = new Keyboard(this, R.xml.symbols);
        keyboard_symbols_shift = new Keyboard(this, R.xml.symbols_shift);
        keyboard_hindi_shift = new Keyboard(this, R.xml.more_hindi_alphabets);
        keyboard_alphabets = new Keyboard(this, R.xml.english_alphabets);
        backTheme = parent.findViewById(R.id.backTheme);
        keyboard_eng_shift = new Keyboard(this, R.xml.qwerty_english_shift);
        sharepref = AppExtsKt.getMyPreferences(this);
        URI = sharepref.getString(PrefKeys.INSTANCE.getKeyboardThemeURI(), "");
        theme = sharepref.getBoolean(PrefKeys.INSTANCE.isKeyboardThemeSelected(), false);
        themebg = Uri.parse(URI);
        // Loads a custom background image from the stored URI. A missing file falls back to a
        // bundled drawable, while an out-of-memory error leaves themeDrawable unchanged. The stream
        // is closed once read.
        try (InputStream themeStream = this.getContentResolver().openInputStream(themebg)) {
            themeDrawable = Drawable.createFromStream(themeStream, themebg.toString());
        } catch (FileNotFoundException e) {
            themeDrawable = this.getResources().getDrawable(R.drawable.ic_baseline_person_24);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }


        recyclerView = parent.findViewById(R.id.simplerecyclerView);
        customAdapter = new CustomAdapter(getApplicationContext(), logos, new CustomAdapter.Themes() {
            // Called when a theme is tapped. It stores the position under "pos", reads it back
            // into keyboardbg and applies the matching theme. For example, a tap that reports
            // position 3 runs fourTheme, and any value above 6 changes nothing visible.
            @Override
            public void setTheme(int pos) {
                SharedPreferences sharedPreferences = HindiIME.this.getSharedPreferences("pos", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("pos", pos);
                editor.apply();
                // apply updates the in-memory preference at once, so this read returns the value
                // just stored.
                keyboardbg = sharedPreferences.getInt("pos", 6);
                if (keyboardbg == 0) {

                    firstTheme();
                    hideView();

                } else if (keyboardbg == 1) {
                    secondTheme();
                    hideView();
                } else if (keyboardbg == 2) {
                    thirdTheme();
                    hideView();
                } else if (keyboardbg == 3) {
                    fourTheme();
                    hideView();
                } else if (keyboardbg == 4) {
                    fiveTheme();
                    hideView();
                } else if (keyboardbg == 5) {
                    sixTheme();
                    hideView();
                } else if (keyboardbg == 6) {
                    defaultTheme();
                    hideView();
                }
            }
        });
        // A vertical list inside themesLayout, which is shown by the themes button and hidden
        // again by hideView.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(customAdapter);

        SharedPreferences sharedPreferences = getSharedPreferences("pos", MODE_PRIVATE);
        // Applies the stored theme on every build of the view, and with no stored value the
        // default 6 selects defaultTheme.
        keyboardbg = sharedPreferences.getInt("pos", 6);


        if (keyboardbg == 0) {
            firstTheme();
            hideView();
        } else if (keyboardbg == 1) {
            secondTheme();
            hideView();
        } else if (keyboardbg == 2) {
            thirdTheme();
            hideView();
        } else if (keyboardbg == 3) {
            fourTheme();
            hideView();
        } else if (keyboardbg == 4) {
            fiveTheme();
            hideView();
        } else if (keyboardbg == 5) {
            sixTheme();
            hideView();
        } else if (keyboardbg == 6) {
            defaultTheme();
            hideView();
        }


    }

    private void hideView() {
        // Returns from the theme picker to the keyboard and the toolbar row.
        themesLayout.setVisibility(View.GONE);
        keyboardView.setVisibility(View.VISIBLE);
        itemsLayout.setVisibility(View.VISIBLE);
    }

    private void defaultTheme() {
        // Theme 6. Like the other theme methods, it swaps keyboardView to a differently styled
        // KeyboardView in the layout, puts the Hindi layout on it, colours the panels and sets the
        // toolbar and key icons.
        keyboardView = parent.findViewById(R.id.keyboardDefault);
        keyboardView.setKeyboard(keyboard_qwerty_hindi);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(this);
        // With a custom theme chosen, the image loaded in initializeKeyboards replaces the plain
        // background.
        if (theme) {
            keyboardView.setBackground(themeDrawable);
        } else {
            keyboardView.setBackgroundResource(R.color.white);
        }
        themesLayout.setBackgroundResource(R.color.keybg);
        itemsLayout.setBackgroundResource(R.color.white);
        itemsLayout.setVisibility(View.VISIBLE);
        themesLayout.setVisibility(View.GONE);
        translator_items_layout.setBackgroundResource(R.color.keybg);
        keyboardView.setVisibility(View.VISIBLE);
        ok_btn.setImageResource(R.drawable.ic_translation_new);
        kbMic.setImageResource(R.drawable.ic_mic_new_primary);
        kbThemes.setImageResource(R.drawable.ic_themes_new_primary);
        kbTranslator.setImageResource(R.drawable.ic_tranlsate_new_primary);
        kbEmoji.setImageResource(R.drawable.ic_emoji_new_primary);

        backTheme.setImageResource(R.drawable.ic_back_default_theme);
        closeBtn.setImageResource(R.drawable.ic_arrow_green);
        swapBtn.setImageResource(R.drawable.ic_lang_swap_new);
        whiteSpinnerTextView = false;
        List<Keyboard.Key> keys;
        // getKeys returns the layout's live key list, so setting an icon changes the shared
        // keyboard_qwerty_hindi object itself. Indexes 30, 37, 40 and 43 must match the key order
        // in the Hindi layout XML, the same indexes that setKeyboardIcons uses for that layout.
        keys = keyboardView.getKeyboard().getKeys();
        keyboardView.invalidateKey(30);
        keyboardView.invalidateKey(37);
        keyboardView.invalidateKey(40);
        keyboardView.invalidateKey(43);
        keys.get(30).icon = getResources().getDrawable(R.drawable.ic_caps_lock_off_green);
        keys.get(37).icon = getResources().getDrawable(R.drawable.ic_clear_key_green);
        keys.get(40).icon = getResources().getDrawable(R.drawable.ic_english_toggle_off_green);
        keys.get(43).icon = getResources().getDrawable(R.drawable.ic_enter_key_green);
        // A full redraw follows the icon changes, because the single-key invalidations ran before
        // the new icons were set.
        keyboardView.invalidateAllKeys();
    }

    private void firstTheme() {
        // Theme 0, dark colours, on the KeyboardView with id keyboard.
        keyboardView = parent.findViewById(R.id.keyboard);
        keyboardView.setKeyboard(keyboard_qwerty_hindi);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(this);
        if (theme) {
            keyboardView.setBackground(themeDrawable);
        } else {
            keyboardView.setBackgroundResource(R.color.darkish);
        }
        themesLayout.setBackgroundResource(R.color.keybg);
        itemsLayout.setBackgroundResource(R.color.darkish);
        itemsLayout.setVisibility(View.VISIBLE);
        themesLayout.setVisibility(View.GONE);
        translator_items_layout.setBackgroundResource(R.color.keybg);
        keyboardView.setVisibility(View.VISIBLE);
        ok_btn.setImageResource(R.drawable.ic_translate);
        kbMic.setImageResource(R.drawable.ic_mic_dark);
        kbThemes.setImageResource(R.drawable.ic_themes_dark);
        kbTranslator.setImageResource(R.drawable.ic_tranlsation_dark);
        kbEmoji.setImageResource(R.drawable.ic_emoji_dark);

        backTheme.setImageResource(R.drawable.ic_back_theme_1);
        closeBtn.setImageResource(R.drawable.ic_arrow);
        swapBtn.setImageResource(R.drawable.ic_lang_swap_dark);
        whiteSpinnerTextView = false;
        List<Keyboard.Key> keys;
        keys = keyboardView.getKeyboard().getKeys();
        keyboardView.invalidateKey(30);
        keyboardView.invalidateKey(37);
        keyboardView.invalidateKey(40);
        keyboardView.invalidateKey(43);
        keys.get(30).icon = getResources().getDrawable(R.drawable.ic_kb_caps_lock_off_dark);
        keys.get(37).icon = getResources().getDrawable(R.drawable.ic_kb_clear_key_dark);
        keys.get(40).icon = getResources().getDrawable(R.drawable.ic_kb_english_toggle_off_dark);
        keys.get(43).icon = getResources().getDrawable(R.drawable.ic_kb_enter_key_dark);
        keyboardView.invalidateAllKeys();
    }

    private void secondTheme() {
        // Theme 1, light grey panels and icons.
        keyboardView = parent.findViewById(R.id.keyboardLightGrey);
        keyboardView.setKeyboard(keyboard_qwerty_hindi);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(this);
        if (theme) {
            keyboardView.setBackground(themeDrawable);
        } else {
            keyboardView.setBackgroundResource(R.color.keybg);
        }
        themesLayout.setBackgroundResource(R.color.keybg);
        itemsLayout.setBackgroundResource(R.color.keybg);
        itemsLayout.setVisibility(View.VISIBLE);
        themesLayout.setVisibility(View.GONE);
        translator_items_layout.setBackgroundResource(R.color.keybg);
        keyboardView.setVisibility(View.VISIBLE);
        ok_btn.setImageResource(R.drawable.ic_translate);
        kbMic.setImageResource(R.drawable.ic_mic_light);
        kbTranslator.setImageResource(R.drawable.ic_tranlsation_light);
        kbEmoji.setImageResource(R.drawable.ic_emoji_light);
        kbThemes.setImageResource(R.drawable.ic_themes_light);

        backTheme.setImageResource(R.drawable.ic_back_theme_2);
        closeBtn.setImageResource(R.drawable.ic_arrow);
        swapBtn.setImageResource(R.drawable.ic_lang_swap_dark);
        whiteSpinnerTextView = false;
        List<Keyboard.Key> keys;
        keys = keyboardView.getKeyboard().getKeys();
        keyboardView.invalidateKey(30);
        keyboardView.invalidateKey(37);
        keyboardView.invalidateKey(40);
        keyboardView.invalidateKey(43);
        keys.get(30).icon = getResources().getDrawable(R.drawable.ic_caps_lock_off_light_grey);
        keys.get(37).icon = getResources().getDrawable(R.drawable.ic_clear_light_grey);
        keys.get(40).icon = getResources().getDrawable(R.drawable.ic_english_toggle_off_light_grey);
        keys.get(43).icon = getResources().getDrawable(R.drawable.ic_enter_key_light_grey);
        keyboardView.invalidateAllKeys();
    }

    private void thirdTheme() {
        // Theme 2, funky icon set on the keybg colour.
        keyboardView = parent.findViewById(R.id.keyboardFunky);
        keyboardView.setKeyboard(keyboard_qwerty_hindi);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(this);
        if (theme) {
            keyboardView.setBackground(themeDrawable);
        } else {
            keyboardView.setBackgroundResource(R.color.keybg);
        }
        themesLayout.setBackgroundResource(R.color.keybg);
        itemsLayout.setBackgroundResource(R.color.keybg);
        itemsLayout.setVisibility(View.VISIBLE);
        themesLayout.setVisibility(View.GONE);
        translator_items_layout.setBackgroundResource(R.color.keybg);
        keyboardView.setVisibility(View.VISIBLE);
        ok_btn.setImageResource(R.drawable.ic_translate_new_funky);
        kbMic.setImageResource(R.drawable.ic_mic_funky);
        kbTranslator.setImageResource(R.drawable.ic_tranlsation_funky);
        kbThemes.setImageResource(R.drawable.ic_themes_funky);
        kbEmoji.setImageResource(R.drawable.ic_emoji_funky);

        backTheme.setImageResource(R.drawable.ic_back_theme_3);
        closeBtn.setImageResource(R.drawable.ic_arrow_funky);
        swapBtn.setImageResource(R.drawable.ic_lang_swap_funky);
        whiteSpinnerTextView = false;
        List<Keyboard.Key> keys;
        keys = keyboardView.getKeyboard().getKeys();
        keyboardView.invalidateKey(30);
        keyboardView.invalidateKey(37);
        keyboardView.invalidateKey(40);
        keyboardView.invalidateKey(43);
        keys.get(30).icon = getResources().getDrawable(R.drawable.ic_caps_lock_off_funky);
        keys.get(37).icon = getResources().getDrawable(R.drawable.ic_clear_key_funky);
        keys.get(40).icon = getResources().getDrawable(R.drawable.ic_english_toggle_off_funky);
        keys.get(43).icon = getResources().getDrawable(R.drawable.ic_enter_key_funky);
        keyboardView.invalidateAllKeys();
    }

    private void fourTheme() {
        // Theme 3, cyan keyboard and toolbar, with a white translator panel.
        keyboardView = parent.findViewById(R.id.keyboardStrongCyan);
        keyboardView.setKeyboard(keyboard_qwerty_hindi);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(this);
        if (theme) {
            keyboardView.setBackground(themeDrawable);
        } else {
            keyboardView.setBackgroundResource(R.color.cyanbg);
        }
        themesLayout.setBackgroundResource(R.color.keybg);
        itemsLayout.setBackgroundResource(R.color.cyanbg);
        itemsLayout.setVisibility(View.VISIBLE);
        themesLayout.setVisibility(View.GONE);
        translator_items_layout.setBackgroundResource(R.color.white);
        keyboardView.setVisibility(View.VISIBLE);
        ok_btn.setImageResource(R.drawable.ic_translate_cyan);
        kbMic.setImageResource(R.drawable.ic_mic_cyan);
        kbTranslator.setImageResource(R.drawable.ic_tranlsate_cyan);
        kbThemes.setImageResource(R.drawable.ic_themes_cyan);
        kbEmoji.setImageResource(R.drawable.ic_emoji_cyan);

        backTheme.setImageResource(R.drawable.ic_back_theme_4);
        closeBtn.setImageResource(R.drawable.ic_arrow_cyan);
        swapBtn.setImageResource(R.drawable.ic_lang_swap_cyan);
        whiteSpinnerTextView = false;
        List<Keyboard.Key> keys;
        keys = keyboardView.getKeyboard().getKeys();
        keyboardView.invalidateKey(30);
        keyboardView.invalidateKey(37);
        keyboardView.invalidateKey(40);
        keyboardView.invalidateKey(43);
        keys.get(30).icon = getResources().getDrawable(R.drawable.ic_caps_lock_off_strong_cyan);
        keys.get(37).icon = getResources().getDrawable(R.drawable.ic_clear_key_strong_cyan);
        keys.get(40).icon = getResources().getDrawable(R.drawable.ic_english_toggle_off_strong_cyan);
        keys.get(43).icon = getResources().getDrawable(R.drawable.ic_enter_key_strong_cyan);
        keyboardView.invalidateAllKeys();
    }

    private void fiveTheme() {
        // Theme 4, purple keyboard, toolbar and translator panel.
        keyboardView = parent.findViewById(R.id.keyboardGreyishPurple);
        keyboardView.setKeyboard(keyboard_qwerty_hindi);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(this);
        if (theme) {
            keyboardView.setBackground(themeDrawable);
        } else {
            keyboardView.setBackgroundResource(R.color.purple);
        }
        themesLayout.setBackgroundResource(R.color.keybg);
        itemsLayout.setBackgroundResource(R.color.purple);
        itemsLayout.setVisibility(View.VISIBLE);
        themesLayout.setVisibility(View.GONE);
        translator_items_layout.setBackgroundResource(R.color.purple);
        keyboardView.setVisibility(View.VISIBLE);
        ok_btn.setImageResource(R.drawable.ic_translate_new_purple);
        kbMic.setImageResource(R.drawable.ic_mic_purple);
        kbTranslator.setImageResource(R.drawable.ic_tranlsation_purple);
        kbThemes.setImageResource(R.drawable.ic_themes_purple);
        kbEmoji.setImageResource(R.drawable.ic_emoji_purple);

        backTheme.setImageResource(R.drawable.ic_back_theme_5);
        closeBtn.setImageResource(R.drawable.ic_arrow_purple);
        swapBtn.setImageResource(R.drawable.ic_lang_swap_purple);
        whiteSpinnerTextView = false;
        List<Keyboard.Key> keys;
        keys = keyboardView.getKeyboard().getKeys();
        keyboardView.invalidateKey(30);
        keyboardView.invalidateKey(37);
        keyboardView.invalidateKey(40);
        keyboardView.invalidateKey(43);
        keys.get(30).icon = getResources().getDrawable(R.drawable.ic_capslock_on_greyish_puple);
        keys.get(37).icon = getResources().getDrawable(R.drawable.ic_clear_key_greyish_puple);
        keys.get(40).icon = getResources().getDrawable(R.drawable.ic_english_toggle_off_greyish_puple);
        keys.get(43).icon = getResources().getDrawable(R.drawable.ic_enter_key_greyish_puple);
        keyboardView.invalidateAllKeys();
    }

    private void sixTheme() {
        // Theme 5, peach colours.
        keyboardView = parent.findViewById(R.id.keyboardPeach);
        keyboardView.setKeyboard(keyboard_qwerty_hindi);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(this);
        if (theme) {
            keyboardView.setBackground(themeDrawable);
        } else {
            keyboardView.setBackgroundResource(R.color.peachbg);
        }
        themesLayout.setBackgroundResource(R.color.keybg);
        itemsLayout.setBackgroundResource(R.color.peachbg);
        itemsLayout.setVisibility(View.VISIBLE);
        themesLayout.setVisibility(View.GONE);
        translator_items_layout.setBackgroundResource(R.color.keybg);
        keyboardView.setVisibility(View.VISIBLE);
        ok_btn.setImageResource(R.drawable.ic_translatee_peach);
        kbMic.setImageResource(R.drawable.ic_mic_peach);
        kbTranslator.setImageResource(R.drawable.ic_tranlsation_peach);
        kbThemes.setImageResource(R.drawable.ic_themes_peach);
        kbEmoji.setImageResource(R.drawable.ic_emoji_peach);

        backTheme.setImageResource(R.drawable.ic_back_theme_6);
        closeBtn.setImageResource(R.drawable.ic_arrow_funky);
        swapBtn.setImageResource(R.drawable.ic_lang_swap_peach);
        whiteSpinnerTextView = false;
        List<Keyboard.Key> keys;
        keys = keyboardView.getKeyboard().getKeys();
        keyboardView.invalidateKey(30);
        keyboardView.invalidateKey(37);
        keyboardView.invalidateKey(40);
        keyboardView.invalidateKey(43);
        keys.get(30).icon = getResources().getDrawable(R.drawable.ic_caps_lock_off_peach);
        keys.get(37).icon = getResources().getDrawable(R.drawable.ic_clear_key_peach);
        keys.get(40).icon = getResources().getDrawable(R.drawable.ic_english_toggle_off_peach);
        keys.get(43).icon = getResources().getDrawable(R.drawable.ic_enter_key_peach);
        keyboardView.invalidateAllKeys();
    }

    @Override
    public void onStartInputView(EditorInfo editorInfo, boolean restarting) {
        // The first two calls act on the current view, and then onCreateInputView replaces the
        // whole input view. Every input start therefore re-reads preferences, recreates the
        // recognizer and reapplies the theme before the banner check runs.
        super.onStartInputView(editorInfo, restarting);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setKeyboard(keyboard_qwerty_hindi);
        setInputView(onCreateInputView());
        controlAd();
    }

    @Override
    public void onPress(int i) {

    }

    @Override
    public void onRelease(int i) {

    }

    @Override
    public void onText(CharSequence text) {

    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        try {
            ic = getCurrentInputConnection();
            // Negative codes give meaningless chars, but every branch that handles them returns
            // before the char is used.
            char code = (char) primaryCode;

            et = ic.getExtractedText(new ExtractedTextRequest(), 0);
            if (et != null) {
                // An empty field means any tracked copy of its text is stale, so
                // translationStringbuilder is emptied.
                if (et.text.toString().length() == 0) {
                    try {
                        this.translationStringbuilder.delete(0, this.translationStringbuilder.length());
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
                poss = et.startOffset + et.selectionStart;
            }
            mInputString = inputStringbuilder.toString();
            // Returns to the Hindi layout, stores that choice and halts any voice session, the
            // reverse of code 47.
            if (primaryCode == -3112) {
                SharedPreferences.Editor editor = AppExtsKt.getMyPreferences(this).edit();
                editor.putBoolean(PrefKeys.INSTANCE.isEnglishKeyboard(), false);
                editor.apply();
                keyboardView.setKeyboard(keyboard_qwerty_hindi);
                this.mSpeechRecognizer.stopListening();
                this.mSpeechRecognizer.cancel();
                handler.removeCallbacks(runnable);
                voiceCheck = true;
                return;
            } else if (primaryCode == -919) {
                keyboardView.setKeyboard(keyboard_qwerty_hindi);
                return;
            } else if (primaryCode == -212) {
                handler.removeCallbacks(runnable);
                keyboardView.setKeyboard(keyboard_qwerty_hindi);
                return;
            } else if (primaryCode == -10) {
                keyboardView.setKeyboard(keyboard_hindi_shift);
                changeHindiNumericShiftIcons();
                return;
            } else if (primaryCode == 32) {
                space_new(code);
                return;
            } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
                try {
                    handleBackspace();
                    ic.deleteSurroundingText(0, 0);
                    if (inputStringbuilder.length() > 0) {
                        String tempString = inputStringbuilder.toString().substring(0, inputStringbuilder.length() - 1);
                        inputStringbuilder.delete(0, inputStringbuilder.length());
                        inputStringbuilder.append(tempString);
                        if (this.inputStringbuilder.length() != 0) {
                            this.inputStringbuilder.setLength(this.inputStringbuilder.length() - 1);
                        }
                    } else {
                        this.inputStringbuilder.delete(0, this.inputStringbuilder.length());
                    }
                    if (this.translationStringbuilder.length() > 0) {
                        String tempString = this.translationStringbuilder.toString().substring(0, this.translationStringbuilder.length() - 1);
                        this.translationStringbuilder.delete(0, this.translationStringbuilder.length());
                        this.translationStringbuilder.append(tempString);
                        if (this.translationStringbuilder.length() != 0) {
                            this.translationStringbuilder.setLength(this.translationStringbuilder.length() - 1);
                        }
                    } else {
                        this.translationStringbuilder.delete(0, this.translationStringbuilder.length());
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    return;
                }
                // The tracked text is then overwritten with the field's full contents, and poss
                // and builderLength are refreshed, so the copy matches the editor after the
                // delete.
                try {
                    et = ic.getExtractedText(new ExtractedTextRequest(), 0);
                    String stringText = et.text.toString();
                    this.translationStringbuilder.delete(0, this.translationStringbuilder.length());
                    this.translationStringbuilder.append(stringText);
                    poss = et.startOffset + et.selectionStart;
                    builderLength = this.translationStringbuilder.length();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                return;
            } else if (primaryCode == Keyboard.KEYCODE_DONE) {
                // Sends Enter as a key press to the app instead of committing a newline.
                keyDownUp(KeyEvent.KEYCODE_ENTER);
                return;
            } else if (primaryCode == Keyboard.KEYCODE_CANCEL) {
                keyboardView.setKeyboard(keyboard_urdu);
                return;
            } else if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE) {
                keyboardView.setKeyboard(keyboard_symbols);
                changeNumericIcons();
                return;
            } else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
                if (keyboardView.getKeyboard().equals(keyboard_alphabets) || keyboardView.getKeyboard().equals(keyboard_eng_shift)) {
                    this.caps = !this.caps;
                    if (!this.caps) {
                        keyboardView.setKeyboard(keyboard_alphabets);
                        changeEnglishIcons();
                        keyboard_urdu.setShifted(caps);
                    } else {
                        keyboardView.setKeyboard(keyboard_eng_shift);
                        changeEnglishShiftIcons();
                        keyboard_urdu.setShifted(caps);
                    }
                }
                return;
            } else if (primaryCode == 47) {
                keyboardView.setKeyboard(keyboard_alphabets);

                SharedPreferences.Editor editor = AppExtsKt.getMyPreferences(this).edit();
                editor.putBoolean(PrefKeys.INSTANCE.isEnglishKeyboard(), true);
                editor.apply();
                changeEnglishIcons();
                this.mSpeechRecognizer.stopListening();
                this.mSpeechRecognizer.cancel();
                handler.removeCallbacks(runnable);
                voiceCheck = true;
                return;
            } else if (primaryCode == 48) {
                showEmoticons();
                return;
            } else if (primaryCode == -99) {
                keyboardView.setKeyboard(keyboard_qwerty_hindi);
                return;
            } else if (primaryCode == -98) {
                if (keyboardView.getKeyboard().equals(keyboard_urdu_shift)) {
                    keyboardView.setKeyboard(keyboard_urdu);
                    return;
                } else {
                    keyboardView.setKeyboard(keyboard_urdu_shift);
                    return;
                }
            } else if (primaryCode == -97) {
                if (keyboardView.getKeyboard().equals(keyboard_symbols_shift)) {
                    keyboardView.setKeyboard(keyboard_symbols);
                    changeNumericIcons();
                } else {
                    keyboardView.setKeyboard(keyboard_symbols_shift);
                    changeNumericShiftIcons();
                }
                return;
            } else {
                // Only letters are upper-cased, and only while caps is on, so digits and
                // punctuation pass through unchanged.
                if (Character.isLetter(code) && caps) {
                    code = Character.toUpperCase(code);
                }
                // et_text is made focusable only while the translator panel is open, so this is
                // the test for routing keys into the panel rather than the host app.
                if (et_text.isFocusable()) {
                    mComposing.append(code).toString();
                    et_text.setText(mComposing.toString());
                    et_text.setCursorVisible(true);
                    et_text.setSelection(mComposing.length());
                } else {
                    try {
                        // A new cursor position of 1 leaves the cursor after the typed character.
                        ic.commitText(String.valueOf(code), 1);
                        isTyping = true;
                        return;
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void space_new(char code) {
        // Whether or not mInputString has content, the steps are the same: inside the translator
        // panel the space goes into mComposing and et_text, otherwise it is committed to the app.
        // A space is not a letter, so the caps step leaves it unchanged.
        if (code == 32) {
            try {
                String mInputString = this.mInputString;
                if (mInputString != null && mInputString.length() > 0) {
                    if (Character.isLetter(code) && caps) {
                        code = Character.toUpperCase(code);
                    }
                    if (isTranslatebuttonPress) {
                        et_text.setText(mComposing.append(" "));
                        et_text.setSelection(mComposing.length());
                    } else {
                        ic.commitText(String.valueOf(code), 1);
                    }
                } else {
                    if (Character.isLetter(code) && caps) {
                        code = Character.toUpperCase(code);
                    }
                    if (isTranslatebuttonPress) {
                        et_text.setText(mComposing.append(" "));
                        et_text.setSelection(mComposing.length());
                    } else {
                        ic.commitText(String.valueOf(code), 1);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports true whenever any active network exists, without checking that it is connected.
        // isInternetOn applies the stricter test.
        return cm.getActiveNetworkInfo() != null;
    }

    @Override
    public void swipeRight() {

    }

    @Override
    public void swipeLeft() {

    }

    @Override
    public void swipeDown() {

    }

    @Override
    public void swipeUp() {

    }

    //To send the keyEvent to ActivityInput (App)
    private void keyDownUp(int keyEventCode) {
        // Down then up, so the app sees a complete key press.
        getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyEventCode));
        getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyEventCode));
    }

    private void handleBackspace() {
        // Three cases by mComposing length. With "ab" it becomes "a" and et_text is redrawn with
        // the cursor at the end, with "a" it is cleared and an empty string is committed, and with
        // "" a DEL key event goes to the host app.
        int length = mComposing.length();
        if (length > 1) {
            mComposing.delete(length - 1, length);
            et_text.setText("");
            et_text.setText(mComposing);
            et_text.setSelection(mComposing.length());
        } else if (length > 0) {
            et_text.setText("");
            mComposing.setLength(0);
            et_text.setSelection(mComposing.length());
            getCurrentInputConnection().commitText("", 0);
        } else {
            keyDownUp(KeyEvent.KEYCODE_DEL);
        }
    }

    public void showEmoticons() {
        // Opens an EmojiconsPopup anchored at the bottom of the keyboard's root view, sized to the
        // full width and the height of parent_layout. The inflated spinner item only serves as the
        // popup's root view.
        LayoutInflater mLayoutInflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (mLayoutInflater != null) {
            View mEmojiconsPopupView = mLayoutInflater.inflate(android.R.layout.simple_spinner_item, null);
            popupWindow = new EmojiconsPopup(mEmojiconsPopupView, this);
            popupWindow.setSizeForSoftKeyboard();
            popupWindow.setSize(LinearLayout.LayoutParams.MATCH_PARENT, parent_layout.getHeight());
            popupWindow.showAtLocation(keyboardView.getRootView(), Gravity.BOTTOM, 0, 0);
            popupWindow.setOnSoftKeyboardOpenCloseListener(new EmojiconsPopup.OnSoftKeyboardOpenCloseListener() {
                @Override
                public void onKeyboardOpen(int keyBoardHeight) {

                }

                @Override
                public void onKeyboardClose() {
                    // Closes the popup when the library reports the soft keyboard closing, so it
                    // does not stay on screen alone.
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            });

            popupWindow.setOnEmojiconClickedListener(new EmojiconGridView.OnEmojiconClickedListener() {
                @Override
                public void onEmojiconClicked(Emojicon emojicon) {
                    // Each emoji is appended and committed at once, so the buffer never holds more
                    // than the emoji just tapped.
                    HindiIME.this.inputStringbuilder.append(emojicon.getEmoji());
                    commitTyped(HindiIME.this.getCurrentInputConnection());
                }
            });
            popupWindow.setOnEmojiconBackspaceClickedListener(new EmojiconsPopup.OnEmojiconBackspaceClickedListener() {
                @Override
                public void onEmojiconBackspaceClicked(View view) {
                    // The popup's backspace shares handleBackspace, so it edits the translator
                    // text first and deletes in the app only when that is empty.
                    handleBackspace();
                }
            });
        }

    }

    /**
     * The new cursor position passed to commitText is 1, so the cursor ends right after the
     * inserted text. The buffer is cleared after each commit.
     */
    private void commitTyped(InputConnection inputConnection) {
        // An empty buffer commits nothing.
        if (this.inputStringbuilder.length() > 0) {
            inputConnection.commitText(this.inputStringbuilder, 1);
            this.inputStringbuilder.setLength(0);
        }
    }

    private void hinditoEng(String getinputtext, String inputLangCode, String outputLangCod) {
        // Clears the emoji buffer, starts a Translation with the output code passed before the
        // input code, and on completion rewrites the field around the result.
        this.ic = getCurrentInputConnection();
        this.inputStringbuilder.delete(0, this.inputStringbuilder.length());
        Translation translation = new Translation(this);
        translation.runTranslation(getinputtext, outputLangCod, inputLangCode);
        translation.setTranslationComplete(new Translation.TranslationComplete() {
            @Override
            public void translationCompleted(String result, String language) {
                // The string "0" is treated as the failure signal and only shows a toast.
                if (result.equals("0")) {
                    Toast.makeText(HindiIME.this, "internet connection error", Toast.LENGTH_SHORT).show();
                } else {
                    // Up to 1024 characters before the cursor are measured so they can be removed
                    // before the rebuilt text is committed.
                    CharSequence textBeforeCursor = HindiIME.this.ic.getTextBeforeCursor(1024, 0);
                    int removeLength = textBeforeCursor.length();
                    HindiIME.this.ic.deleteSurroundingText(mInputString.length(), 0);
                    int result_length = result.length();
                    ic = getCurrentInputConnection();
                    // A tracked length beyond the cursor means the cursor is inside the text. The
                    // result is then inserted at poss minus its own length, and for poss 10 with
                    // result "cat" the insert index is 7. Text after the cursor is deleted and the
                    // rebuilt text committed with cursor position 0, which places the cursor at
                    // its start.
                    if (builderLength > poss) {
                        ic.deleteSurroundingText(removeLength, 0);
                        Log.i("Committed", "Before insertion " + translationStringbuilder.toString());
                        translationStringbuilder.insert((poss - result_length), result + " ");
                        Log.i("Committed", "After Committed text " + translationStringbuilder.toString());
                        String final_text = translationStringbuilder.toString();
                        CharSequence totalRemove = ic.getExtractedText(new ExtractedTextRequest(), 0).text.toString();
                        CharSequence after = ic.getTextAfterCursor(totalRemove.length(), 0);
                        ic.deleteSurroundingText(0, after.length());
                        ic.commitText(final_text, 0);
                    } else {
                        ic.deleteSurroundingText(removeLength, 0);
                        translationStringbuilder.append(result).append(" ");
                        ic.commitText(translationStringbuilder.toString(), 0);
                    }
                    // Resyncs the tracked copy, poss and builderLength from the editor, so the
                    // next call compares against the field's real state.
                    translationStringbuilder.delete(0, translationStringbuilder.length());
                    et = ic.getExtractedText(new ExtractedTextRequest(), 0);
                    String stringText = et.text.toString();
                    translationStringbuilder.append(stringText);
                    poss = et.startOffset + et.selectionStart;
                    builderLength = translationStringbuilder.length();
                }
            }
        });
    }

    private boolean isTranslationOn() {
        // The "transOn" preference decides whether voice results are also passed to translation.
        return sharedPreferences.getBoolean("transOn", false);
    }

    private String getTextFromCurrentInput() {
        // Returns "" instead of failing when there is no connection or the extracted text is null.
        try {
            return getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text.toString();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return "";
    }

    private boolean isCursorPosChange() {
        // True when the cursor is not at the end of the field. For "hello" with the cursor at
        // offset 3, 3 < 5 gives true.
        ExtractedText extractedText = getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0);
        int cursorPosition = extractedText.startOffset + extractedText.selectionStart;
        return cursorPosition < getTextFromCurrentInput().length();
    }

    private void translateLastWord(String text) {
        // Typed text sends the last space-separated word of the field, and voice input sends the
        // recognised result. For "aa bb " the split gives ["aa", "bb"], because trailing empty
        // strings are dropped, so "bb" is sent. The language pair is fixed at hi-IN to en-US, and
        // the answer comes back through text().
        currentInputConnectionTextLength = getTextFromCurrentInput().length();
        if (!isFromVoice) {
            splitSentence = getTextFromCurrentInput().split(" ");
            text = splitSentence[splitSentence.length - 1];
        }

        langTranslation.translateWord(this, text, "hi-IN", "en-US", this);
    }

    private void arrangeTextForCommit(String translatedText) {
        if (isFromVoice) {
            // Voice results accumulate in newString across calls. It is set to the field's text
            // when the mic starts, and reset when the cursor is found to have moved.
            newString.append(" ").append(translatedText);

            commitTextToCurrentInputConnection(newString.toString());
        } else {

            // Rebuilds the whole field from splitSentence with its last word replaced. For ["aa",
            // "bb"] and translation "x" it builds "aa x ", commits it, then empties newString
            // again.
            newString.setLength(0);

            splitSentence[splitSentence.length - 1] = translatedText;
            for (String a : splitSentence) {
                newString.append(a).append(" ");
            }
            commitTextToCurrentInputConnection(newString.toString());
            newString.setLength(0);
        }
    }

    private void commitTextToCurrentInputConnection(String finalText) {
        // A moved cursor resets newString to the text about to be committed, so later voice
        // results append to this text instead of the older accumulation.
        if (isCursorPosChange()) {
            newString.setLength(0);
            newString.append(finalText);
        }
        // The field is emptied first, so the commit replaces its entire contents instead of
        // inserting at the cursor.
        clearWholeTextFromCurrentInput();
        // A new cursor position of 1 places the cursor right after the committed text.
        getCurrentInputConnection().commitText(finalText + " ", 1);

    }

    public void clearWholeTextFromCurrentInput() {
        // Both lengths are bounded by the full text length, so the delete covers everything before
        // and after the cursor.
        CharSequence text = getTextFromCurrentInput();
        CharSequence before_cursor = getCurrentInputConnection().getTextBeforeCursor(text.length(), 0);
        CharSequence after_cursor = getCurrentInputConnection().getTextAfterCursor(text.length(), 0);
        getCurrentInputConnection().deleteSurroundingText(before_cursor.length(), after_cursor.length());
    }

    @Override
    public void text(String result) {
        arrangeTextForCommit(result);
    }

    public boolean isInternetOn() {
        // True only when an active network exists and reports itself both connected and available.
        // The translator's OK button checks this.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected() && netInfo.isAvailable();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.kb_emoji:
                showEmoticons();
                break;
            case R.id.kb_translate:

                // Opens the translator panel in place of the toolbar. Making et_text focusable is
                // what makes onKey send typed characters into mComposing.
                translator_items_layout.setVisibility(View.VISIBLE);
                itemsLayout.setVisibility(View.GONE);
                isTranslatebuttonPress = true;
                et_text.requestFocus();
                et_text.requestFocus(et_text.getText().toString().length());
                et_text.setFocusable(true);
                et_text.setTextIsSelectable(true);

                break;
            case R.id.kb_mic:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    // Without the microphone permission, open the app's settings page
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    break;
                }
                // Voice input is offered only with a network. Without one a toast is shown and
                // nothing starts.
                if (AppExtsKt.isNetworkAvailable(this)) {
                    // The stamp is taken before the toggle check, so a stopping tap also defers
                    // any pending five-second stop.
                    mLastClickTimeSpk = SystemClock.elapsedRealtime();
                    if (isSpecking) {
                        mSpeechRecognizer.stopListening();
                        changeKeyboardMicState();
                        return;
                    }
                    isTyping = false;
                    isSpecking = true;
                    try {
                        // A translated voice result replaces the whole field with newString, so it
                        // starts from the field's text, less the space the last such commit left.
                        newString.setLength(0);
                        newString.append(getTextFromCurrentInput().replaceAll(" $", ""));
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    // The language follows the current layout: hi-IN for the Hindi layout and en
                    // for the English one. Other layouts keep whatever extra was set last. It is
                    // set before listening starts, so this session uses it.
                    if (keyboardView.getKeyboard().equals(keyboard_qwerty_hindi)) {
                        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "hi-IN");
                    }
                    if (keyboardView.getKeyboard().equals(keyboard_alphabets)) {
                        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en");
                    }
                    mSpeechRecognizer.startListening(mSpeechRecognizerIntent);
                    kbMic.setImageResource(R.drawable.kb_active_mic_btn);
                    // Stop listening after 5 seconds unless the mic was tapped again meanwhile
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // With no later tap, the check runs 5000 ms after the start, finds
                            // 5000 not below 5000, and stops. A tap in between leaves a gap below
                            // 5000, so this run returns early.
                            if (SystemClock.elapsedRealtime() - mLastClickTimeSpk < 5000) {
                                return;
                            }
                            mSpeechRecognizer.stopListening();
                            changeKeyboardMicState();
                        }
                    }, 5000);
                    break;
                }
                Toast.makeText(this, "no network", Toast.LENGTH_SHORT).show();
                break;
            case R.id.kb_themes:
                // Hides the keyboard and toolbar to show the theme picker list.
                keyboardView.setVisibility(View.GONE);
                itemsLayout.setVisibility(View.GONE);
                themesLayout.setVisibility(View.VISIBLE);
                break;
            // There is no break here, so after restoring the keyboard this case runs the
            // backButton steps too and also closes the translator panel.
            case R.id.backTheme:
                keyboardView.setVisibility(View.VISIBLE);
                itemsLayout.setVisibility(View.VISIBLE);
                themesLayout.setVisibility(View.GONE);
            case R.id.backButton:
                // Closing the panel clears its text and makes et_text unfocusable again, so onKey
                // goes back to committing keys to the host app.
                isTranslatebuttonPress = false;
                itemsLayout.setVisibility(View.VISIBLE);
                translator_items_layout.setVisibility(View.GONE);
                keyboardView.setKeyboard(keyboard_qwerty_hindi);
                et_text.setText("");
                mComposing.setLength(0);
                et_text.setFocusable(false);

                break;
            case R.id.swapBtn:
                // Exchanges the two selections, and the spinner listeners then update inputCode,
                // outputCode and the stored positions.
                leftSpinner.setSelection(spinnerRightPosition);
                rightSpinner.setSelection(spinnnerLeftPosition);
                break;
            case R.id.ok_btn:
                // The text is sent only with a working network and non-empty input. The panel is
                // cleared right after the request is queued, without waiting for the answer.
                if (!isInternetOn()) {
                    Toast.makeText(this, "no internet connection", Toast.LENGTH_SHORT).show();
                } else if (et_text.getText().toString().isEmpty()) {
                    Toast.makeText(this, "Enter text to translate", Toast.LENGTH_SHORT).show();
                } else {
                    String query = et_text.getText().toString().trim();
                    try {
                        translateText(query, inputCode, outputCode);
                        et_text.setText("");
                        mComposing.delete(0, mComposing.length());

                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }


    public String translateText(String text, String langFrom, String langTo)
            throws ExecutionException, InterruptedException {
        String path = "";
        try {
            url = OnlineTranslation.getBaseUrl() + "/translate_a/single?" +
                    "client=gtx" +
                    "&sl=" + langFrom +
                    "&tl=" + langTo +
                    "&dt=t&q=" + Uri.encode(text.trim()) +
                    "&ie=UTF-8&oe=UTF-8";
            // The request runs on the AsyncTask's background thread and the keyboard does not wait
            // for it: onPostExecute commits the result to the editor when it arrives, so the
            // returned value stays empty.
            new OkHttpHandler().execute(url);
        } catch (Exception e) {
            return String.valueOf(e);
        }
        return path;
    }

    /**
     * Fetches the translation on a background thread and commits it to whichever field is current
     * when the answer arrives.
     */
    private class OkHttpHandler extends AsyncTask<String, Void, String> {

        /**
         * Each task creates its own client, and each OK press creates a new task.
         */
        OkHttpClient client = new OkHttpClient();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            Request.Builder builder = new Request.Builder();

            builder.url(params[0]);
            Request request = builder.build();

            Response response = null;
            String resStr = null;
            try {
                response = client.newCall(request).execute();
                // This logs the body object itself and leaves the body unread, so it can still be
                // consumed as a string on the next line.
                Log.i("***", "doInBackground: -=>" + response.body().toString());
                resStr = "";
                JSONArray jsonArray = new JSONArray(response.body().string());
                resStr += jsonArray.getJSONArray(0).getJSONArray(0).getString(0);
                Log.i("***", "PARSED Data Response -=>>>" + resStr);
                return resStr;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns null on any failure. onPostExecute then commits nothing.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread, where it commits the result with a trailing space and the
            // cursor after it.
            super.onPostExecute(result);
            Log.i("***", "OkHttpHandler Response -=>>>" + result);
            translatetoText = result;
            ic = getCurrentInputConnection();
            if (translatetoText != null) {
                ic.commitText(translatetoText + " ", 1);
            }
        }

    }

    private void controlAd() {
        // Hides the banner container unless the editor's package is known, the remote
        // keyboard_banner value equals 1, the package is not on a fixed list that includes this
        // app's own package, and Constants.isTranslateActivte is false. Only then is it shown and
        // showBanner called with the inflated layout.
        String currentApp = getCurrentInputEditorInfo().packageName;
        if (currentApp != null) {
            if (RemoteConfigDataKt.getRemoteConfig().getKeyboard_banner().getValue() == 1) {
                switch (currentApp) {
                    case "com.google.android.gm":
                        main_fram.setVisibility(View.GONE);
                        break;
                    case "com.google.android.youtube":
                        main_fram.setVisibility(View.GONE);
                        break;
                    case "com.google.android.googlequicksearchbox":
                        main_fram.setVisibility(View.GONE);
                        break;
                    case "com.google.android.talk":
                        main_fram.setVisibility(View.GONE);
                        break;
                    case "com.android.vending":
                        main_fram.setVisibility(View.GONE);
                        break;
                    case "com.android.chrome":
                        main_fram.setVisibility(View.GONE);
                        break;
                    case "com.branorex.voicetyping.keyboard.speechtotext.voiceinput":
                        main_fram.setVisibility(View.GONE);
                        break;
                    case "com.transsion.hilauncher":
                        main_fram.setVisibility(View.GONE);
                        break;
                    default:
                        if (!Constants.isTranslateActivte) {
                            main_fram.setVisibility(View.VISIBLE);
                            showBanner(parent);
                        } else {
                            main_fram.setVisibility(View.GONE);
                        }
                        break;
                }
            } else {
                main_fram.setVisibility(View.GONE);
            }
        } else {
            main_fram.setVisibility(View.GONE);
        }
    }


    /**
     * Tracks whether a listening session is active and commits each final result once, then
     * optionally sends it on for translation.
     */
    protected class SpeechRecognitionListener implements RecognitionListener {
        /**
         * Reset when speech begins and set after a commit, so one utterance commits at most once.
         */
        boolean isComitted;

        @Override
        public void onReadyForSpeech(Bundle params) {
            try {
                // Marks a session as active, which stops the restart runnable from calling
                // startListening again.
                IsSttActive = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onBeginningOfSpeech() {
            isComitted = false;
        }

        @Override
        public void onRmsChanged(float rmsdB) {

        }

        @Override
        public void onBufferReceived(byte[] buffer) {

        }

        @Override
        public void onEndOfSpeech() {
            try {
                // The session is over, so the restart runnable may start listening again on its
                // next pass.
                IsSttActive = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(int error) {
            try {
                IsSttActive = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        @Override
        public void onPartialResults(Bundle partialResults) {
            if (partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION).size() > 0) {
                if (partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION).get(0) != null) {
                    if (!partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION).get(0).trim().isEmpty()) {
                        // Clearing every pending message leaves only the timer for the latest
                        // partial.
                        checkForUserPauseAndSpeak.removeCallbacksAndMessages(null);
                        checkForUserPauseAndSpeak.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (speechResultsFound)
                                    return;
                                else {
                                    // The flag is set once and never cleared here, so only the
                                    // first pause stops listening. Stopping, unlike destroying,
                                    // still delivers the final results and keeps the recognizer.
                                    speechResultsFound = true;
                                    mSpeechRecognizer.stopListening();
                                }
                            }
                        }, 1000);
                    }
                }
            }

        }

        @Override
        public void onResults(Bundle results) {

            try {
                InputConnection ic = HindiIME.this.getCurrentInputConnection();

                // The leading space separates the new text from what is already in the field.
                String result = " " + results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION).get(0);

                if (!isComitted) {
                    if (isDictionaryActive) {
                        String[] words = result.split(" ");
                        // The leading space makes index 0 of the split empty, so words[1] is
                        // the first recognised word. Only that first word is committed when the
                        // dictionary mode is on.
                        ic.commitText(words[1], 1);
                    } else {
                        // Outside dictionary mode the whole result is committed, the speaking flag
                        // is cleared, and the mic icon goes back to the theme's idle image,
                        // following the same map as changeKeyboardMicState.
                        isSpecking = false;
                        ic.commitText(result, 1);
                        if (keyboardbg == 0){
                           kbMic.setImageResource(R.drawable.ic_mic_dark);
                        }else if (keyboardbg == 1){
                           kbMic.setImageResource(R.drawable.ic_mic_light);
                        }else if (keyboardbg == 2){
                            kbMic.setImageResource(R.drawable.ic_mic_funky);
                        }else if (keyboardbg == 3){
                           kbMic.setImageResource(R.drawable.ic_kb_microphone_cyan);
                        }else if (keyboardbg == 4){
                           kbMic.setImageResource(R.drawable.ic_mic_purple);
                        }else if (keyboardbg == 5){
                           kbMic.setImageResource(R.drawable.ic_mic_peach);
                        }else if (keyboardbg == 6){
                           kbMic.setImageResource(R.drawable.ic_mic_new_primary);
                        }
                    }
                    isComitted = true;
                  }
                // A final result ends the restart loop.
                handler.removeCallbacks(runnable);
                voiceCheck = true;
                // With translation on, the result is translated as voice input.
                // arrangeTextForCommit then appends the translation to newString and rewrites the
                // field.
                if (isTranslationOn()) {
                    isFromVoice = true;
                    translateLastWord(result);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onEvent(int eventType, Bundle params) {

        }
    }

    public void spinner_input() {
        // Fills the source-language spinner from country and starts at index 24 of the loaded
        // list. Each selection sets inputCode from the matching entry of country_code.
        ArrayAdapter stateAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, country);
        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        leftSpinner.setAdapter(stateAdapter);

        leftSpinner.setSelection(24);
        leftSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (whiteSpinnerTextView) {
                    ((TextView) leftSpinner.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));
                } else if (!whiteSpinnerTextView) {
                    ((TextView) leftSpinner.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));
                }
                inputCode = country_code[position];
                spinnnerLeftName = Arrays.toString(country);
                spinnnerLeftPosition = position;
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void spinner_output() {
        // Same as the source spinner for the target language, starting at index 14 and setting
        // outputCode. Any setup exception is only logged.
        try {

            ArrayAdapter stateAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, country);
            stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            rightSpinner.setAdapter(stateAdapter);

            rightSpinner.setSelection(14);
            rightSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    if (whiteSpinnerTextView) {
                        ((TextView) rightSpinner.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));
                    } else if (!whiteSpinnerTextView) {
                        ((TextView) rightSpinner.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));
                    }

                    outputCode = country_code[position];
                    spinnnerRightName = Arrays.toString(country);
                    spinnerRightPosition = position;


                }

                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void getDataJson() {

        InputStream inputStream = getResources().openRawResource(R.raw.languages);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        int i = -1;
        try {
            i = inputStream.read();
            while (i != -1) {
                byteArrayOutputStream.write(i);
                i = inputStream.read();
            }
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.v("Text Data", byteArrayOutputStream.toString());
        try {
            JSONArray m_jArry = new JSONArray(byteArrayOutputStream.toString());

            country = new String[m_jArry.length()];
            country_code = new String[m_jArry.length()];
            for (int index = 0; index < m_jArry.length(); index++) {
                JSONObject jo_inside = m_jArry.getJSONObject(index);
                String d_name = jo_inside.getString("name");
                String d_code = jo_inside.getString("code");
                Log.d("***name", d_name);
                country[index] = d_name;
                spinnnerLeftName = d_name;
                country_code[index] = d_code;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets the keyboard on the view and replaces the icons of fixed key indexes for each layout.
     * The indexes must match the key order in the layout XML files. hindi_symbol and hindi_numeric
     * are never read, and onoff is used only on the Hindi layout.
     */
    private void setKeyboardIcons(Keyboard mKeyboard, KeyboardView mKeyboardView, int caps_lock, int clear, int onoff, int hindi_symbol, int changeLanguage, int hindi_numeric, int enter_key) {
        // On the English layouts the four icon keys are at indexes 19, 27, 30 and 33, and the
        // language icon goes to 30.
        if (mKeyboard.equals(keyboard_alphabets)) {
            mKeyboardView.setKeyboard(mKeyboard);
            List<Keyboard.Key> keys;
            keys = mKeyboardView.getKeyboard().getKeys();
            mKeyboardView.invalidateKey(19);
            mKeyboardView.invalidateKey(27);
            mKeyboardView.invalidateKey(30);
            mKeyboardView.invalidateKey(33);
            keys.get(19).icon = getResources().getDrawable(caps_lock);
            keys.get(27).icon = getResources().getDrawable(clear);
            keys.get(30).icon = getResources().getDrawable(changeLanguage);
            keys.get(33).icon = getResources().getDrawable(enter_key);
            mKeyboardView.invalidateAllKeys();
        } else if (mKeyboard.equals(keyboard_eng_shift)) {
            mKeyboardView.setKeyboard(mKeyboard);
            List<Keyboard.Key> keys;
            keys = mKeyboardView.getKeyboard().getKeys();
            mKeyboardView.invalidateKey(19);
            mKeyboardView.invalidateKey(27);
            mKeyboardView.invalidateKey(30);
            mKeyboardView.invalidateKey(33);
            keys.get(19).icon = getResources().getDrawable(caps_lock);
            keys.get(27).icon = getResources().getDrawable(clear);
            keys.get(30).icon = getResources().getDrawable(changeLanguage);
            keys.get(33).icon = getResources().getDrawable(enter_key);
            mKeyboardView.invalidateAllKeys();
        } else if (mKeyboard.equals(keyboard_qwerty_hindi)) {
            mKeyboardView.setKeyboard(mKeyboard);
            List<Keyboard.Key> keys;
            keys = mKeyboardView.getKeyboard().getKeys();
            mKeyboardView.invalidateKey(30);
            mKeyboardView.invalidateKey(37);
            mKeyboardView.invalidateKey(40);
            mKeyboardView.invalidateKey(43);
            keys.get(30).icon = getResources().getDrawable(caps_lock);
            keys.get(37).icon = getResources().getDrawable(clear);
            keys.get(40).icon = getResources().getDrawable(onoff);
            keys.get(43).icon = getResources().getDrawable(enter_key);
            mKeyboardView.invalidateAllKeys();
        } else if (mKeyboard.equals(keyboard_symbols)) {
            mKeyboardView.setKeyboard(mKeyboard);
            List<Keyboard.Key> keys;
            keys = mKeyboardView.getKeyboard().getKeys();
            mKeyboardView.invalidateKey(20);
            mKeyboardView.invalidateKey(28);
            mKeyboardView.invalidateKey(32);
            keys.get(20).icon = getResources().getDrawable(caps_lock);
            keys.get(28).icon = getResources().getDrawable(clear);
            keys.get(32).icon = getResources().getDrawable(enter_key);
            mKeyboardView.invalidateAllKeys();
        } else if (mKeyboard.equals(keyboard_symbols_shift)) {
            mKeyboardView.setKeyboard(keyboard_symbols_shift);
            List<Keyboard.Key> keys;
            keys = mKeyboardView.getKeyboard().getKeys();
            mKeyboardView.invalidateKey(20);
            mKeyboardView.invalidateKey(28);
            mKeyboardView.invalidateKey(32);
            keys.get(20).icon = getResources().getDrawable(caps_lock);
            keys.get(28).icon = getResources().getDrawable(clear);
            keys.get(32).icon = getResources().getDrawable(enter_key);
            mKeyboardView.invalidateAllKeys();
        } else if (mKeyboard.equals(keyboard_hindi_shift)) {
            mKeyboardView.setKeyboard(keyboard_hindi_shift);
            List<Keyboard.Key> keys;
            keys = mKeyboardView.getKeyboard().getKeys();
            mKeyboardView.invalidateKey(42);
            mKeyboardView.invalidateKey(30);
            mKeyboardView.invalidateKey(37);
            keys.get(30).icon = getResources().getDrawable(caps_lock);
            keys.get(37).icon = getResources().getDrawable(clear);
            keys.get(42).icon = getResources().getDrawable(enter_key);
            mKeyboardView.invalidateAllKeys();
        }
    }

    private void changeNumericIcons() {
        // Selects the symbol layout's icon set by theme index. A keyboardbg of 3 gives the cyan
        // icons. A value outside 0 to 6 changes nothing, and the layout onKey has already set
        // stays with its XML icons.
        switch (keyboardbg) {
            case 0:
                setKeyboardIcons(keyboard_symbols, keyboardView, R.drawable.ic_kb_capslock_on_dark, R.drawable.ic_kb_clear_key_dark, R.drawable.ic_kb_123_key_dark, 0, R.drawable.ic_kb_english_toggle_on_dark, 0, R.drawable.ic_kb_enter_key_dark);
                break;
            case 1:
                setKeyboardIcons(keyboard_symbols, keyboardView, R.drawable.ic_caps_lock_off_light_grey, R.drawable.ic_clear_light_grey, R.drawable.ic_123_key_light_grey, 0, R.drawable.ic_english_toggle_on_light_grey, 0, R.drawable.ic_enter_key_light_grey);
                break;
            case 2:
                setKeyboardIcons(keyboard_symbols, keyboardView, R.drawable.ic_caps_lock_off_funky, R.drawable.ic_clear_key_funky, R.drawable.ic_123_key_funky, 0, R.drawable.ic_english_toggle_on_funky, 0, R.drawable.ic_enter_key_funky);
                break;
            case 3:
                setKeyboardIcons(keyboard_symbols, keyboardView, R.drawable.ic_caps_lock_off_strong_cyan, R.drawable.ic_clear_key_strong_cyan, R.drawable.ic_kb_123_key_cyan, 0, R.drawable.ic_english_toggle_on_strong_cyan, 0, R.drawable.ic_enter_key_strong_cyan);
                break;
            case 4:
                setKeyboardIcons(keyboard_symbols, keyboardView, R.drawable.ic_capslock_on_greyish_puple, R.drawable.ic_clear_key_greyish_puple, R.drawable.ic_kb_123_key_purple, 0, R.drawable.ic_english_toggle_on_greyish_puple, 0, R.drawable.ic_enter_key_greyish_puple);
                break;
            case 5:
                setKeyboardIcons(keyboard_symbols, keyboardView, R.drawable.ic_caps_lock_off_peach, R.drawable.ic_clear_key_peach, R.drawable.ic_kb_123_key_peach, 0, R.drawable.ic_english_toggle_on__peach, 0, R.drawable.ic_enter_key_peach);
                break;
            case 6:
                setKeyboardIcons(keyboard_symbols, keyboardView, R.drawable.ic_caps_lock_off_green, R.drawable.ic_clear_key_green, R.drawable.ic_123_key_green, 0, R.drawable.ic_english_toggle_on__green, 0, R.drawable.ic_enter_key_green);
                break;
        }
    }

    private void changeNumericShiftIcons() {
        // Same theme mapping as changeNumericIcons, for the shifted symbol layout.
        switch (keyboardbg) {
            case 0:
                setKeyboardIcons(keyboard_symbols_shift, keyboardView, R.drawable.ic_kb_capslock_on_dark, R.drawable.ic_kb_clear_key_dark, R.drawable.ic_kb_123_key_dark, 0, R.drawable.ic_kb_english_toggle_on_dark, 0, R.drawable.ic_kb_enter_key_dark);
                break;
            case 1:
                setKeyboardIcons(keyboard_symbols_shift, keyboardView, R.drawable.ic_caps_lock_off_light_grey, R.drawable.ic_clear_light_grey, R.drawable.ic_123_key_light_grey, 0, R.drawable.ic_english_toggle_on_light_grey, 0, R.drawable.ic_enter_key_light_grey);
                break;
            case 2:
                setKeyboardIcons(keyboard_symbols_shift, keyboardView, R.drawable.ic_caps_lock_off_funky, R.drawable.ic_clear_key_funky, R.drawable.ic_123_key_funky, 0, R.drawable.ic_english_toggle_on_funky, 0, R.drawable.ic_enter_key_funky);
                break;
            case 3:
                setKeyboardIcons(keyboard_symbols_shift, keyboardView, R.drawable.ic_caps_lock_off_strong_cyan, R.drawable.ic_clear_key_strong_cyan, R.drawable.ic_kb_123_key_cyan, 0, R.drawable.ic_english_toggle_on_strong_cyan, 0, R.drawable.ic_enter_key_strong_cyan);
                break;
            case 4:
                setKeyboardIcons(keyboard_symbols_shift, keyboardView, R.drawable.ic_capslock_on_greyish_puple, R.drawable.ic_clear_key_greyish_puple, R.drawable.ic_kb_123_key_purple, 0, R.drawable.ic_english_toggle_on_greyish_puple, 0, R.drawable.ic_enter_key_greyish_puple);
                break;
            case 5:
                setKeyboardIcons(keyboard_symbols_shift, keyboardView, R.drawable.ic_caps_lock_off_peach, R.drawable.ic_clear_key_peach, R.drawable.ic_kb_123_key_peach, 0, R.drawable.ic_english_toggle_on__peach, 0, R.drawable.ic_enter_key_peach);
                break;
            case 6:
                setKeyboardIcons(keyboard_symbols_shift, keyboardView, R.drawable.ic_caps_lock_off_green, R.drawable.ic_clear_key_green, R.drawable.ic_123_key_green, 0, R.drawable.ic_english_toggle_on__green, 0, R.drawable.ic_enter_key_green);
                break;
        }
    }

    private void changeHindiNumericShiftIcons() {
        // Same theme mapping for the extra Hindi layout. Theme 6 uses the caps-on icon here.
        switch (keyboardbg) {
            case 0:
                setKeyboardIcons(keyboard_hindi_shift, keyboardView, R.drawable.ic_kb_capslock_on_dark, R.drawable.ic_kb_clear_key_dark, R.drawable.ic_kb_123_key_dark, 0, R.drawable.ic_kb_english_toggle_on_dark, 0, R.drawable.ic_kb_enter_key_dark);
                break;
            case 1:
                setKeyboardIcons(keyboard_hindi_shift, keyboardView, R.drawable.ic_caps_lock_off_light_grey, R.drawable.ic_clear_light_grey, R.drawable.ic_123_key_light_grey, 0, R.drawable.ic_english_toggle_on_light_grey, 0, R.drawable.ic_enter_key_light_grey);
                break;
            case 2:
                setKeyboardIcons(keyboard_hindi_shift, keyboardView, R.drawable.ic_caps_lock_off_funky, R.drawable.ic_clear_key_funky, R.drawable.ic_123_key_funky, 0, R.drawable.ic_english_toggle_on_funky, 0, R.drawable.ic_enter_key_funky);
                break;
            case 3:
                setKeyboardIcons(keyboard_hindi_shift, keyboardView, R.drawable.ic_caps_lock_off_strong_cyan, R.drawable.ic_clear_key_strong_cyan, R.drawable.ic_kb_123_key_cyan, 0, R.drawable.ic_english_toggle_on_strong_cyan, 0, R.drawable.ic_enter_key_strong_cyan);
                break;
            case 4:
                setKeyboardIcons(keyboard_hindi_shift, keyboardView, R.drawable.ic_capslock_on_greyish_puple, R.drawable.ic_clear_key_greyish_puple, R.drawable.ic_kb_123_key_purple, 0, R.drawable.ic_english_toggle_on_greyish_puple, 0, R.drawable.ic_enter_key_greyish_puple);
                break;
            case 5:
                setKeyboardIcons(keyboard_hindi_shift, keyboardView, R.drawable.ic_caps_lock_off_peach, R.drawable.ic_clear_key_peach, R.drawable.ic_kb_123_key_peach, 0, R.drawable.ic_english_toggle_on__peach, 0, R.drawable.ic_enter_key_peach);
                break;
            case 6:
                setKeyboardIcons(keyboard_hindi_shift, keyboardView, R.drawable.ic_caps_lock_on_green, R.drawable.ic_clear_key_green, R.drawable.ic_123_key_green, 0, R.drawable.ic_english_toggle_on__green, 0, R.drawable.ic_enter_key_green);
                break;
        }
    }

    private void changeEnglishIcons() {
        // Sets the English layout and its icons for the current theme. setUpKeyboardType and the
        // shift toggle call it as well as code 47.
        switch (keyboardbg) {
            case 0:
                setKeyboardIcons(keyboard_alphabets, keyboardView, R.drawable.ic_kb_capslock_on_dark, R.drawable.ic_kb_clear_key_dark, R.drawable.ic_kb_123_key_dark, 0, R.drawable.ic_kb_english_toggle_on_dark, 0, R.drawable.ic_kb_enter_key_dark);
                break;
            case 1:
                setKeyboardIcons(keyboard_alphabets, keyboardView, R.drawable.ic_caps_lock_off_light_grey, R.drawable.ic_clear_light_grey, R.drawable.ic_123_key_light_grey, 0, R.drawable.ic_english_toggle_on_light_grey, 0, R.drawable.ic_enter_key_light_grey);
                break;
            case 2:
                setKeyboardIcons(keyboard_alphabets, keyboardView, R.drawable.ic_caps_lock_off_funky, R.drawable.ic_clear_key_funky, R.drawable.ic_123_key_funky, 0, R.drawable.ic_english_toggle_on_funky, 0, R.drawable.ic_enter_key_funky);
                break;
            case 3:
                setKeyboardIcons(keyboard_alphabets, keyboardView, R.drawable.ic_caps_lock_off_strong_cyan, R.drawable.ic_clear_key_strong_cyan, R.drawable.ic_kb_123_key_cyan, 0, R.drawable.ic_english_toggle_on_strong_cyan, 0, R.drawable.ic_enter_key_strong_cyan);
                break;
            case 4:
                setKeyboardIcons(keyboard_alphabets, keyboardView, R.drawable.ic_capslock_on_greyish_puple, R.drawable.ic_clear_key_greyish_puple, R.drawable.ic_kb_123_key_purple, 0, R.drawable.ic_english_toggle_on_greyish_puple, 0, R.drawable.ic_enter_key_greyish_puple);
                break;
            case 5:
                setKeyboardIcons(keyboard_alphabets, keyboardView, R.drawable.ic_caps_lock_off_peach, R.drawable.ic_clear_key_peach, R.drawable.ic_kb_123_key_peach, 0, R.drawable.ic_english_toggle_on__peach, 0, R.drawable.ic_enter_key_peach);
                break;
            case 6:
                setKeyboardIcons(keyboard_alphabets, keyboardView, R.drawable.ic_caps_lock_off_green, R.drawable.ic_clear_key_green, R.drawable.ic_123_key_green, 0, R.drawable.ic_english_toggle_on__green, 0, R.drawable.ic_enter_key_green);
                break;
        }
    }

    private void changeEnglishShiftIcons() {
        // Icon set for the shifted English layout, chosen by keyboardbg like the others.
        switch (keyboardbg) {
            case 0:
                setKeyboardIcons(keyboard_eng_shift, keyboardView, R.drawable.ic_kb_capslock_on_dark, R.drawable.ic_kb_clear_key_dark, R.drawable.ic_kb_123_key_dark, 0, R.drawable.ic_kb_english_toggle_on_dark, 0, R.drawable.ic_kb_enter_key_dark);
                break;
            case 1:
                setKeyboardIcons(keyboard_eng_shift, keyboardView, R.drawable.ic_caps_lock_off_light_grey, R.drawable.ic_clear_light_grey, R.drawable.ic_123_key_light_grey, 0, R.drawable.ic_english_toggle_on_light_grey, 0, R.drawable.ic_enter_key_light_grey);
                break;
            case 2:
                setKeyboardIcons(keyboard_eng_shift, keyboardView, R.drawable.ic_caps_lock_off_funky, R.drawable.ic_clear_key_funky, R.drawable.ic_123_key_funky, 0, R.drawable.ic_english_toggle_on_funky, 0, R.drawable.ic_enter_key_funky);
                break;
            case 3:
                setKeyboardIcons(keyboard_eng_shift, keyboardView, R.drawable.ic_caps_lock_off_strong_cyan, R.drawable.ic_clear_key_strong_cyan, R.drawable.ic_kb_123_key_cyan, 0, R.drawable.ic_english_toggle_on_strong_cyan, 0, R.drawable.ic_enter_key_strong_cyan);
                break;
            case 4:
                setKeyboardIcons(keyboard_eng_shift, keyboardView, R.drawable.ic_capslock_on_greyish_puple, R.drawable.ic_clear_key_greyish_puple, R.drawable.ic_kb_123_key_purple, 0, R.drawable.ic_english_toggle_on_greyish_puple, 0, R.drawable.ic_enter_key_greyish_puple);
                break;
            case 5:
                setKeyboardIcons(keyboard_eng_shift, keyboardView, R.drawable.ic_caps_lock_off_peach, R.drawable.ic_clear_key_peach, R.drawable.ic_kb_123_key_peach, 0, R.drawable.ic_english_toggle_on__peach, 0, R.drawable.ic_enter_key_peach);
                break;
            case 6:
                setKeyboardIcons(keyboard_eng_shift, keyboardView, R.drawable.ic_caps_lock_on_green, R.drawable.ic_clear_key_green, R.drawable.ic_123_key_green, 0, R.drawable.ic_english_toggle_on__green, 0, R.drawable.ic_enter_key_green);
                break;
        }
    }

    private void changeKeyboardMicState() {
        // Ends the speaking state and restores the mic icon for the current theme. A keyboardbg
        // outside 0 to 6 leaves the active icon showing.
        isSpecking = false;
        if (keyboardbg == 0){
            kbMic.setImageResource(R.drawable.ic_mic_dark);
        }else if (keyboardbg == 1){
            kbMic.setImageResource(R.drawable.ic_mic_light);
        }else if (keyboardbg == 2){
            kbMic.setImageResource(R.drawable.ic_mic_funky);
        }else if (keyboardbg == 3){
            kbMic.setImageResource(R.drawable.ic_kb_microphone_cyan);
        }else if (keyboardbg == 4){
            kbMic.setImageResource(R.drawable.ic_mic_purple);
        }else if (keyboardbg == 5){
            kbMic.setImageResource(R.drawable.ic_mic_peach);
        }else if (keyboardbg == 6){
            kbMic.setImageResource(R.drawable.ic_mic_new_primary);
        }
    }

}
