/*
 * Long-press handler that passes its file to log.confirmDelete and returns true, marking the long
 * press as consumed so no ordinary click fires after it.
 */
package app.ui;

import android.view.View;

import com.norravo.individualbatterytests.log;

import java.io.File;

public final class DeleteFileLongClickListener implements View.OnLongClickListener {
    public final log log;
    public final File file;

    public DeleteFileLongClickListener(log log, File file) {
        this.log = log;
        this.file = file;
    }

    @Override
    public final boolean onLongClick(View view) {
        log.confirmDelete(file);
        return true;
    }
}
