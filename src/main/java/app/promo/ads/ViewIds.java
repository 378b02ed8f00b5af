/*
 * Exposes view resource ids used inside the ad layouts as int constants, each equal to the R.id
 * entry of the same name, so ad code can look up its views through this class.
 */
package app.promo.ads;

import com.pdf.editor.pdfviewer.pdfreader.R;

/** View ids inside the ad layouts. */
public class ViewIds {
    public static final int tv_quit = R.id.tv_quit;
    public static final int shimmer_view_container = R.id.shimmer_view_container;
    public static final int root_ad_view = R.id.root_ad_view;
    public static final int layout_content_ad = R.id.layout_content_ad;
    public static final int native_ad_icon = R.id.native_ad_icon;
    public static final int native_layout_media = R.id.native_layout_media;
    public static final int native_ad_title = R.id.native_ad_title;
    public static final int native_ad_body = R.id.native_ad_body;
    public static final int native_cta = R.id.native_cta;
    public static final int native_adchoice_view = R.id.native_adchoice_view;
}
