/*
 * Tap handler that starts the result activity from the log screen and puts the stored file name
 * into the "pref_name" extra of the intent.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.norravo.individualbatterytests.log;
import com.norravo.individualbatterytests.result;

public final class ShowResultTapListener implements View.OnClickListener {
    public final log log;
    public final String fileName;

    public ShowResultTapListener(log log, String fileName) {
        this.log = log;
        this.fileName = fileName;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(log, result.class);
        intent.putExtra("pref_name", fileName);
        log.startActivity(intent);
    }
}
