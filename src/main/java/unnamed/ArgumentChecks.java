package unnamed;

import android.text.TextUtils;

/** Argument checks. */
final class ArgumentChecks {

    private ArgumentChecks() {
    }

    // Returns the string when it has text, else throws.
    static String requireText(String s) {
        if (TextUtils.isEmpty(s)) {
            throw new IllegalArgumentException("empty or null string");
        }
        return s;
    }
}
