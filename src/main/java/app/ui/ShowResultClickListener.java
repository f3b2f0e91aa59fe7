package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.norravo.individualbatterytests.log;
import com.norravo.individualbatterytests.result;

/**
 * Opens the result screen for one saved entry. The file name is passed under the key "pref_name".
 */
public final class ShowResultClickListener implements View.OnClickListener {
    public final log log;
    public final String fileName;

    public ShowResultClickListener(log log, String fileName) {
        this.log = log;
        this.fileName = fileName;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.log;
        String fileName = this.fileName;
        Intent intent = new Intent(context, result.class);
        intent.putExtra("pref_name", fileName);
        context.startActivity(intent);
    }
}
