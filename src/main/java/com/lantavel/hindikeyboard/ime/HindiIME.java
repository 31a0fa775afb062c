/*
 * Implements an Android input method with several key layouts (the Hindi layout is the default),
 * voice input, an emoji popup and two translation paths. onCreateInputView builds the view, loads
 * the theme and the language list, wires the listeners and creates a speech recognizer;
 * onStartInputView rebuilds all of this each time input starts. Key presses go through onKey,
 * which commits to the host field through the InputConnection or, while the translation panel's
 * edit box is focusable, builds the panel text in mComposing. Voice results arrive in
 * SpeechRecognitionListener and may be sent to LangTranslation, whose text() callback replaces the
 * whole field; panel translations go through an AsyncTask that commits in onPostExecute. Several
 * StringBuilders mirror the field's text, and the theme index keyboardbg selects both the
 * KeyboardView and every icon set.
 */
package com.lantavel.hindikeyboard.ime;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.lantavel.hindikeyboard.R;
import com.lantavel.hindikeyboard.adapters.CustomAdapter;
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.ime.Translation;
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.service.SpeechRecognizerManager;
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.Constants;
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.LangTranslation;

import github.ankushsachdeva.emojicon.EmojiconGridView;
import github.ankushsachdeva.emojicon.EmojiconsPopup;
import github.ankushsachdeva.emojicon.emoji.Emojicon;

import java.io.ByteArrayOutputStream;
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
 * Serves as its own listener for key presses, SpeechRecognizerManager results, LangTranslation
 * word results and toolbar clicks, so all of these callbacks read and update the same fields
 * below. Of the work in this class, only OkHttpHandler.doInBackground runs off the main thread,
 * and it touches no field of this class.
 */
public class HindiIME extends MyKeyboardService implements KeyboardView.OnKeyboardActionListener, SpeechRecognizerManager.OnResultListener, LangTranslation.ITranslatedtext, View.OnClickListener {


    /**
     * Static, so every instance of the service shares this one reference. Each theme method
     * reassigns it to a different KeyboardView in the layout, and the runnable, the layout
     * switches and the icon helpers all act on whichever view it holds at that moment.
     */
    public static KeyboardView keyboardView;
    ExtractedText et;
    /**
     * Last InputConnection fetched by onKey, hinditoEng or onPostExecute; the other methods call
     * getCurrentInputConnection afresh instead of reading this field.
     */
    public InputConnection ic;
    public SpeechRecognizer mSpeechRecognizer;
    private Intent mSpeechRecognizerIntent;
    /**
     * Mirrors the host field's text after deletes and translations so that hinditoEng can splice a
     * result into it at poss; onKey empties it whenever the field's extracted text is empty.
     */
    public StringBuilder translationStringbuilder;
    /**
     * Length of translationStringbuilder when it was last rebuilt from the field; hinditoEng
     * compares it with poss to tell whether the cursor sat before the end of the text.
     */
    public int builderLength;
    /**
     * Main-thread Handler that schedules runnable; the mic button stops listening through its own
     * local Handler instead.
     */
    public Handler handler = new Handler();
    /**
     * Absolute cursor offset in the host field, startOffset plus selectionStart of the extracted
     * text; e.g. an extracted window that starts at 100 with the cursor 5 characters into it gives
     * 105.
     */
    public int poss;
    RelativeLayout parent;
    RelativeLayout parent_layout;
    CustomAdapter customAdapter;
    RecyclerView recyclerView;
    SharedPreferences sharedPreferences;
    /**
     * Saved theme index from the "pos" preference, 0 to 6, with 6 when nothing is stored. It
     * selects the theme method, the icon sets in the icon helper methods and the mic icon restored
     * after a voice result.
     */
    int keyboardbg;
    ImageView kbEmoji;
    public String mInputString;
    boolean voiceCheck = true;
    /**
     * Parallel arrays filled by getDataJson: country[i] is the name shown in both spinners and
     * country_code[i] is the code used when that row is chosen.
     */
    private String[] country;
    private String[] country_code;
    private Spinner leftSpinner;
    private Spinner rightSpinner;
    private LinearLayout itemsLayout;
    private LinearLayout themesLayout;
    private ImageView ok_btn;
    private ConstraintLayout translator_items_layout;
    private EditText et_text;
    private ImageView closeBtn;
    private ImageView swapBtn;
    private ImageView kbTranslator;
    private ImageView kbMic;
    private ImageView kbThemes;
    private RelativeLayout rl_keyboardMain;
    /**
     * Read from "selectedPos" in mySharedPrefs; it indexes the keyboardIds and keyboardBgIds
     * arrays while the view is built.
     */
    private int themePosition;
    /**
     * When true, a voice result commits only its first word and drops the leading space; read from
     * the "dictionary" preference each time the view is built.
     */
    private boolean isDictionaryActive;
    /**
     * True from onReadyForSpeech until onEndOfSpeech or onError; the runnable restarts listening
     * only while it is false.
     */
    private boolean IsSttActive;
    private LangTranslation langTranslation;
    private Keyboard keyboard_qwerty_hindi;
    private Keyboard keyboard_urdu;
    private Keyboard keyboard_urdu_shift;
    private Keyboard keyboard_symbols;
    private Keyboard keyboard_symbols_shift;
    private Keyboard keyboard_hindi_shift;
    private Keyboard keyboard_alphabets;
    private Keyboard keyboard_eng_shift;
    private FrameLayout main_fram;
    boolean whiteSpinnerTextView;
    /**
     * Tells translateLastWord and arrangeTextForCommit whether the text to translate came from
     * speech; onResults sets it before starting a translation.
     */
    boolean isFromVoice = false;
    boolean isTyping = false;
    private final boolean isHindiToEng = false;
    private final boolean isEngToHindi = false;
    /**
     * Sentence buffer for translated voice input, seeded from the field on each mic tap; the typed
     * translation path uses it only as scratch space and empties it after committing.
     */
    StringBuilder newString = new StringBuilder();
    /**
     * Pending text that commitTyped sends to the field and then empties; emoji are appended here,
     * and onKey copies its contents into mInputString before handling each key.
     */
    StringBuilder inputStringbuilder = new StringBuilder();
    /**
     * Theme preview drawables handed to CustomAdapter; the position that comes back through
     * setTheme is used directly as the theme index, so index 0 here goes with firstTheme and index
     * 6 with defaultTheme.
     */
    int[] logos = {R.drawable.kb_black, R.drawable.kb_white, R.drawable.kb_red,
            R.drawable.kb_blue, R.drawable.kb_purple, R.drawable.kb_red_full, R.drawable.kb_green};
    private int spinnnerLeftPosition = 0;
    private String spinnnerLeftName;
    private int spinnerRightPosition = 0;
    private String spinnnerRightName;
    /**
     * Language codes picked in the left and right spinners, looked up in country_code by row
     * position; the panel's translate button passes them as source and target.
     */
    String inputCode;
    String outputCode;
    /**
     * Posts the pause check from onPartialResults; removeCallbacksAndMessages(null) on it drops
     * every pending check at once, since nothing else is posted to it.
     */
    Handler checkForUserPauseAndSpeak = new Handler();
    Boolean speechResultsFound = false;
    private String url = "";
    String translatetoText = "";
    /**
     * Text typed into the translation panel's et_text. onKey appends to it and writes the whole of
     * it back to et_text, handleBackspace trims it, and the panel's back and OK buttons empty it.
     */
    private final StringBuilder mComposing = new StringBuilder();
    public boolean isTranslatebuttonPress = false;

    int currentInputConnectionTextLength;
    /**
     * The field's text split on spaces by translateLastWord; arrangeTextForCommit later replaces
     * its last element with the translation, so for typed text those two calls must run in that
     * order.
     */
    private String[] splitSentence;
    /**
     * Self-rescheduling task: while keyboardView is shown, each run restarts listening if
     * recognition is idle and posts itself again 5000 ms later; once the view is hidden it removes
     * its own callbacks and stops. Several layout keys and onResults also remove it from handler.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // isShown is checked on the static keyboardView, so it follows whichever themed view
            // is current when the task runs.
            if (!keyboardView.isShown()) {
                handler.removeCallbacks(runnable);
            } else {
                try {
                    // start listening again when recognition is not active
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

                //call again after every 5 sec
                handler.postDelayed(runnable, 5000);

            }

        }

    };
    /**
     * Flipped only by the shift key while an English layout is shown; while true, letters typed
     * through the default branch of onKey are uppercased.
     */
    private boolean caps = false;

    @Override
    public boolean isFullscreenMode() {
        return super.isFullscreenMode();
    }

    /**
     * Result path for SpeechRecognizerManager: the first match is committed with a leading space
     * so that consecutive results stay separated, then the mic icon goes back to its default
     * image. The list must hold at least one entry.
     */
    @Override
    public void
    OnResult(final ArrayList<String> matches) {
        String str = " " + matches.get(0);
        getCurrentInputConnection().commitText(str, 1);
        kbMic.setImageResource(R.drawable.ic_kb_microphone_default);
    }


    /**
     * The call order matters: initializeKeyboards reads preferences and applies the saved theme,
     * getDataJson must fill country and country_code before the two spinner methods build adapters
     * from them, and initilizeKeyboardActions needs the views found by initializeKeyboards.
     * onStartInputView calls this again, so all of it runs on every input start.
     */
    @Override
    public View onCreateInputView() {

        parent = (RelativeLayout) this.getLayoutInflater().inflate(R.layout.keyboard, null);
        initializeKeyboards();
        getDataJson();
        spinner_input();
        spinner_output();
        initilizeKeyboardActions();
        // A new, empty buffer on every build, so a splice position measured in a previous field
        // does not carry over.
        translationStringbuilder = new StringBuilder();
        controlAd();

        // Recognizer creation can fail on devices without a recognition service; the keyboard
        // still comes up, but mic and voice keys then use a null recognizer. The recognizer of the
        // view being replaced is released first.
        try {
            if (mSpeechRecognizer != null) {
                mSpeechRecognizer.destroy();
            }
            mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
            mSpeechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, this.getPackageName());
            mSpeechRecognizer.setRecognitionListener(new SpeechRecognitionListener());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return parent;
    }

    /**
     * Releases the recognizer when the service ends and empties the voice sentence buffer.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        newString.setLength(0);
        if (mSpeechRecognizer != null) {
            mSpeechRecognizer.destroy();
        }

    }

    /**
     * Attaches this service as click listener to the seven toolbar and panel buttons, and as key
     * listener to whichever KeyboardView the theme step left in keyboardView.
     */
    private void initilizeKeyboardActions() {

        rl_keyboardMain = parent.findViewById(R.id.rl_keyboard_mainlayout);
        parent_layout = parent.findViewById(R.id.parent_layout);
        // Runs after initializeKeyboards, so themePosition already holds the "selectedPos"
        // preference here.
        parent.setBackground(ContextCompat.getDrawable(this, keyboardBgIds[themePosition]));
        kbEmoji.setOnClickListener(this);
        kbTranslator.setOnClickListener(this);
        kbMic.setOnClickListener(this);
        kbThemes.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
        swapBtn.setOnClickListener(this);
        ok_btn.setOnClickListener(this);
        keyboardView.setOnKeyboardActionListener(this);


    }

    /**
     * Finds the views, reads the preferences, parses every layout, sets up the theme list and
     * applies the stored theme. The views must be found before the theme methods run, since those
     * methods set backgrounds and icons on them.
     */
    private void initializeKeyboards() {
        // themePosition is read from preferences further down, so this lookup uses the value from
        // the previous build, or 0 on the first one; when keyboardbg is 0 to 6 a theme method
        // below replaces this view.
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

        sharedPreferences = getSharedPreferences("mySharedPrefs", Context.MODE_PRIVATE);
        themePosition = sharedPreferences.getInt("selectedPos", 0);
        isDictionaryActive = sharedPreferences.getBoolean("dictionary", false);
        sharedPreferences.getBoolean("txtTranslator", false);
        langTranslation = new LangTranslation();
        // Every layout is parsed once per build and kept in a field; onKey and setKeyboardIcons
        // check which layout is shown by comparing against these exact instances, so a layout has
        // to be shown through these fields for those checks to match.
        keyboard_qwerty_hindi = new Keyboard(HindiIME.this, R.xml.qwerty_hindi);
        keyboard_urdu = new Keyboard(HindiIME.this, R.xml.urdu_layout);
        keyboard_urdu_shift = new Keyboard(HindiIME.this, R.xml.shift_urdu_layout);
        keyboard_symbols = new Keyboard(HindiIME.this, R.xml.symbols);
        keyboard_symbols_shift = new Keyboard(HindiIME.this, R.xml.symbols_shift);
        keyboard_hindi_shift = new Keyboard(HindiIME.this, R.xml.more_hindi_alphabets);
        keyboard_alphabets = new Keyboard(HindiIME.this, R.xml.english_alphabets);
        keyboard_eng_shift = new Keyboard(HindiIME.this, R.xml.qwerty_english_shift);

        recyclerView = parent.findViewById(R.id.simplerecyclerView);
        // Choosing a row saves its position under "pos" in its own preference file and applies the
        // theme at once. apply writes to disk in the background, but the in-memory value read back
        // just below is already the new one.
        customAdapter = new CustomAdapter(getApplicationContext(), logos, new CustomAdapter.Themes() {
            @Override
            public void setTheme(int position) {
                //save pos here using sharedpreferences

                SharedPreferences sh = getSharedPreferences("pos", MODE_PRIVATE);
                SharedPreferences.Editor editor = sh.edit();
                editor.putInt("pos", position);
                editor.apply();
                keyboardbg = sh.getInt("pos", 6);

                // Positions 0 to 5 map to the six named themes and 6 to the default one; any other
                // value changes nothing and leaves the theme list open, since hideView is not
                // reached.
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

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(customAdapter);

        // The same mapping runs at build time from the stored position, defaulting to 6 so that
        // the default theme is used when nothing has been chosen yet.
        SharedPreferences getShared = getSharedPreferences("pos", MODE_PRIVATE);
        keyboardbg = getShared.getInt("pos", 6);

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

    /**
     * Returns from the theme list to typing by reversing what the kb_themes button did: the themes
     * panel is hidden and the keyboard and toolbar row are shown again.
     */
    private void hideView() {

        themesLayout.setVisibility(View.GONE);
        keyboardView.setVisibility(View.VISIBLE);
        itemsLayout.setVisibility(View.VISIBLE);

    }


    /**
     * Default theme, index 6. Every theme method follows the same steps: switch keyboardView to
     * that theme's KeyboardView, show the Hindi layout on it, attach this service as key listener
     * since the newly chosen view may not have it yet, then set colors, panel visibility and
     * toolbar icons.
     */
    private void defaultTheme() {
        keyboardView = parent.findViewById(R.id.keyboardDefault);
        keyboardView.setKeyboard(keyboard_qwerty_hindi);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(this);
        keyboardView.setBackgroundResource(R.color.white);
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
        closeBtn.setImageResource(R.drawable.ic_arrow_green);
        swapBtn.setImageResource(R.drawable.ic_lang_swap_new);
        whiteSpinnerTextView = false;

        // Positions 30, 37, 40 and 43 in the Hindi layout's key list receive this theme's icons;
        // these positions follow the key order in the layout XML, so reordering keys there moves
        // the icons to other keys. The icons live on the shared Keyboard object and stay until
        // another theme or icon helper replaces them.
        List<Keyboard.Key> keys = keyboardView.getKeyboard().getKeys();
        keyboardView.invalidateKey(30);
        keyboardView.invalidateKey(37);
        keyboardView.invalidateKey(40);
        keyboardView.invalidateKey(43);

        keys.get(30).icon = getResources().getDrawable(R.drawable.ic_caps_lock_off_green);
        keys.get(37).icon = getResources().getDrawable(R.drawable.ic_clear_key_green);
        keys.get(40).icon = getResources().getDrawable(R.drawable.ic_english_toggle_off_green);
        keys.get(43).icon = getResources().getDrawable(R.drawable.ic_enter_key_green);

        // Redraws every key after the icon changes so the new icons appear at once.
        keyboardView.invalidateAllKeys();

    }

    /**
     * Theme index 0: the view with id keyboard, darkish backgrounds and the dark icon set.
     */
    private void firstTheme() {

        keyboardView = parent.findViewById(R.id.keyboard);
        keyboardView.setKeyboard(keyboard_qwerty_hindi);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(this);
        keyboardView.setBackgroundResource(R.color.darkish);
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
        closeBtn.setImageResource(R.drawable.ic_arrow);
        swapBtn.setImageResource(R.drawable.ic_lang_swap_dark);
        whiteSpinnerTextView = false;

        List<Keyboard.Key> keys = keyboardView.getKeyboard().getKeys();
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

    /**
     * Theme index 1: the keyboardLightGrey view on the keybg background with the light grey icon
     * set.
     */
    private void secondTheme() {
        keyboardView = parent.findViewById(R.id.keyboardLightGrey);
        keyboardView.setKeyboard(keyboard_qwerty_hindi);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(this);
        keyboardView.setBackgroundResource(R.color.keybg);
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
        closeBtn.setImageResource(R.drawable.ic_arrow);
        swapBtn.setImageResource(R.drawable.ic_lang_swap_dark);
        whiteSpinnerTextView = false;

        List<Keyboard.Key> keys = keyboardView.getKeyboard().getKeys();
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

    /**
     * Theme index 2: the keyboardFunky view on the keybg background with the funky icon set.
     */
    private void thirdTheme() {
        keyboardView = parent.findViewById(R.id.keyboardFunky);
        keyboardView.setKeyboard(keyboard_qwerty_hindi);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(this);
        keyboardView.setBackgroundResource(R.color.keybg);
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
        closeBtn.setImageResource(R.drawable.ic_arrow_funky);
        swapBtn.setImageResource(R.drawable.ic_lang_swap_funky);
        whiteSpinnerTextView = false;

        List<Keyboard.Key> keys = keyboardView.getKeyboard().getKeys();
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

    /**
     * Theme index 3: the keyboardStrongCyan view; unlike the other themes, the translator panel
     * gets a white background.
     */
    private void fourTheme() {
        keyboardView = parent.findViewById(R.id.keyboardStrongCyan);
        keyboardView.setKeyboard(keyboard_qwerty_hindi);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(this);

        keyboardView.setBackgroundResource(R.color.cyanbg);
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
        closeBtn.setImageResource(R.drawable.ic_arrow_cyan);
        swapBtn.setImageResource(R.drawable.ic_lang_swap_cyan);
        whiteSpinnerTextView = false;

        List<Keyboard.Key> keys = keyboardView.getKeyboard().getKeys();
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

    /**
     * Theme index 4: the keyboardGreyishPurple view, with the translator panel also set to purple.
     */
    private void fiveTheme() {
        keyboardView = parent.findViewById(R.id.keyboardGreyishPurple);
        keyboardView.setKeyboard(keyboard_qwerty_hindi);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(this);
        keyboardView.setBackgroundResource(R.color.purple);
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
        closeBtn.setImageResource(R.drawable.ic_arrow_purple);
        swapBtn.setImageResource(R.drawable.ic_lang_swap_purple);
        whiteSpinnerTextView = false;

        List<Keyboard.Key> keys = keyboardView.getKeyboard().getKeys();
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

    /**
     * Theme index 5: the keyboardPeach view; its close button reuses the funky arrow drawable of
     * theme 2.
     */
    private void sixTheme() {
        keyboardView = parent.findViewById(R.id.keyboardPeach);
        keyboardView.setKeyboard(keyboard_qwerty_hindi);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(this);
        keyboardView.setBackgroundResource(R.color.peachbg);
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
        closeBtn.setImageResource(R.drawable.ic_arrow_funky);
        swapBtn.setImageResource(R.drawable.ic_lang_swap_peach);
        whiteSpinnerTextView = false;

        List<Keyboard.Key> keys = keyboardView.getKeyboard().getKeys();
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

    /**
     * The first calls act on the current view before setInputView swaps in a freshly built one, so
     * theme, dictionary setting and language list are reloaded and a new recognizer is created on
     * every input start.
     */
    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);

        keyboardView.setPreviewEnabled(false);
        keyboardView.setKeyboard(keyboard_qwerty_hindi);
        controlAd();
        setInputView(onCreateInputView());
    }


    /**
     * Handles one key press. Before the switch it refreshes ic, poss and the empty-field reset of
     * translationStringbuilder; layout keys change the shown keyboard, the delete key trims the
     * panel or host text, and every code not listed is treated as a character for the panel or the
     * host field.
     */
    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        ic = getCurrentInputConnection();
        char code = (char) primaryCode;
        // Extracted text can be null when the editor offers none; poss and
        // translationStringbuilder then keep their previous values.
        this.et = ic.getExtractedText(new ExtractedTextRequest(), 0);
        if (this.et != null) {
            if (this.et.text.toString().length() == 0) {
                translationStringbuilder.delete(0, translationStringbuilder.length());
            }
            this.poss = this.et.startOffset + this.et.selectionStart;
        }
        // mInputString is a snapshot taken before the switch; space_new reads this snapshot, not
        // the live builder.
        this.mInputString = this.inputStringbuilder.toString();
        switch (primaryCode) {
            // Codes -3112 and 47 also stop and cancel recognition and drop the runnable, so
            // leaving the voice layout ends any listening session; -212 only drops the runnable.
            case -3112:
                keyboardView.setKeyboard(keyboard_qwerty_hindi);
                mSpeechRecognizer.stopListening();
                mSpeechRecognizer.cancel();
                handler.removeCallbacks(runnable);
                voiceCheck = true;
                break;
            case -919:
                keyboardView.setKeyboard(keyboard_qwerty_hindi);
                break;
            case -212:
                handler.removeCallbacks(runnable);
                keyboardView.setKeyboard(keyboard_qwerty_hindi);
                break;
            case Keyboard.KEYCODE_DELETE:
                handleBackspace();
                ic.deleteSurroundingText(0, 0);
                // The net effect on inputStringbuilder is up to two trailing characters removed:
                // substring drops one and setLength drops another if any remain, so "abc" becomes
                // "ab" and then "a", while "a" becomes empty.
                if (this.inputStringbuilder.length() > 0) {
                    String tempString = this.inputStringbuilder.toString().substring(0, this.inputStringbuilder.length() - 1);
                    this.inputStringbuilder.delete(0, this.inputStringbuilder.length());
                    this.inputStringbuilder.append(tempString);
                    if (this.inputStringbuilder.length() != 0) {
                        this.inputStringbuilder.setLength(this.inputStringbuilder.length() - 1);
                    }
                } else this.inputStringbuilder.delete(0, this.inputStringbuilder.length());
                if (this.translationStringbuilder.length() > 0) {
                    String tempString = this.translationStringbuilder.toString().substring(0, this.translationStringbuilder.length() - 1);
                    this.translationStringbuilder.delete(0, this.translationStringbuilder.length());
                    this.translationStringbuilder.append(tempString);
                    if (this.translationStringbuilder.length() != 0) {
                        this.translationStringbuilder.setLength(this.translationStringbuilder.length() - 1);
                    }
                } else this.translationStringbuilder.delete(0, this.translationStringbuilder.length());
                // After the deletes the buffer is rebuilt from the editor's own text, so the
                // trimming above only matters if this extraction fails; with no extracted text the
                // trimmed buffer is kept.
                this.et = this.ic.getExtractedText(new ExtractedTextRequest(), 0);
                if (this.et == null) {
                    break;
                }
                String stringText = this.et.text.toString();
                this.translationStringbuilder.delete(0, this.translationStringbuilder.length());
                this.translationStringbuilder.append(stringText);
                this.poss = this.et.startOffset + this.et.selectionStart;
                this.builderLength = this.translationStringbuilder.length();

                break;
            // Enter is sent as a key down and up pair rather than as committed text, so the host
            // app handles it as a hardware Enter key.
            case Keyboard.KEYCODE_DONE:
                keyDownUp(KeyEvent.KEYCODE_ENTER);
                break;
            // Codes -10 and -99 switch between the Hindi layout and its extra-letters layout; the
            // icon helper runs after the switch because the extra layout's icons are themed by
            // keyboardbg.
            case -10:
                keyboardView.setKeyboard(keyboard_hindi_shift);
                changeHindiNumericShiftIcons();
                break;
            case -99:
                keyboardView.setKeyboard(keyboard_qwerty_hindi);
                break;
            // Toggles between the two Urdu layouts by checking which instance is shown: the
            // shifted one goes back to plain, anything else goes to shifted.
            case -98:
                if (keyboardView.getKeyboard().equals(keyboard_urdu_shift)) {
                    keyboardView.setKeyboard(keyboard_urdu);
                } else {
                    keyboardView.setKeyboard(keyboard_urdu_shift);
                }
                break;
            // Same toggle for the two symbol layouts, with the matching icon helper run after each
            // switch so the themed icons follow.
            case -97:
                if (keyboardView.getKeyboard().equals(keyboard_symbols_shift)) {
                    keyboardView.setKeyboard(keyboard_symbols);
                    changeNumericIcons();

                } else {
                    keyboardView.setKeyboard(keyboard_symbols_shift);
                    changeNumericShiftIcons();
                }
                break;
            case Keyboard.KEYCODE_CANCEL:
                keyboardView.setKeyboard(keyboard_urdu);
                break;
            case Keyboard.KEYCODE_MODE_CHANGE:
                keyboardView.setKeyboard(keyboard_symbols);
                changeNumericIcons();

                break;
            // Shift acts only while one of the two English layouts is shown; on any other layout
            // it does nothing. Each press flips caps and shows the plain or shifted English
            // layout, e.g. caps false becomes true and keyboard_eng_shift is shown.
            case Keyboard.KEYCODE_SHIFT:
                if (keyboardView.getKeyboard().equals(keyboard_alphabets) || keyboardView.getKeyboard().equals(keyboard_eng_shift)) {
                    caps = !caps;
                    if (caps == false) {
                        keyboardView.setKeyboard(keyboard_alphabets);
                        changeEnglishIcons();
                        keyboard_urdu.setShifted(caps);
                    } else {
                        keyboardView.setKeyboard(keyboard_eng_shift);
                        changeEnglishShiftIcons();
                        keyboard_urdu.setShifted(caps);

                    }
                }
                break;
            // The char cast above turns code 32 into the space character that space_new checks
            // for.
            case 32:
                space_new(code);
                break;
            case 47:
                keyboardView.setKeyboard(keyboard_alphabets);
                changeEnglishIcons();
                mSpeechRecognizer.stopListening();
                mSpeechRecognizer.cancel();
                handler.removeCallbacks(runnable);
                voiceCheck = true;
                break;
            case 48:
                showEmoticons();
                break;
            // The cast to char keeps the low 16 bits of the key code, so each key commits a single
            // UTF-16 unit.
            default:

                //If input view is showing on translate edittext
                if (Character.isLetter(code) && caps) {
                    code = Character.toUpperCase(code);
                }

                // Routing depends on et_text's focusable flag, set by the translate button and
                // cleared by the back button, not on real focus: while it is set, characters build
                // the panel text instead of reaching the host app. The whole of mComposing is
                // written back each time, so the cursor is moved to its end.
                if (et_text.isFocusable()) {
                    Log.d("ISFOCUSEd", "" + et_text.isFocusable());
                    mComposing.append(code).toString();
                    et_text.setText(mComposing.toString());
                    et_text.setCursorVisible(true);
                    et_text.setSelection(mComposing.length());

                } else {
                    // isTyping marks the last input as typed; the mic button sets it back to
                    // false.
                    ic.commitText(String.valueOf(code), 1);
                    this.isTyping = true;
                }

                break;

        }
    }


    /**
     * Acts only for the space character. Whether or not mInputString holds text, the space is
     * added to the panel text while the translate panel is open and committed to the host field
     * otherwise; an exception is logged and the space is dropped.
     */
    private void space_new(char code) {
        if (code == ' ') {
            try {
                String str = HindiIME.this.mInputString;
                if (str != null && str.length() > 0) {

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

    /**
     * Looser than isInternetOn: true whenever an active network exists, connected or not; the mic
     * button uses this check.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }

    /**
     * Sends a full key stroke, down then up, through the current connection.
     */
    private void keyDownUp(int keyEventCode) {
        this.getCurrentInputConnection().sendKeyEvent(
                new KeyEvent(KeyEvent.ACTION_DOWN, keyEventCode));
        this.getCurrentInputConnection().sendKeyEvent(
                new KeyEvent(KeyEvent.ACTION_UP, keyEventCode));
    }

    /**
     * Deletes from the panel text first: with two or more characters the last is removed and
     * et_text is rewritten with the cursor at the end, and with exactly one the panel is emptied.
     * Only when mComposing is empty does a DEL key event go to the host field; e.g. panel "ab"
     * becomes "a", then empty, and the third press deletes in the host.
     */
    private void handleBackspace() {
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

    /**
     * Latest emoji popup; each showEmoticons call replaces it with a new one, and the close
     * listener dismisses whichever popup this field holds then.
     */
    private EmojiconsPopup popupWindow = null;

    /**
     * Builds a new EmojiconsPopup anchored on a throwaway inflated view, sizes it to
     * parent_layout's height and shows it at the bottom of the keyboard's root window. The popup's
     * backspace uses handleBackspace, the same routine as the delete key.
     */
    public void showEmoticons() {
        final LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            final View view = inflater.inflate(android.R.layout.simple_spinner_item, null);
            popupWindow = new EmojiconsPopup(view, this);
            popupWindow.setSizeForSoftKeyboard();
            // getHeight is 0 until parent_layout has been laid out, so the popup gets a real
            // height only once the keyboard is on screen.
            popupWindow.setSize(ViewGroup.LayoutParams.MATCH_PARENT, parent_layout.getHeight());
            popupWindow.showAtLocation(keyboardView.getRootView(), Gravity.BOTTOM, 0, 0);
            popupWindow.setOnSoftKeyboardOpenCloseListener(new EmojiconsPopup.OnSoftKeyboardOpenCloseListener() {
                @Override
                public void onKeyboardOpen(int keyBoardHeight) {

                }

                @Override
                public void onKeyboardClose() {
                    if (popupWindow.isShowing())
                        popupWindow.dismiss();
                }
            });
            popupWindow.setOnEmojiconClickedListener(new EmojiconGridView.OnEmojiconClickedListener() {
                @Override
                public void onEmojiconClicked(Emojicon emojicon) {
                    // Each emoji goes through inputStringbuilder and is committed at once by
                    // commitTyped, which also flushes anything else pending in that builder.
                    inputStringbuilder.append(emojicon.getEmoji());
                    commitTyped(getCurrentInputConnection());

                }
            });
            popupWindow.setOnEmojiconBackspaceClickedListener(new EmojiconsPopup.OnEmojiconBackspaceClickedListener() {
                @Override
                public void onEmojiconBackspaceClicked(View v) {
                    handleBackspace();
                }
            });
        }
    }

    /**
     * The new cursor position passed is 1, which places the cursor right after the inserted text.
     */
    private void commitTyped(InputConnection inputConnection) {
        // With nothing pending the field is left untouched and no commit is sent.
        if (inputStringbuilder.length() > 0) {
            inputConnection.commitText(inputStringbuilder, 1);
            inputStringbuilder.setLength(0);
        }
    }


    /**
     * Sends text to Translation and splices the result into the host field when the completion
     * callback arrives. runTranslation receives the target code before the source code. The
     * callback reuses poss, builderLength and mInputString as they stand when it runs.
     */
    private void hinditoEng(String text, String sourceLanguageCode, String targetLanguageCode) {
        ic = this.getCurrentInputConnection();
        inputStringbuilder.delete(0, inputStringbuilder.length());
        Translation translation = new Translation(HindiIME.this);
        translation.runTranslation(text, targetLanguageCode, sourceLanguageCode);
        translation.setTranslationComplete(new Translation.TranslationComplete() {
            @Override
            public void translationCompleted(String result, String language) {
                // The result string "0" is treated as a failed request: a toast is shown and the
                // field is not changed.
                if (result.equals("0")) {
                    Toast.makeText(HindiIME.this, "internet connection error", Toast.LENGTH_SHORT).show();
                } else {
                    // beforeLength counts at most 1024 characters, the limit passed to
                    // getTextBeforeCursor, and is measured before the deletes below.
                    int beforeLength = ic.getTextBeforeCursor(1024, 0).length();
                    ic.deleteSurroundingText(mInputString.length(), 0);
                    int resultLength = result.length();
                    ic = getCurrentInputConnection();
                    // builderLength above poss means the cursor was inside the text when last
                    // measured, so the result is inserted into the buffer instead of appended.
                    // Example: a 20-character buffer, poss 10 and a 4-character result put the
                    // result plus a space at index 6, poss minus the result length, and the whole
                    // buffer then replaces the text after the cursor.
                    if (builderLength > poss) {
                        // cursor is inside the text: insert the translation at the cursor
                        ic.deleteSurroundingText(beforeLength, 0);
                        Log.i("Committed", "Before insertion " + translationStringbuilder.toString());
                        translationStringbuilder.insert(poss - resultLength, result + " ");
                        Log.i("Committed", "After Committed text " + translationStringbuilder.toString());
                        String fullText = translationStringbuilder.toString();
                        String currentText = ic.getExtractedText(new ExtractedTextRequest(), 0).text.toString();
                        CharSequence textAfterCursor = ic.getTextAfterCursor(currentText.length(), 0);
                        ic.deleteSurroundingText(0, textAfterCursor.length());
                        // A new cursor position of 0 leaves the cursor at the start of the
                        // committed text, under the InputConnection rules for values of 0 or less.
                        ic.commitText(fullText, 0);
                    } else {
                        ic.deleteSurroundingText(beforeLength, 0);
                        translationStringbuilder.append(result).append(" ");
                        ic.commitText(translationStringbuilder.toString(), 0);
                    }
                    // The buffer, poss and builderLength are rebuilt from the field after every
                    // commit, so the next translation starts from what the editor actually holds.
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


    /**
     * Translation of voice input is on only when "transOn" in mySharedPrefs is true; it is off by
     * default.
     */
    private boolean isTranslationOn() {
        return sharedPreferences.getBoolean("transOn", false);
    }


    /**
     * Returns the whole text of the host field as extracted by the editor; the translation helpers
     * call this several times, asking the editor again each time, so every call sees the field's
     * latest text.
     */
    private String getTextFromCurrentInput() {
        ExtractedTextRequest request = new ExtractedTextRequest();
        ExtractedText et = getCurrentInputConnection().getExtractedText(request, 0);
        return et.text.toString();
    }

    /**
     * True when the cursor sits before the end of the text. Example: text "abcd" with the cursor
     * after "ab" gives pos 2 < 4, so true; with the cursor at the end pos is 4 and the result is
     * false.
     */
    private boolean isCursorPosChange() {
        ExtractedTextRequest extractedTextRequest = new ExtractedTextRequest();
        ExtractedText extractedText = getCurrentInputConnection().getExtractedText(extractedTextRequest, 0);
        int pos = extractedText.startOffset + extractedText.selectionStart;
        return pos < getTextFromCurrentInput().length();
    }

    /**
     * Picks the word to translate and hands it to LangTranslation, which answers through text().
     * Typed input uses the last space-separated token of the field; voice input passes the
     * recognized phrase as is, leading space included. The language pair is fixed to hi-IN and
     * en-US and does not follow the spinners.
     */
    private void translateLastWord(String lastWord) {
        currentInputConnectionTextLength = getTextFromCurrentInput().length();
        String word;
        if (!isFromVoice) {
            // String.split drops trailing empty tokens, so a field "ab cd " yields ["ab", "cd"]
            // and "cd" is the word translated.
            splitSentence = getTextFromCurrentInput().split(" ");
            word = splitSentence[splitSentence.length - 1];
        } else {
            word = lastWord;
        }
        langTranslation.translateWord(this, word, "hi-IN", "en-US", this);
    }

    /**
     * Voice results are added to newString, which starts from the field's text at each mic tap and
     * keeps growing across utterances. Typed results rebuild the sentence with the last word
     * replaced and a space after each word.
     */
    private void arrangeTextForCommit(String result) {

        // Voice example: field "ab" and result "XY" give newString "ab XY" and a field of "ab XY
        // "; a later result "ZZ" gives "ab XY ZZ", so each utterance extends the same sentence.
        if (isFromVoice) {
            newString.append(" ").append(result);
            commitTextToCurrentInputConnection(newString.toString());
        } else {
            // Typed example: field "ab cd" and result "XY" make splitSentence ["ab", "XY"] and
            // newString "ab XY ", and commitTextToCurrentInputConnection adds one more space when
            // committing.
            newString.setLength(0);
            splitSentence[splitSentence.length - 1] = result;
            for (String words : splitSentence) {
                newString.append(words).append(" ");
            }

            commitTextToCurrentInputConnection(newString.toString());
            newString.setLength(0);
        }
    }


    /**
     * Replaces the entire field with the sentence plus a space. If the cursor was not at the end,
     * newString is reset to just this sentence, so the next voice result builds on it instead of
     * on the older buffer.
     */
    private void commitTextToCurrentInputConnection(String finalTranslatedSentence) {
        if (isCursorPosChange()) {
            newString.setLength(0);
            newString.append(finalTranslatedSentence);
        }

        clearWholeTextFromCurrentInput();

        // A new cursor position of 1 places the cursor after the committed sentence.
        getCurrentInputConnection().commitText(finalTranslatedSentence + " ", 1);
    }

    /**
     * Deletes everything on both sides of the cursor. The field length bounds both reads, so a
     * 10-character field with the cursor at 4 gives 4 characters before and 6 after, and
     * deleteSurroundingText(4, 6) removes all 10.
     */
    public void clearWholeTextFromCurrentInput() {
        int textLength = getTextFromCurrentInput().length();
        CharSequence textBeforeCursor = getCurrentInputConnection().getTextBeforeCursor(textLength, 0);
        CharSequence textAfterCursor = getCurrentInputConnection().getTextAfterCursor(textLength, 0);
        getCurrentInputConnection().deleteSurroundingText(textBeforeCursor.length(), textAfterCursor.length());
    }


    /**
     * The remaining OnKeyboardActionListener callbacks are empty; every key action goes through
     * onKey.
     */
    @Override
    public void onPress(int primaryCode) {

    }

    @Override
    public void onRelease(int primaryCode) {

    }

    @Override
    public void onText(CharSequence text) {

    }

    @Override
    public void swipeLeft() {

    }

    @Override
    public void swipeRight() {

    }

    @Override
    public void swipeDown() {

    }

    @Override
    public void swipeUp() {

    }

    /**
     * Callback from LangTranslation with the translated text; arrangeTextForCommit uses
     * isFromVoice to choose between the voice and the typed rebuild.
     */
    @Override
    public void text(String results) {
        arrangeTextForCommit(results);
    }

    /**
     * Dispatches toolbar and translator panel clicks by view id; ids not listed are ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.kb_emoji:
                showEmoticons();
                break;
            case R.id.kb_mic:

                // Without the microphone permission the app's settings page is opened;
                // listening is not attempted.
                if (ContextCompat.checkSelfPermission(HindiIME.this, android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {

                    if (isNetworkConnected()) {
                        isTyping = false;
                        // A translated voice result replaces the whole field with the voice
                        // sentence, so it starts from the field's text, less the space the last
                        // such commit left.
                        newString.setLength(0);
                        newString.append(getTextFromCurrentInput().replaceAll(" $", ""));
                        // set the recognition language from the active keyboard, before listening
                        // starts
                        if (keyboardView.getKeyboard().equals(keyboard_qwerty_hindi)) {
                            mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "hi-IN");
                        }
                        // On any other layout the language extra stays as an earlier tap set it,
                        // or absent on an intent freshly built by onCreateInputView.
                        if (keyboardView.getKeyboard().equals(keyboard_alphabets)) {
                            mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en");
                        }
                        mSpeechRecognizer.startListening(mSpeechRecognizerIntent);
                        kbMic.setImageResource(R.drawable.kb_active_mic_btn);
                        // This local Handler, not the field of the same name, ends listening 7000
                        // ms after the tap even if the user is still speaking.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mSpeechRecognizer.stopListening();

                            }
                        }, 7000);
                    } else {
                        Toast.makeText(this, "no network", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }

                break;
            // Hides typing and shows the theme list; choosing a row runs setTheme, whose theme
            // method and hideView bring typing back.
            case R.id.kb_themes:

                keyboardView.setVisibility(View.GONE);
                itemsLayout.setVisibility(View.GONE);
                themesLayout.setVisibility(View.VISIBLE);
                break;
            // Exchanges the two selections using the stored row positions; the spinners' selection
            // listeners then update inputCode and outputCode.
            case R.id.swapBtn:
                leftSpinner.setSelection(spinnerRightPosition); //right to left
                rightSpinner.setSelection(spinnnerLeftPosition);//left to right
                break;
            // Closing the panel drops focus from et_text, which sends keys back to the host app.
            // mComposing is cleared with the panel's text, so backspace reaches the host app.
            case R.id.backButton:
                isTranslatebuttonPress = false;
                itemsLayout.setVisibility(View.VISIBLE);
                translator_items_layout.setVisibility(View.GONE);
                keyboardView.setKeyboard(keyboard_qwerty_hindi);
                et_text.setText("");
                mComposing.setLength(0);
                et_text.setFocusable(false);
                break;
            // Opens the panel and makes et_text focusable, the flag onKey checks to route
            // characters into mComposing; isTranslatebuttonPress does the same for spaces in
            // space_new.
            case R.id.kb_translate:
                translator_items_layout.setVisibility(View.VISIBLE);
                itemsLayout.setVisibility(View.GONE);
                isTranslatebuttonPress = true;
                et_text.requestFocus();
                et_text.requestFocus(et_text.getText().toString().length());
                et_text.setFocusable(true);
                et_text.setTextIsSelectable(true);
                break;
            case R.id.ok_btn:


                // Uses the stricter isInternetOn check. Text made only of spaces passes the
                // isEmpty check and is sent as an empty string after trim.
                if (isInternetOn()) {
                    if (et_text.getText().toString().isEmpty()) {
                        Toast.makeText(this, "Enter text to translate", Toast.LENGTH_SHORT).show();
                    } else {
                        String text = et_text.getText().toString().trim();
                        try {
                            // translateText does not wait for the task: the translation is
                            // committed to the host app by onPostExecute, not by the return value.
                            // The panel and mComposing are cleared right after.
                            translateText(text, inputCode, outputCode);
                            et_text.setText("");
                            mComposing.delete(0, mComposing.length());

                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Toast.makeText(this, "no internet connection", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    /**
     * Receives events from the recognizer built in onCreateInputView: it keeps IsSttActive current
     * for the runnable, stops listening after a pause in partial results, and commits each final
     * result once.
     */
    protected class SpeechRecognitionListener implements RecognitionListener {

        /**
         * Reset when speech begins; onResults commits only while it is false and then sets it, so
         * repeated result deliveries for one utterance add text once.
         */
        boolean isComitted;

        @Override
        public void onBeginningOfSpeech() {
            isComitted = false;
        }

        @Override
        public void onBufferReceived(byte[] buffer) {

        }

        @Override
        public void onEndOfSpeech() {

            try {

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
        public void onEvent(int eventType, Bundle params) {

        }

        @Override
        public void onPartialResults(Bundle partialResults) {
            final ArrayList<String> matches = partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);

            // After each non-empty partial result the pending check is restarted, so it runs only
            // after 1 second with no new partials. It then stops listening once, guarded by
            // speechResultsFound; stopping, unlike destroying, still delivers the final results.
            if (matches.size() > 0 && matches.get(0) != null && !matches.get(0).trim().isEmpty()) {

                checkForUserPauseAndSpeak.removeCallbacksAndMessages(null);
                checkForUserPauseAndSpeak.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (speechResultsFound) {
                            return;
                        }
                        speechResultsFound = true;
                        mSpeechRecognizer.stopListening();
                    }
                }, 1000);
            }

        }

        @Override
        public void onReadyForSpeech(Bundle params) {
            try {
                IsSttActive = true;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Commits the top result with a leading space, or only its first word in dictionary mode,
         * then cancels the runnable and, when translation is on, passes the phrase on so that
         * text() later replaces the field with the translation.
         */
        @Override
        public void onResults(Bundle results) {
            try {

                InputConnection inputConnection = getCurrentInputConnection();
                String enteredWord = " " + results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION).get(0);
                if (!isComitted) {

                    if (isDictionaryActive) {
                        // Splitting " hello world" on spaces gives ["", "hello", "world"], so
                        // index 1 is the first word, without the leading space.
                        inputConnection.commitText(enteredWord.split(" ")[1], 1);
                    } else {
                        inputConnection.commitText(enteredWord, 1);
                        // Restores the idle mic icon for theme index 0 to 6, following the same
                        // order as the theme methods.
                        if (keyboardbg == 0) {
                            kbMic.setImageResource(R.drawable.ic_mic_dark);
                        } else if (keyboardbg == 1) {
                            kbMic.setImageResource(R.drawable.ic_mic_light);
                        } else if (keyboardbg == 2) {
                            kbMic.setImageResource(R.drawable.ic_mic_funky);
                        } else if (keyboardbg == 3) {
                            kbMic.setImageResource(R.drawable.ic_kb_microphone_cyan);
                        } else if (keyboardbg == 4) {
                            kbMic.setImageResource(R.drawable.ic_mic_purple);
                        } else if (keyboardbg == 5) {
                            kbMic.setImageResource(R.drawable.ic_mic_peach);
                        } else if (keyboardbg == 6) {
                            kbMic.setImageResource(R.drawable.ic_mic_new_primary);
                        }

                    }


                    isComitted = true;
                }

                // Cancelling the runnable keeps listening from restarting on its own after a
                // result; voiceCheck goes back to true as the layout keys set it.
                HindiIME.this.handler.removeCallbacks(HindiIME.this.runnable);
                HindiIME.this.voiceCheck = true;

                // isFromVoice is set first so that translateLastWord uses the phrase itself
                // instead of the field's last word, and so that arrangeTextForCommit takes the
                // voice path when text() returns.
                if (HindiIME.this.isTranslationOn()) {
                    HindiIME.this.isFromVoice = true;
                    HindiIME.this.translateLastWord(enteredWord);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onRmsChanged(float rmsdB) {

        }
    }


    /**
     * Builds a GET query with the language codes taken from the spinners. The text is URI-encoded.
     * Any exception comes back as its string form instead of being thrown.
     */
    public String translateText(String text, String sourceLangCode, String targetLangCode) throws ExecutionException, InterruptedException {
        try {
            // sl and tl take the source and target codes and q the encoded text; the url field
            // keeps the last request built.
            url = "https://translate.googleapis.com/translate_a/single?client=gtx&sl=" + sourceLangCode + "&tl=" + targetLangCode + "&dt=t&q=" + Uri.encode(text.trim()) + "&ie=UTF-8&oe=UTF-8";

            // Each call creates a new task, since an AsyncTask instance can run only once; the URL
            // is its only parameter.
            HindiIME.OkHttpHandler okHttpHandler = new HindiIME.OkHttpHandler();
            // The keyboard does not wait for the request: onPostExecute commits the result when
            // it arrives, so the text returned here is empty.
            okHttpHandler.execute(url);
            return "";
        } catch (Exception ex) {
            return String.valueOf(ex);
        }
    }

    /**
     * Fetches one translation off the main thread and commits it on the main thread. As an inner
     * class it commits to whatever field is current when the response arrives, which need not be
     * the field open when the button was tapped.
     */
    private class OkHttpHandler extends AsyncTask<String, Void, String> {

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
            try {

                // execute blocks this background thread until the response arrives, which is
                // allowed because doInBackground does not run on the main thread.
                Response response = client.newCall(request).execute();
                Log.i("***", "doInBackground: -=>" + response.body().toString());

                // The body is read once with string(), and the translated text is taken from
                // element [0][0][0] of the nested JSON array; a missing level throws and is caught
                // below.
                JSONArray jsonArray = new JSONArray(response.body().string());
                String translatetext = jsonArray.getJSONArray(0).getJSONArray(0).getString(0);
                Log.i("***", "PARSED Data Response -=>>>" + translatetext);
                return translatetext;

            } catch (Exception e) {
                e.printStackTrace();
            }

            // On any failure null is returned, and onPostExecute then commits nothing.
            return null;
        }

        @Override
        protected void onPostExecute(String translatetext) {
            super.onPostExecute(translatetext);
            Log.i("***", "OkHttpHandler Response -=>>>" + translatetext);

            // translatetoText keeps the last result, null after a failed request.
            translatetoText = translatetext;
            ic = getCurrentInputConnection();
            if (translatetoText != null) {
                ic.commitText(translatetoText + " ", 1);
            }

        }
    }

    /**
     * True only for an active network that reports both connected and available; the panel's OK
     * button checks this before translating.
     */
    public boolean isInternetOn() {
        ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connec.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable();
    }

    /**
     * Decides whether the frame with id adView is shown for the app being edited: it is hidden for
     * six listed package names and shown for any other, with showBanner called on the root layout
     * when Constants.isTranslateActivte is false. An empty package name leaves the frame as it
     * was.
     */
    private void controlAd() {

        String currentPackageName = getCurrentInputEditorInfo().packageName;
        if (!currentPackageName.isEmpty()) {
            switch (currentPackageName) {
                case "com.google.android.youtube":
                case "com.google.android.gm":
                case "com.android.chrome":
                case "com.android.vending":
                case "com.google.android.talk":
                case "com.google.android.googlequicksearchbox":

                    main_fram.setVisibility(View.GONE);
                    break;
                default:
                    main_fram.setVisibility(View.VISIBLE);
                    if (!Constants.isTranslateActivte) {
                        showBanner(parent);
                    }
                    break;
            }
        }
    }

    /**
     * Fills the left spinner from the country names and starts it at row 25, so the list needs at
     * least 26 entries. Each selection stores the matching code in inputCode, since country and
     * country_code share indexes; getDataJson has to run first.
     */
    public void spinner_input() {

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, country);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        leftSpinner.setAdapter(adapter);
        leftSpinner.setSelection(25);
        leftSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                // The shown item is child 0 of the spinner and is a TextView because the adapter
                // uses simple_spinner_item; both branches color it black.
                if (whiteSpinnerTextView) {
                    ((TextView) leftSpinner.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));
                } else if (!whiteSpinnerTextView) {
                    ((TextView) leftSpinner.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));
                }
                inputCode = country_code[position];
                spinnnerLeftName = Arrays.toString(country);
                spinnnerLeftPosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }


    /**
     * Same as spinner_input for the right spinner, starting at row 15 and storing outputCode; here
     * setup errors are caught and logged.
     */
    private void spinner_output() {
        try {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, country);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            rightSpinner.setAdapter(adapter);
            rightSpinner.setSelection(15);

            rightSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                    if (whiteSpinnerTextView) {
                        ((TextView) rightSpinner.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));
                    } else if (!whiteSpinnerTextView) {
                        ((TextView) rightSpinner.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));

                    }

                    outputCode = country_code[position];
                    spinnnerRightName = Arrays.toString(country);
                    spinnerRightPosition = position;
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Loads the language list from a raw resource: reads it byte by byte into memory, decodes it
     * and parses a JSON array of objects with "name" and "code". country[i] and country_code[i]
     * are set in the same pass, so they always belong to the same entry. If an entry lacks a key,
     * parsing stops there and the later slots stay null.
     */
    void getDataJson() {

        InputStream inputStream = getResources().openRawResource(R.raw.languages);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int ctr;
        try {
            ctr = inputStream.read();
            while (ctr != -1) {
                byteArrayOutputStream.write(ctr);
                ctr = inputStream.read();
            }
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // toString decodes with the platform default charset, which is UTF-8 on Android; if
        // reading failed, whatever was read so far is still parsed.
        String textData = byteArrayOutputStream.toString();
        Log.v("Text Data", textData);
        try {
            JSONArray jsonArray = new JSONArray(byteArrayOutputStream.toString());
            country = new String[jsonArray.length()];
            country_code = new String[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String name = jsonObject.getString("name");
                String code = jsonObject.getString("code");
                Log.d("***name", name);
                country[i] = name;
                spinnnerLeftName = name;
                country_code[i] = code;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Shows the given layout on the given view and sets themed icons at fixed key positions: 19,
     * 27, 30 and 33 on the two English layouts, 30, 37, 40 and 43 on the Hindi layout, 20, 28 and
     * 32 on the two symbol layouts, and 30, 37 and 42 on the Hindi extra-letters layout. A layout
     * that matches none of these is not shown at all.
     */
    private void setKeyboardIcons(Keyboard keyboard, KeyboardView keyboardView, int caps_lock,
                                  int clear, int onoff, int hindi_symbol, int changeLanguage, int hindi_numeric, int enter_key) {

        // Positions follow the key order in each layout XML; changing that order moves these icons
        // to other keys.
        if (keyboard.equals(keyboard_alphabets)) {
            keyboardView.setKeyboard(keyboard);
            List<Keyboard.Key> keys = keyboardView.getKeyboard().getKeys();
            keyboardView.invalidateKey(19);
            keyboardView.invalidateKey(27);
            keyboardView.invalidateKey(30);
            keyboardView.invalidateKey(33);

            keys.get(19).icon = getResources().getDrawable(caps_lock);
            keys.get(27).icon = getResources().getDrawable(clear);
            keys.get(30).icon = getResources().getDrawable(changeLanguage);
            keys.get(33).icon = getResources().getDrawable(enter_key);
            keyboardView.invalidateAllKeys();

        } else if (keyboard.equals(keyboard_eng_shift)) {
            keyboardView.setKeyboard(keyboard);
            List<Keyboard.Key> keys = keyboardView.getKeyboard().getKeys();
            keyboardView.invalidateKey(19);
            keyboardView.invalidateKey(27);
            keyboardView.invalidateKey(30);
            keyboardView.invalidateKey(33);

            keys.get(19).icon = getResources().getDrawable(caps_lock);
            keys.get(27).icon = getResources().getDrawable(clear);
            keys.get(30).icon = getResources().getDrawable(changeLanguage);
            keys.get(33).icon = getResources().getDrawable(enter_key);

            keyboardView.invalidateAllKeys();
        } else if (keyboard.equals(keyboard_qwerty_hindi)) {
            keyboardView.setKeyboard(keyboard);
            List<Keyboard.Key> keys = keyboardView.getKeyboard().getKeys();
            keyboardView.invalidateKey(30);
            keyboardView.invalidateKey(37);
            keyboardView.invalidateKey(40);
            keyboardView.invalidateKey(43);

            keys.get(30).icon = getResources().getDrawable(caps_lock);
            keys.get(37).icon = getResources().getDrawable(clear);
            keys.get(40).icon = getResources().getDrawable(onoff);
            keys.get(43).icon = getResources().getDrawable(enter_key);
            keyboardView.invalidateAllKeys();
        } else if (keyboard.equals(keyboard_symbols)) {
            keyboardView.setKeyboard(keyboard);

            List<Keyboard.Key> keys = keyboardView.getKeyboard().getKeys();
            keyboardView.invalidateKey(20);
            keyboardView.invalidateKey(28);
            keyboardView.invalidateKey(32);

            keys.get(20).icon = getResources().getDrawable(caps_lock);
            keys.get(28).icon = getResources().getDrawable(clear);
            keys.get(32).icon = getResources().getDrawable(enter_key);

            keyboardView.invalidateAllKeys();
        } else if (keyboard.equals(keyboard_symbols_shift)) {
            keyboardView.setKeyboard(keyboard_symbols_shift);
            List<Keyboard.Key> keys = keyboardView.getKeyboard().getKeys();
            keyboardView.invalidateKey(20);
            keyboardView.invalidateKey(28);
            keyboardView.invalidateKey(32);

            keys.get(20).icon = getResources().getDrawable(caps_lock);
            keys.get(28).icon = getResources().getDrawable(clear);
            keys.get(32).icon = getResources().getDrawable(enter_key);
            keyboardView.invalidateAllKeys();
        } else if (keyboard.equals(keyboard_hindi_shift)) {
            keyboardView.setKeyboard(keyboard_hindi_shift);
            List<Keyboard.Key> keys = keyboardView.getKeyboard().getKeys();
            keyboardView.invalidateKey(42);
            keyboardView.invalidateKey(30);
            keyboardView.invalidateKey(37);
            keys.get(30).icon = getResources().getDrawable(caps_lock);
            keys.get(37).icon = getResources().getDrawable(clear);
            keys.get(42).icon = getResources().getDrawable(enter_key);
            keyboardView.invalidateAllKeys();

        }
    }


    /**
     * Applies the current theme's drawable set to keyboard_symbols through setKeyboardIcons; a
     * theme index outside 0 to 6 changes neither the layout nor its icons.
     */
    private void changeNumericIcons() {

        switch (keyboardbg) {
            case 0:
                setKeyboardIcons(keyboard_symbols, keyboardView, R.drawable.ic_kb_capslock_on_dark, R.drawable.ic_kb_clear_key_dark,
                        R.drawable.ic_kb_123_key_dark, 0, R.drawable.ic_kb_english_toggle_on_dark, 0, R.drawable.ic_kb_enter_key_dark);
                break;
            case 1:
                setKeyboardIcons(keyboard_symbols, keyboardView, R.drawable.ic_caps_lock_off_light_grey, R.drawable.ic_clear_light_grey,
                        R.drawable.ic_123_key_light_grey, 0, R.drawable.ic_english_toggle_on_light_grey, 0,
                        R.drawable.ic_enter_key_light_grey);
                break;

            case 2:
                setKeyboardIcons(keyboard_symbols, keyboardView, R.drawable.ic_caps_lock_off_funky, R.drawable.ic_clear_key_funky,
                        R.drawable.ic_123_key_funky, 0, R.drawable.ic_english_toggle_on_funky, 0,
                        R.drawable.ic_enter_key_funky);
                break;
            case 3:
                setKeyboardIcons(keyboard_symbols, keyboardView, R.drawable.ic_caps_lock_off_strong_cyan, R.drawable.ic_clear_key_strong_cyan,
                        R.drawable.ic_kb_123_key_cyan, 0, R.drawable.ic_english_toggle_on_strong_cyan, 0,
                        R.drawable.ic_enter_key_strong_cyan);
                break;
            case 4:
                setKeyboardIcons(keyboard_symbols, keyboardView, R.drawable.ic_capslock_on_greyish_puple, R.drawable.ic_clear_key_greyish_puple,
                        R.drawable.ic_kb_123_key_purple, 0, R.drawable.ic_english_toggle_on_greyish_puple, 0,
                        R.drawable.ic_enter_key_greyish_puple);
                break;
            case 5:
                setKeyboardIcons(keyboard_symbols, keyboardView, R.drawable.ic_caps_lock_off_peach, R.drawable.ic_clear_key_peach,
                        R.drawable.ic_kb_123_key_peach, 0, R.drawable.ic_english_toggle_on__peach, 0,
                        R.drawable.ic_enter_key_peach);
                break;
            case 6:
                setKeyboardIcons(keyboard_symbols, keyboardView, R.drawable.ic_caps_lock_off_green, R.drawable.ic_clear_key_green,
                        R.drawable.ic_123_key_green, 0, R.drawable.ic_english_toggle_on__green, 0, R.drawable.ic_enter_key_green);
                break;
        }
    }

    /**
     * Same as changeNumericIcons but for keyboard_symbols_shift, with the same drawable set for
     * each theme index.
     */
    private void changeNumericShiftIcons() {

        switch (keyboardbg) {
            case 0:
                setKeyboardIcons(keyboard_symbols_shift, keyboardView, R.drawable.ic_kb_capslock_on_dark, R.drawable.ic_kb_clear_key_dark,
                        R.drawable.ic_kb_123_key_dark, 0, R.drawable.ic_kb_english_toggle_on_dark, 0, R.drawable.ic_kb_enter_key_dark);
                break;
            case 1:
                setKeyboardIcons(keyboard_symbols_shift, keyboardView, R.drawable.ic_caps_lock_off_light_grey, R.drawable.ic_clear_light_grey,
                        R.drawable.ic_123_key_light_grey, 0, R.drawable.ic_english_toggle_on_light_grey, 0,
                        R.drawable.ic_enter_key_light_grey);
                break;

            case 2:
                setKeyboardIcons(keyboard_symbols_shift, keyboardView, R.drawable.ic_caps_lock_off_funky, R.drawable.ic_clear_key_funky,
                        R.drawable.ic_123_key_funky, 0, R.drawable.ic_english_toggle_on_funky, 0,
                        R.drawable.ic_enter_key_funky);
                break;
            case 3:
                setKeyboardIcons(keyboard_symbols_shift, keyboardView, R.drawable.ic_caps_lock_off_strong_cyan, R.drawable.ic_clear_key_strong_cyan,
                        R.drawable.ic_kb_123_key_cyan, 0, R.drawable.ic_english_toggle_on_strong_cyan, 0,
                        R.drawable.ic_enter_key_strong_cyan);
                break;
            case 4:
                setKeyboardIcons(keyboard_symbols_shift, keyboardView, R.drawable.ic_capslock_on_greyish_puple, R.drawable.ic_clear_key_greyish_puple,
                        R.drawable.ic_kb_123_key_purple, 0, R.drawable.ic_english_toggle_on_greyish_puple, 0,
                        R.drawable.ic_enter_key_greyish_puple);
                break;

            case 5:
                setKeyboardIcons(keyboard_symbols_shift, keyboardView, R.drawable.ic_caps_lock_off_peach, R.drawable.ic_clear_key_peach,
                        R.drawable.ic_kb_123_key_peach, 0, R.drawable.ic_english_toggle_on__peach, 0,
                        R.drawable.ic_enter_key_peach);
                break;

            case 6:
                setKeyboardIcons(keyboard_symbols_shift, keyboardView, R.drawable.ic_caps_lock_off_green, R.drawable.ic_clear_key_green,
                        R.drawable.ic_123_key_green, 0, R.drawable.ic_english_toggle_on__green, 0, R.drawable.ic_enter_key_green);
                break;
        }
    }

    /**
     * Themes the Hindi extra-letters layout; only the caps, clear and enter drawables reach its
     * keys, at positions 30, 37 and 42.
     */
    private void changeHindiNumericShiftIcons() {

        switch (keyboardbg) {
            case 0:
                setKeyboardIcons(keyboard_hindi_shift, keyboardView, R.drawable.ic_kb_capslock_on_dark, R.drawable.ic_kb_clear_key_dark,
                        R.drawable.ic_kb_123_key_dark, 0, R.drawable.ic_kb_english_toggle_on_dark, 0, R.drawable.ic_kb_enter_key_dark);
                break;
            case 1:
                setKeyboardIcons(keyboard_hindi_shift, keyboardView, R.drawable.ic_caps_lock_off_light_grey, R.drawable.ic_clear_light_grey,
                        R.drawable.ic_123_key_light_grey, 0, R.drawable.ic_english_toggle_on_light_grey, 0,
                        R.drawable.ic_enter_key_light_grey);
                break;

            case 2:
                setKeyboardIcons(keyboard_hindi_shift, keyboardView, R.drawable.ic_caps_lock_off_funky, R.drawable.ic_clear_key_funky,
                        R.drawable.ic_123_key_funky, 0, R.drawable.ic_english_toggle_on_funky, 0,
                        R.drawable.ic_enter_key_funky);
                break;
            case 3:
                setKeyboardIcons(keyboard_hindi_shift, keyboardView, R.drawable.ic_caps_lock_off_strong_cyan, R.drawable.ic_clear_key_strong_cyan,
                        R.drawable.ic_kb_123_key_cyan, 0, R.drawable.ic_english_toggle_on_strong_cyan, 0,
                        R.drawable.ic_enter_key_strong_cyan);
                break;
            case 4:
                setKeyboardIcons(keyboard_hindi_shift, keyboardView, R.drawable.ic_capslock_on_greyish_puple, R.drawable.ic_clear_key_greyish_puple,
                        R.drawable.ic_kb_123_key_purple, 0, R.drawable.ic_english_toggle_on_greyish_puple, 0,
                        R.drawable.ic_enter_key_greyish_puple);
                break;

            case 5:
                setKeyboardIcons(keyboard_hindi_shift, keyboardView, R.drawable.ic_caps_lock_off_peach, R.drawable.ic_clear_key_peach,
                        R.drawable.ic_kb_123_key_peach, 0, R.drawable.ic_english_toggle_on__peach, 0, R.drawable.ic_enter_key_peach);
                break;

            case 6:
                setKeyboardIcons(keyboard_hindi_shift, keyboardView, R.drawable.ic_caps_lock_off_green, R.drawable.ic_clear_key_green,
                        R.drawable.ic_123_key_green, 0, R.drawable.ic_english_toggle_on__green, 0, R.drawable.ic_enter_key_green);
                break;
        }

    }


    /**
     * Themes the plain English layout; its language key at position 30 gets the toggle-on drawable
     * of the current theme.
     */
    private void changeEnglishIcons() {

        switch (keyboardbg) {
            case 0:
                setKeyboardIcons(keyboard_alphabets, keyboardView, R.drawable.ic_kb_capslock_on_dark, R.drawable.ic_kb_clear_key_dark,
                        R.drawable.ic_kb_123_key_dark, 0, R.drawable.ic_kb_english_toggle_on_dark, 0, R.drawable.ic_kb_enter_key_dark);
                break;
            case 1:
                setKeyboardIcons(keyboard_alphabets, keyboardView, R.drawable.ic_caps_lock_off_light_grey, R.drawable.ic_clear_light_grey,
                        R.drawable.ic_123_key_light_grey, 0, R.drawable.ic_english_toggle_on_light_grey, 0,
                        R.drawable.ic_enter_key_light_grey);
                break;

            case 2:
                setKeyboardIcons(keyboard_alphabets, keyboardView, R.drawable.ic_caps_lock_off_funky, R.drawable.ic_clear_key_funky,
                        R.drawable.ic_123_key_funky, 0, R.drawable.ic_english_toggle_on_funky, 0,
                        R.drawable.ic_enter_key_funky);
                break;
            case 3:
                setKeyboardIcons(keyboard_alphabets, keyboardView, R.drawable.ic_caps_lock_off_strong_cyan, R.drawable.ic_clear_key_strong_cyan,
                        R.drawable.ic_kb_123_key_cyan, 0, R.drawable.ic_english_toggle_on_strong_cyan, 0,
                        R.drawable.ic_enter_key_strong_cyan);
                break;
            case 4:
                setKeyboardIcons(keyboard_alphabets, keyboardView, R.drawable.ic_capslock_on_greyish_puple, R.drawable.ic_clear_key_greyish_puple,
                        R.drawable.ic_kb_123_key_purple, 0, R.drawable.ic_english_toggle_on_greyish_puple, 0,
                        R.drawable.ic_enter_key_greyish_puple);
                break;


            case 5:
                setKeyboardIcons(keyboard_alphabets, keyboardView, R.drawable.ic_caps_lock_off_peach, R.drawable.ic_clear_key_peach,
                        R.drawable.ic_kb_123_key_peach, 0, R.drawable.ic_english_toggle_on__peach, 0,
                        R.drawable.ic_enter_key_peach);
                break;
            case 6:
                setKeyboardIcons(keyboard_alphabets, keyboardView, R.drawable.ic_caps_lock_off_green, R.drawable.ic_clear_key_green,
                        R.drawable.ic_123_key_green, 0, R.drawable.ic_english_toggle_on__green, 0, R.drawable.ic_enter_key_green);
                break;
        }
    }

    /**
     * Themes the shifted English layout with the same drawables as changeEnglishIcons, so the two
     * English layouts look the same apart from their letters.
     */
    private void changeEnglishShiftIcons() {

        switch (keyboardbg) {
            case 0:
                setKeyboardIcons(keyboard_eng_shift, keyboardView, R.drawable.ic_kb_capslock_on_dark, R.drawable.ic_kb_clear_key_dark,
                        R.drawable.ic_kb_123_key_dark, 0, R.drawable.ic_kb_english_toggle_on_dark, 0, R.drawable.ic_kb_enter_key_dark);
                break;
            case 1:
                setKeyboardIcons(keyboard_eng_shift, keyboardView, R.drawable.ic_caps_lock_off_light_grey, R.drawable.ic_clear_light_grey,
                        R.drawable.ic_123_key_light_grey, 0, R.drawable.ic_english_toggle_on_light_grey, 0,
                        R.drawable.ic_enter_key_light_grey);
                break;

            case 2:
                setKeyboardIcons(keyboard_eng_shift, keyboardView, R.drawable.ic_caps_lock_off_funky, R.drawable.ic_clear_key_funky,
                        R.drawable.ic_123_key_funky, 0, R.drawable.ic_english_toggle_on_funky, 0,
                        R.drawable.ic_enter_key_funky);
                break;
            case 3:
                setKeyboardIcons(keyboard_eng_shift, keyboardView, R.drawable.ic_caps_lock_off_strong_cyan, R.drawable.ic_clear_key_strong_cyan,
                        R.drawable.ic_kb_123_key_cyan, 0, R.drawable.ic_english_toggle_on_strong_cyan, 0,
                        R.drawable.ic_enter_key_strong_cyan);
                break;
            case 4:
                setKeyboardIcons(keyboard_eng_shift, keyboardView, R.drawable.ic_capslock_on_greyish_puple, R.drawable.ic_clear_key_greyish_puple,
                        R.drawable.ic_kb_123_key_purple, 0, R.drawable.ic_english_toggle_on_greyish_puple, 0,
                        R.drawable.ic_enter_key_greyish_puple);
                break;


            case 5:
                setKeyboardIcons(keyboard_eng_shift, keyboardView, R.drawable.ic_caps_lock_off_peach, R.drawable.ic_clear_key_peach,
                        R.drawable.ic_kb_123_key_peach, 0, R.drawable.ic_english_toggle_on__peach, 0,
                        R.drawable.ic_enter_key_peach);
                break;
            case 6:
                setKeyboardIcons(keyboard_eng_shift, keyboardView, R.drawable.ic_caps_lock_off_green, R.drawable.ic_clear_key_green,
                        R.drawable.ic_123_key_green, 0, R.drawable.ic_english_toggle_on__green, 0, R.drawable.ic_enter_key_green);
                break;

        }
    }

}
