/*
 * Runnable that logs an ad event, inflates a small native template, styles it and binds nativeAd
 * to it, then makes it the only child of frameLayout before asking the shared manager to show that
 * frame.
 */
package ads

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.simpleapps.admaster.nativeTemplates.TemplateView
import com.norravo.individualbatterytests.R
import templates.TemplateStyles

class AdViewLoader(
    private val adTypeLog: String,
    private val activity: Activity,
    private val nativeAd: o5.b_2,
    private val frameLayout: FrameLayout
) : Runnable {

    override fun run() {
        val adManager = AdHolder.manager
        adManager.logEvent(adTypeLog, null, null, activity)
        val profile  = TemplateStyles()
        val root = activity.layoutInflater.inflate(R.layout.template_small_layout,null as ViewGroup?).rootView
        val template = root as TemplateView
        template.setStyles(profile)
        template.setNativeAd(nativeAd)
        // Clearing first keeps a single template in the frame if this runs again.
        frameLayout.removeAllViews()
        frameLayout.visibility = android.view.View.VISIBLE
        frameLayout.addView(template)
        adManager.showView(frameLayout)
    }

}
