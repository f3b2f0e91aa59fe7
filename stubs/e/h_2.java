// Stand-in (stubs/) for AppCompatActivity: a framework Activity with F() (its action bar) and u
// (its lifecycle, moved through ON_CREATE..ON_DESTROY by the activity callbacks).
package e;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.l_2;

public class h_2 extends Activity implements LifecycleOwner {

    public final l_2 u = new l_2(this);

    @Override
    public l_2 getLifecycle() {
        return u;
    }

    // The action bar of this window, or null when the theme has none.
    public a_2 F() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new w_2(bar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        u.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        u.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        u.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        u.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        u.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        u.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }
}
