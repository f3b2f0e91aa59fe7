/*
 * Toggles one comment field between editing and read-only. The first click enables and focuses the
 * field. The next click stores its text under the key "comment" in the given preferences and
 * disables it again.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public final class SaveCommentClickListener implements View.OnClickListener {
    public final EditText commentField;
    public final Button editButton;
    public final SharedPreferences prefs;

    public SaveCommentClickListener(EditText commentField, Button editButton, SharedPreferences prefs) {
        this.commentField = commentField;
        this.editButton = editButton;
        this.prefs = prefs;
    }

    @Override
    public final void onClick(View view) {
        String label;
        // A disabled field means view mode. The button label therefore always names the next
        // action: Save while editing, Edit while locked.
        if (!commentField.isEnabled()) {
            commentField.setEnabled(true);
            commentField.requestFocus();
            label = "Save";
        } else {
            String text = commentField.getText().toString();
            prefs.edit().putString("comment", text).apply();
            commentField.setText(text);
            commentField.setEnabled(false);
            label = "Edit";
        }
        editButton.setText(label);
    }
}
