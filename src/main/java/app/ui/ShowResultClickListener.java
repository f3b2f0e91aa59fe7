/*
 * Click handler on the log screen that opens the result screen, passing its file name as the
 * "pref_name" extra for the result screen to read.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.norravo.individualbatterytests.log;
import com.norravo.individualbatterytests.result;

public final class ShowResultClickListener implements View.OnClickListener {
    public final log log;
    public final String fileName;

    public ShowResultClickListener(log log, String fileName) {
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
