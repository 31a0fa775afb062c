// Stand-in for the emojicon library's EmojiconsPopup: not served here; a PopupWindow whose content,
// built in code, is a scrolling EmojiconGridView of common emoji above a bar with a backspace
// button. Content view layout: LinearLayout(vertical) { ScrollView { EmojiconGridView (rows of
// emoji TextViews, each text = its emoji) }, LinearLayout { backspace TextView "⌫",
// content description "Backspace" } }. Every cell is a real view; performClick on it reports the
// emoji or the backspace to the listeners set here.
package github.ankushsachdeva.emojicon;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

public class EmojiconsPopup extends PopupWindow {
    private static final int COLUMNS = 8;
    private static final String[] EMOJIS = {
            "\uD83D\uDE00", "\uD83D\uDE03", "\uD83D\uDE04", "\uD83D\uDE01", "\uD83D\uDE06", "\uD83D\uDE05",
            "\uD83D\uDE02", "\uD83E\uDD23", "\uD83D\uDE0A", "\uD83D\uDE07", "\uD83D\uDE42", "\uD83D\uDE09",
            "\uD83D\uDE0D", "\uD83E\uDD70", "\uD83D\uDE18", "\uD83D\uDE0B", "\uD83D\uDE1B", "\uD83D\uDE0E",
            "\uD83E\uDD14", "\uD83D\uDE10", "\uD83D\uDE44", "\uD83D\uDE0F", "\uD83D\uDE14", "\uD83D\uDE22",
            "\uD83D\uDE2D", "\uD83D\uDE21", "\uD83D\uDE31", "\uD83D\uDE34", "\uD83E\uDD7A", "\uD83D\uDE4F",
            "\uD83D\uDC4D", "\uD83D\uDC4E", "\uD83D\uDC4F", "\uD83D\uDC4B", "\uD83D\uDCAA", "\u270C\uFE0F",
            "\u2764\uFE0F", "\uD83D\uDC94", "\uD83D\uDD25", "\u2B50", "\uD83C\uDF89", "\uD83C\uDF39",
            "\uD83C\uDF1E", "\uD83C\uDF19", "\uD83C\uDF08", "\uD83C\uDF82", "\u2615", "\uD83C\uDDEE\uD83C\uDDF3",
    };

    private final View rootView;
    private EmojiconGridView.OnEmojiconClickedListener onEmojiconClickedListener;
    private OnEmojiconBackspaceClickedListener onEmojiconBackspaceClickedListener;
    private OnSoftKeyboardOpenCloseListener onSoftKeyboardOpenCloseListener;
    private boolean keyboardOpen;

    public interface OnEmojiconBackspaceClickedListener {
        void onEmojiconBackspaceClicked(View v);
    }

    public interface OnSoftKeyboardOpenCloseListener {
        void onKeyboardOpen(int keyBoardHeight);

        void onKeyboardClose();
    }

    /**
     * rootView: the view whose window is watched for the soft keyboard (see setSizeForSoftKeyboard).
     */
    public EmojiconsPopup(View rootView, Context context) {
        super(context);
        this.rootView = rootView;

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.rgb(0xF2, 0xF2, 0xF2));

        EmojiconGridView grid = new EmojiconGridView(context, EMOJIS, COLUMNS);
        grid.setOnEmojiconClickedListener(emojicon -> {
            if (onEmojiconClickedListener != null) {
                onEmojiconClickedListener.onEmojiconClicked(emojicon);
            }
        });
        ScrollView scroll = new ScrollView(context);
        scroll.addView(grid, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        content.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.END);
        bar.setBackgroundColor(Color.rgb(0xDD, 0xDD, 0xDD));
        TextView backspace = new TextView(context);
        backspace.setText("\u232B");
        backspace.setContentDescription("Backspace");
        backspace.setTextColor(Color.rgb(0x21, 0x21, 0x21));
        backspace.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        backspace.setGravity(Gravity.CENTER);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        backspace.setPadding(pad * 2, pad / 2, pad * 2, pad / 2);
        backspace.setOnClickListener(v -> {
            if (onEmojiconBackspaceClickedListener != null) {
                onEmojiconBackspaceClickedListener.onEmojiconBackspaceClicked(v);
            }
        });
        bar.addView(backspace, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        content.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(content);
    }

    /**
     * Watches rootView's layout: when the part of its window hidden below the visible frame grows
     * past 100 px the soft keyboard counts as open with that height, otherwise as closed. The
     * listener hears each change of state.
     */
    public void setSizeForSoftKeyboard() {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            rootView.getWindowVisibleDisplayFrame(visible);
            int hidden = rootView.getRootView().getHeight() - visible.bottom;
            boolean open = hidden > 100;
            if (open == keyboardOpen) {
                return;
            }
            keyboardOpen = open;
            if (onSoftKeyboardOpenCloseListener != null) {
                if (open) {
                    onSoftKeyboardOpenCloseListener.onKeyboardOpen(hidden);
                } else {
                    onSoftKeyboardOpenCloseListener.onKeyboardClose();
                }
            }
        });
    }

    public void setSize(int width, int height) {
        setWidth(width);
        setHeight(height);
    }

    public void setOnSoftKeyboardOpenCloseListener(OnSoftKeyboardOpenCloseListener listener) {
        onSoftKeyboardOpenCloseListener = listener;
    }

    public void setOnEmojiconClickedListener(EmojiconGridView.OnEmojiconClickedListener listener) {
        onEmojiconClickedListener = listener;
    }

    public void setOnEmojiconBackspaceClickedListener(OnEmojiconBackspaceClickedListener listener) {
        onEmojiconBackspaceClickedListener = listener;
    }
}
