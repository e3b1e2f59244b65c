// Replacement for the emojicon library's store of recently used emoji (not served here): the one
// list of the app, saved to the app's preferences by saveRecents().
package github.ankushsachdeva.emojicon;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

public class EmojiconRecentsManager extends ArrayList<String> {

    private static EmojiconRecentsManager store;

    private final Context context;

    private EmojiconRecentsManager(Context context) {
        this.context = context;
    }

    /** The store of the app that the context belongs to. */
    public static EmojiconRecentsManager getInstance(Context context) {
        if (store == null || store.context != context.getApplicationContext()) {
            store = new EmojiconRecentsManager(context.getApplicationContext());
        }
        return store;
    }

    /** Saves the recent emoji, oldest first, to the app's preferences. */
    public void saveRecents() {
        context.getSharedPreferences("emojicon", Context.MODE_PRIVATE).edit()
                .putString("recent_emojis", TextUtils.join("~", this)).apply();
    }
}
