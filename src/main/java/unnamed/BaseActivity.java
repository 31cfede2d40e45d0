package unnamed;

import androidx.activity.ComponentActivity;

/** The activity base the app's screens extend: androidx ComponentActivity. */
public class BaseActivity extends ComponentActivity {
}
