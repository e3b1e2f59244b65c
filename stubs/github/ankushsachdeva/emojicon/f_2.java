// Replacement for the emojicon library's store of recently used emoji (not served here): the one
// list of the app, saved to the app's preferences by b().
package github.ankushsachdeva.emojicon;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

public class f_2 extends ArrayList<String> {

    private static f_2 store;

    private final Context context;

    private f_2(Context context) {
        this.context = context;
    }

    /** The store of the app that the context belongs to. */
    public static f_2 a(Context context) {
        if (store == null || store.context != context.getApplicationContext()) {
            store = new f_2(context.getApplicationContext());
        }
        return store;
    }

    /** Saves the recent emoji, oldest first, to the app's preferences. */
    public void b() {
        context.getSharedPreferences("emojicon", Context.MODE_PRIVATE).edit()
                .putString("recent_emojis", TextUtils.join("~", this)).apply();
    }
}
