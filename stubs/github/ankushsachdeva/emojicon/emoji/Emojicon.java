// Stand-in for the emojicon library's Emojicon: not served here; one emoji as its Unicode string.
package github.ankushsachdeva.emojicon.emoji;

public class Emojicon {
    private final String emoji;

    public Emojicon(String emoji) {
        this.emoji = emoji;
    }

    public String getEmoji() {
        return emoji;
    }

    @Override
    public String toString() {
        return emoji;
    }
}
