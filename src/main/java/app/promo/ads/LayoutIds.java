/*
 * Exposes four layout resource ids of the ad views as plain int constants, each equal to its
 * R.layout counterpart.
 */
package app.promo.ads;

import com.pdf.editor.pdfviewer.pdfreader.R;

/** Layout ids of the ad views. */
public class LayoutIds {
    public static final int ex_ad_exit_view = R.layout.ex_ad_exit_view;
    public static final int df_ad_smart_ga_view = R.layout.df_ad_smart_ga_view;
    public static final int df_ad_fb_view = R.layout.df_ad_fb_view;
    public static final int df_smart_view = R.layout.df_smart_view;
}
