/*
 * Dialog click handler that deletes one file and asks the log screen to refresh its list, but only
 * when File.delete reports success.
 */
package app.ui;

import android.content.DialogInterface;

import com.norravo.individualbatterytests.log;

import java.io.File;

public final class DeleteFileDialogListener implements DialogInterface.OnClickListener {
    public final File file;
    public final log log;

    public DeleteFileDialogListener(File file, log log) {
        this.file = file;
        this.log = log;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A failed delete leaves the shown list unchanged.
        if (file.delete()) {
            log.refreshList();
        }
    }
}
