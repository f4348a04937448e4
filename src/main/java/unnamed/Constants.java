package unnamed;

public final class Constants {
    /** Preference key of the in-app purchase record. The app itself never writes it. */
    public static final String inAppPreference = "inAppPreference";
}
