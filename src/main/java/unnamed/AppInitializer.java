package unnamed;

import android.os.StrictMode;

public final class AppInitializer {
    /**
     * The result screen hands file:// uris of the outputs to other apps (play, share), which the
     * default VM policy of an app targeting API 24+ refuses; a plain policy lets them through.
     */
    public static void init() {
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    }
}
