/*
 * Long-press handler that hands its file to log.confirmDelete; returning true consumes the event,
 * so no normal click follows the long press.
 */
package app.ui;

import android.view.View;

import com.norravo.individualbatterytests.log;

import java.io.File;

public final class DeleteFileLongPressListener implements View.OnLongClickListener {
    public final log log;
    public final File file;

    public DeleteFileLongPressListener(log log, File file) {
        this.log = log;
        this.file = file;
    }

    @Override
    public final boolean onLongClick(View view) {
        log.confirmDelete(file);
        return true;
    }
}
