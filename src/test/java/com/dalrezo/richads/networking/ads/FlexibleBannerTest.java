/*
 * Checks FlexibleBanner's fallback when none of its ad sources fills in the test environment. With
 * flag 2 from the XML attributes, all four failure flags end up set. The banner then shows the
 * first house app from InHouseAdStore, or goes GONE when none was added. Each test builds a fresh
 * activity, resets AdState and loads the banner through loaded().
 */
package com.dalrezo.richads.networking.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.pdf.editor.pdfviewer.pdfreader.R;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.elvifen.AdState;
import app.elvifen.PrefsStore;
import app.promo.house.sdk.ads.model.InHouseApp;
import app.promo.house.sdk.ads.store.InHouseAdStore;

/** The banner as a layout inflates it (the constructor with the XML attributes, app:flag="2"). */
@RunWith(RobolectricTestRunner.class)
public class FlexibleBannerTest {
    /** PrefsStore keeps its first instance; the next test's application must make its own. */
    @After
    public void forgetPrefs() {
        PrefsStore.instance = null;
    }

    private Activity activity;
    private AttributeSet attrs;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdState.reset(activity);
        // Sets app:flag to 2, the value the first test reads back from adFlag.
        attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.flag, "2").build();
    }

    private FlexibleBanner loaded() {
        FlexibleBanner banner = new FlexibleBanner(activity, attrs);
        // Attaching the banner and then idling the main looper runs the queued work, so the banner
        // has settled before any assertion.
        activity.setContentView(banner);
        shadowOf(Looper.getMainLooper()).idle();
        return banner;
    }

    @Test
    public void noFillAnywhereEndsOnTheHouseAd() {
        // The last three strings are empty; only the title is checked below.
        InHouseAdStore.ads.add(new InHouseApp("com.example.notes", "Notes", "Take notes", "", "", ""));
        FlexibleBanner banner = loaded();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(2, banner.adFlag);
        assertEquals(true, banner.fbNativeFailed && banner.gadNativeFailed && banner.adMobBannerFailed && banner.fbBannerFailed);
        assertEquals("Notes", ((TextView) banner.findViewById(R.id.native_ad_title)).getText().toString());
    }

    @Test
    public void hidesWhenNoHouseAppEither() {
        assertEquals(View.GONE, loaded().getVisibility());
    }
}
