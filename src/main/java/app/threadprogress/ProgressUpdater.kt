/*
 * Runnable that shows one thread's progress: it sets the owner's progress bar and labels the
 * thread with its current run count.
 */
package app.threadprogress

import android.widget.ProgressBar
import android.widget.TextView
import com.norravo.individualbatterytests.R
import com.norravo.individualbatterytests.tests.A
import java.util.Locale

class ProgressUpdater(
    val owner: A,
    val progress: Double,
    val label: TextView,
    val threadNumber: Int
) : Runnable {

    override fun run() {
        // toInt truncates toward zero, so a progress of 42.9 shows as 42.
        owner.findViewById<ProgressBar>(R.id.progressBar).progress = progress.toInt()
        // threadNumber counts from 1, so thread 1 reads runCounts index 0.
        label.text = String.format(
            Locale.ENGLISH,
            "Thread number %d Run number - %d",
            threadNumber,
            owner.runCounts.get(threadNumber - 1)
        )
    }
}
