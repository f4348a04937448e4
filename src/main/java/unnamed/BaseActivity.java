package unnamed;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the screens that use support fragments.
 */
public class BaseActivity extends AppCompatActivity {
}
