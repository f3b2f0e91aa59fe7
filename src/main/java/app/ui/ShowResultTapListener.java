package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.norravo.individualbatterytests.log;
import com.norravo.individualbatterytests.result;

/**
 * Behaves like ShowResultClickListener. It opens the result screen with fileName under
 * "pref_name".
 */
public final class ShowResultTapListener implements View.OnClickListener {
    public final log log;
    public final String fileName;

    public ShowResultTapListener(log log, String fileName) {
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
