package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.ralviria.videomusic.videoeditor.R;

/**
 * The about dialog of the settings screen: the app's name.
 */
public final class AppInfoDialog extends Dialog {

    public AppInfoDialog(Activity activity) {
        super(activity);
        TextView text = new TextView(activity);
        text.setPadding(40, 40, 40, 40);
        text.setText(R.string.app_name);
        setContentView(text);
    }
}
