// Stand-in for androidx.appcompat.app.AppCompatActivity: a FragmentActivity whose support action bar is the framework's Toolbar action bar (needs a NoActionBar theme).
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {

    ActionBar supportActionBar;

    /** Title, home-as-up and the options menu go to the toolbar; its navigation click arrives as android.R.id.home. */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        if (bar == null) return null;
        if (supportActionBar == null || supportActionBar.bar != bar) supportActionBar = new ActionBar(bar);
        return supportActionBar;
    }
}
