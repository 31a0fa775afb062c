// Stand-in for the emojicon library's EmojiconGridView: not served here; a vertical LinearLayout of
// rows, each a horizontal LinearLayout of clickable TextViews showing one emoji. A click on a cell
// calls OnEmojiconClickedListener with that cell's Emojicon.
package github.ankushsachdeva.emojicon;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import github.ankushsachdeva.emojicon.emoji.Emojicon;

public class EmojiconGridView extends LinearLayout {
    private OnEmojiconClickedListener onEmojiconClickedListener;

    public interface OnEmojiconClickedListener {
        void onEmojiconClicked(Emojicon emojicon);
    }

    EmojiconGridView(Context context, String[] emojis, int columns) {
        super(context);
        setOrientation(VERTICAL);
        int padding = dp(6);
        LinearLayout row = null;
        for (int i = 0; i < emojis.length; i++) {
            if (i % columns == 0) {
                row = new LinearLayout(context);
                row.setOrientation(HORIZONTAL);
                row.setWeightSum(columns);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            final Emojicon emojicon = new Emojicon(emojis[i]);
            TextView cell = new TextView(context);
            cell.setText(emojicon.getEmoji());
            cell.setContentDescription(emojicon.getEmoji());
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, padding, 0, padding);
            cell.setOnClickListener(v -> {
                if (onEmojiconClickedListener != null) {
                    onEmojiconClickedListener.onEmojiconClicked(emojicon);
                }
            });
            row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    void setOnEmojiconClickedListener(OnEmojiconClickedListener listener) {
        onEmojiconClickedListener = listener;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
