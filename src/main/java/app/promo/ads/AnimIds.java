package app.promo.ads;

import com.pdf.editor.pdfviewer.pdfreader.R;

/** Animations of the ad views. */
public class AnimIds {
    /**
     * Kept here so the ad views reach the app's animations through one class.
     */
    public static final int rich_ad_slide_up = R.anim.rich_ad_slide_up;
    public static final int rich_ad_shake = R.anim.rich_ad_shake;
}
