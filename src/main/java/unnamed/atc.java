package unnamed;

import android.text.TextUtils;

/** Argument checks. */
final class atc {

    private atc() {
    }

    // Returns the string when it has text, else throws.
    static String q(String s) {
        if (TextUtils.isEmpty(s)) {
            throw new IllegalArgumentException("empty or null string");
        }
        return s;
    }
}
