// Stand-in (stubs/) for Play Core's dialog wrapper activity: the review stand-in gives no
// confirmation intent, so nothing starts it; only the type stands here.
package com.google.android.play.core.common;

import android.app.Activity;

public class PlayCoreDialogWrapperActivity extends Activity {
}
