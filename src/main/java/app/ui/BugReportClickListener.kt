/*
 * Click handler for a bug-report dialog. It reads the typed problem and, if the text is not empty,
 * opens a mail composer with device and app details and closes the dialog; otherwise it shows a
 * toast and lets the button be pressed again.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.MultiAutoCompleteTextView
import com.norravo.individualbatterytests.MainActivity
import com.norravo.individualbatterytests.R

class BugReportClickListener(
    private val button: android.widget.Button,
    private val rootView: android.view.View,
    private val activity: MainActivity,
    private val dialog: androidx.appcompat.app.b_2
) : android.view.View.OnClickListener {

    override fun onClick(v: android.view.View?) {
        // Disabled at once so repeated taps start one send; it is re-enabled only on the
        // empty-input path, because the success path dismisses the dialog.
        button.isClickable = false
        val problemInput: MultiAutoCompleteTextView =
            rootView.findViewById<View>(R.id.problem) as MultiAutoCompleteTextView
        val problem = problemInput.text.toString()
        // Only an exactly empty string is rejected; text made only of spaces passes.
        if (problem != "") {
            CommonUtils.showToast(activity,"Select Mail App")
            val build: String = Build.MANUFACTURER + " " +
                    Build.MODEL + " "
            // ACTION_SENDTO with a bare mailto: URI offers only mail apps; the recipient, subject
            // and body travel as extras, and the body joins the problem text, manufacturer, model
            // and a fixed version tag.
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse("mailto:")
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("bugs@mail.example"))
            intent.putExtra(
                Intent.EXTRA_SUBJECT,
                "Bug Report " + activity.applicationInfo.packageName
            )
            intent.putExtra(
                Intent.EXTRA_TEXT,
                problem + " \nDevice ID - " + build + " \nApp Version - " + "BBI_37"
            )
            activity.startActivity(intent)
            dialog.dismiss()
        } else {
            CommonUtils.showToast(activity,"Please Enter All the details")
            button.isClickable = true
        }
    }
}
