// Stand-in (stubs/) for the native ad templates' view: a frame inflated from layouts. On a screen it
// is the (empty) ad container; as the root of template_small_layout it shows a native ad by filling
// that layout's headline and body views.
package com.simpleapps.admaster.nativeTemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norravo.individualbatterytests.R;

import templates.TemplateStyles;

public class TemplateView extends FrameLayout {

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The default style set keeps the layout's look, so there is nothing to apply. */
    public void setStyles(TemplateStyles styles) {
    }

    public void setNativeAd(o5.b_2 nativeAd) {
        ((TextView) findViewById(R.id.ad_headline)).setText(nativeAd.headline);
        ((TextView) findViewById(R.id.ad_body)).setText(nativeAd.body);
    }
}
