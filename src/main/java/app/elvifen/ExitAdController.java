/*
 * Builds and shows a bottom-anchored exit dialog that holds one native ad slot, filled from the
 * first source that works among Facebook, AdMob and a random in-house app. All state is static:
 * the inflated views, the held ads and the failure flags are shared across calls, so
 * showExitDialog has to run initAdViews before any bind or load method touches the views. A failed
 * source sets its flag and hands off through onFacebookFailed or onAdmobFailed, which try the
 * other network unless it has already failed, and then the in-house list; an in-house failure
 * hides the slot. The network choice comes from the network type stored in PrefsStore, so
 * PrefsStore.init must have run before any of these calls.
 */
package app.elvifen;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.promo.house.sdk.ads.store.InHouseAdStore;
import app.promo.house.sdk.ads.store.ImageLoader;
import app.promo.house.sdk.ads.model.InHouseApp;
import app.promo.ads.AnimIds;
import app.res.DrawableIds;
import app.promo.ads.LayoutIds;
import app.res.StringResources;
import app.promo.ads.ViewIds;
import app.ads.lib.core.config.AdConfig;
import app.ads.lib.core.config.AdRestrictions;
import app.promo.ads.core.session.ExitTracker;

import java.util.ArrayList;
import java.util.Random;

public class ExitAdController {

    /**
     * Layout inflated by the most recent showExitDialog call; initAdViews looks up every view
     * field below inside it.
     */
    public static View exitView;
    /**
     * Package of the in-house app that loadHouseAd picked last. The click listener reads this
     * static field when it is clicked, not when it is created, so a later pick changes the target
     * of an earlier listener.
     */
    public static String promotedPackage = "com.selfie.camera.sweet.beauty.camera";

    /**
     * Container for the ad's text, icon and media. bindAdmobNativeAd moves it out of its parent
     * and into a NativeAdView.
     */
    public static RelativeLayout contentLayout;
    /**
     * Outer ad slot; it is hidden when no ad can be shown and cleared to hold the NativeAdView on
     * the AdMob path.
     */
    public static LinearLayout rootLayout;
    public static LinearLayout iconLayout;
    public static LinearLayout mediaLayout;
    public static LinearLayout adChoiceLayout;
    public static ShimmerFrameLayout shimmerLayout;

    public static TextView titleText;
    public static TextView bodyText;
    public static Button ctaButton;

    public static Button getCtaButton() {
        return ctaButton;
    }

    /**
     * Nothing in this class clears these failure flags. Once a source fails, the fallback chain
     * skips it on every later call in the same process.
     */
    public static boolean fbFailed = false;
    public static boolean admobFailed = false;
    /**
     * True while the delayed one-ad manager created in loadFacebookAd waits for an answer. It
     * stops a second manager from being created during that wait.
     */
    public static boolean managerLoading = false;
    public static boolean houseAdFailed = false;
    public static String logTag = "ExitAppAds";

    /**
     * Facebook ad currently held. initAdViews binds it in preference to the AdMob ad.
     */
    public static com.facebook.ads.NativeAd fbNativeAd;
    public static NativeAdsManager fbAdsManager;
    public static NativeAd admobNativeAd;
    /**
     * Display width in pixels. showExitDialog sets it before initAdViews, and the media area uses
     * it for a 16:9 height. The division happens first, so 1080 gives 1080 / 16 * 9 = 607, and
     * 1000 gives 62 * 9 = 558 rather than 562.
     */
    public static int screenWidth = 0;

    public static com.facebook.ads.NativeAd getFbNativeAd() {
        return fbNativeAd;
    }

    public static boolean isManagerLoading() {
        return managerLoading;
    }

    public static NativeAdsManager getFbAdsManager() {
        return fbAdsManager;
    }

    /**
     * Collapses the whole slot and stops the placeholder shimmer. It is used for NO_NET, for ad
     * restrictions and at the end of the fallback chain.
     */
    public static void hideRootLayout() {
        if (rootLayout != null) rootLayout.setVisibility(View.GONE);
        stopShimmer();
    }

    public static void stopShimmer() {
        if (shimmerLayout != null) shimmerLayout.stopShimmer();
    }

    /**
     * Returns false only when the stored network type equals NO_NET's ordinal. Any other value
     * gives true, including the default used when nothing is stored.
     */
    public static boolean isAdNetworkAllowed() {
        if (PrefsStore.get().getInt(AdConfig.KEY_NETWORK_TYPE, AdConfig.DEFAULT_NETWORK_TYPE) == AdConfig.NetworkType.NO_NET.ordinal()) return false;
        if (admobNativeAd == null && fbNativeAd != null) {
        }
        return true;
    }

    public static void showExitDialog(Context context) {
        // Only an Activity can host the dialog and be finished by the quit button, so any other
        // context shows nothing.
        if (!(context instanceof Activity)) return;
        final Activity activity;
        try {
            activity = (Activity) context;
            // A finishing or destroyed activity cannot show a dialog window, so the call returns
            // before anything is inflated.
            if (activity.isFinishing()) return;
            if (activity.isDestroyed()) {
                return;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }

        try {
            // The width has to be known before initAdViews, which sizes the media area from
            // screenWidth.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(displayMetrics);
            screenWidth = displayMetrics.widthPixels;

            final Dialog dialog = new Dialog(context);
            exitView = LayoutInflater.from(context).inflate(LayoutIds.ex_ad_exit_view, null, false);
            // Fills the static view fields from this new layout and either binds an ad that is
            // already held or starts loading one.
            initAdViews(context, exitView);
            // xử lí sự kiện
            View tv_quit = exitView.findViewById(ViewIds.tv_quit);
            tv_quit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Quitting records the exit, closes the dialog, finishes the activity and then
                    // ends the whole process.
                    ExitTracker.onAppExit();
                    dialog.cancel();
                    activity.finish();
                    System.exit(0);
                }
            });
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.setContentView(exitView);
            // With cancelable false, outside taps do nothing. The key listener below is the only
            // thing that lets Back close the dialog.
            dialog.setCancelable(false);
            dialog.create();
            dialog.show();
            dialog.setOnKeyListener(new Dialog.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Only the ACTION_DOWN of Back is consumed and dismisses the dialog. The
                    // matching ACTION_UP and all other keys return false.
                    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                        // Dismiss the dialog when the back button is pressed.
                        dialog.dismiss();
                        return true;
                    }
                    // Otherwise, do nothing else
                    else return false;
                }
            });

            // The window fills the screen width and wraps its content height. Together with the
            // gravity below, this gives a bottom sheet.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            // Gravity bottom, centered horizontally
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            final Animation slideUp = AnimationUtils.loadAnimation(context, AnimIds.rich_ad_slide_up);
            slideUp.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    Animation shake = AnimationUtils.loadAnimation(context, AnimIds.rich_ad_shake);
                    // The CTA shakes after the slide-up only when no Facebook ad is held, so only
                    // AdMob and in-house buttons shake.
                    if (getCtaButton() != null && getFbNativeAd() == null) {
                        getCtaButton().startAnimation(shake);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            if (exitView != null) exitView.startAnimation(slideUp);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Switches the slot from its loading look to a filled ad. It stops the shimmer, shows the
     * root, whitens the media background and restyles the CTA. ctaButton must already have been
     * set by initAdViews.
     */
    public static void showAdLayout(Context context) {
        stopShimmer();
        if (rootLayout != null) rootLayout.setVisibility(View.VISIBLE);
        if (mediaLayout != null) mediaLayout.setBackgroundColor(Color.WHITE);
        ctaButton.setBackgroundResource(DrawableIds.material_ex_btn_common);
    }

    /**
     * Forwarding wrappers that the delayed runnable and the SDK listeners call instead of the
     * targets.
     */
    public static void reloadFacebookAd(Context context) {
        loadFacebookAd(context);
    }

    public static void handleAdmobFailure(Context context) {
        onAdmobFailed(context);
    }

    public static void reloadFbNativeAd(Context context) {
        refreshFbNativeAd(context);
    }

    /**
     * Only stores the ad and binds nothing. An AdMob ad that arrives after initAdViews is shown on
     * the next initAdViews call.
     */
    public static NativeAd setAdmobNativeAd(NativeAd nativeAd) {
        return admobNativeAd = nativeAd;
    }

    public static void handleFacebookFailure(Context context) {
        onFacebookFailed(context);
    }

    /**
     * Fallback order from Facebook is AdMob unless it has already failed, then in-house unless
     * that has failed, then nothing. For example, after a Facebook failure an AdMob load error
     * reaches onAdmobFailed, which sees fbFailed set and calls loadHouseAd.
     */
    public static void onFacebookFailed(Context context) {
        fbFailed = true;
        if (!admobFailed) {
            loadAdmobAd(context);
        } else {
            if (!houseAdFailed) loadHouseAd(context);
        }
    }

    /**
     * Mirror of onFacebookFailed: Facebook is retried only if it has not failed yet.
     */
    public static void onAdmobFailed(Context context) {
        admobFailed = true;
        if (!fbFailed) {
            loadFacebookAd(context);
        } else {
            if (!houseAdFailed) loadHouseAd(context);
        }
    }

    /**
     * End of the chain: no further source is tried and the slot is hidden.
     */
    public static void onHouseAdLoadError(Context context) {
        houseAdFailed = true;
        Log.d(logTag, "onHouseAdLoadError: ");
        hideRootLayout();
    }

    /**
     * Puts fbNativeAd into the static views. A null ad, or any exception while binding, counts as
     * a Facebook failure and starts the fallback.
     */
    public static void bindFbNativeAd(final Context context) {
        try {
            if (fbNativeAd == null) {
                onFacebookFailed(context);
                return;
            }

            iconLayout.removeAllViews();
            adChoiceLayout.removeAllViews();

            // AdOptionsView is Facebook's AdChoices control, inserted first in its holder, which
            // has just been emptied.
            adChoiceLayout.addView(new AdOptionsView(context, fbNativeAd, null), 0);
            titleText.setText(fbNativeAd.getAdvertiserName());
            ctaButton.setText(fbNativeAd.getAdCallToAction());

            // Only the CTA button is passed as a clickable view, so taps elsewhere in
            // contentLayout are not registered as clicks on this ad.
            final ArrayList<View> views = new ArrayList<>();
            views.add(ctaButton);
            if (bodyText != null) bodyText.setText(fbNativeAd.getAdBodyText());

            com.facebook.ads.MediaView mediaView = new com.facebook.ads.MediaView(context);
            com.facebook.ads.MediaView adIconView = new com.facebook.ads.MediaView(context);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            iconLayout.addView(adIconView, params);
            if (mediaLayout != null) {
                // Applies the same 16:9 height from screenWidth as initAdViews before the media
                // view is added.
                mediaLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenWidth / 16 * 9));
                mediaLayout.requestLayout();
                mediaLayout.removeAllViews();
                mediaLayout.addView(mediaView, params);
            }
            // Registering with gesture for catching clicking event.
            fbNativeAd.registerViewForInteraction(contentLayout, mediaView, adIconView, views);

            showAdLayout(context);
        } catch (Exception ex) {
            onFacebookFailed(context);
            ex.printStackTrace();
        }
    }

    /**
     * AdMob reads its assets from views inside a NativeAdView. The shared text, CTA and content
     * views are therefore registered on a new NativeAdView, and contentLayout is moved into it.
     * Exceptions here are not caught, so they reach the caller; initAdViews catches them.
     */
    public static void bindAdmobNativeAd(final Context context, NativeAd nativeAd) {

        mediaLayout.removeAllViews();
        iconLayout.removeAllViews();
        adChoiceLayout.removeAllViews();
        // rootLayout is emptied so that it holds only the new NativeAdView.
        rootLayout.removeAllViews();
        titleText.setText(nativeAd.getHeadline());
        bodyText.setText(nativeAd.getBody());
        ctaButton.setText(nativeAd.getCallToAction());

        NativeAdView nativeAdView = new NativeAdView(context);
        nativeAdView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        com.google.android.gms.ads.nativead.MediaView mediaView = new com.google.android.gms.ads.nativead.MediaView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mediaLayout.addView(mediaView, layoutParams);

        ImageView iconView = new ImageView(context);
        iconLayout.addView(iconView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        NativeAd.Image nativeImage = nativeAd.getIcon();

        // The icon slot collapses when the ad has no icon drawable.
        if (nativeImage != null && nativeImage.getDrawable() != null) {
            iconView.setImageDrawable(nativeImage.getDrawable());
            iconLayout.setVisibility(View.VISIBLE);
        } else {
            iconLayout.setVisibility(View.GONE);
        }
        nativeAdView.setHeadlineView(titleText);
        nativeAdView.setMediaView(mediaView);

        nativeAdView.setCallToActionView(ctaButton);
        nativeAdView.setBodyView(bodyText);

        nativeAdView.setIconView(iconView);
        nativeAdView.setNativeAd(nativeAd);

        // A view can have only one parent, and adding contentLayout while it is still attached
        // throws IllegalStateException, so it is detached first.
        ViewParent viewParent = contentLayout.getParent();
        if (viewParent != null) {
            ViewGroup viewGroup = (ViewGroup) viewParent;
            viewGroup.removeView(contentLayout);
        }
        nativeAdView.addView(contentLayout);
        rootLayout.addView(nativeAdView);

        showAdLayout(context);
    }

    /**
     * Releases the current Facebook ad and takes the next one from fbAdsManager. It takes one ad,
     * takes a second if the first is null or has no call to action, and then takes up to 4 more
     * while the result is still null, so nextNativeAd runs at most 6 times. An ad without a CTA
     * from the second take is kept. Nothing is bound here.
     */
    public static void refreshFbNativeAd(Context context) {
        try {
            if (fbNativeAd != null) {
                // Release the previous ad before taking the next one
                fbNativeAd.unregisterView();
                fbNativeAd.destroy();
            }

            fbNativeAd = fbAdsManager.nextNativeAd();
            // The second take happens only when the first take gave no ad or gave one without a
            // call to action.
            if (fbNativeAd == null || !fbNativeAd.hasCallToAction()) {
                fbNativeAd = fbAdsManager.nextNativeAd();
            }
            int retry = 0;
            while (fbNativeAd == null && retry < 4) {
                retry++;
                fbNativeAd = fbAdsManager.nextNativeAd();
            }

            // Only a final null enters the fallback chain. Any exception, such as a null manager,
            // is printed and starts no fallback.
            if (fbNativeAd == null) {
                handleFacebookFailure(context);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static NativeAdsManager setFbAdsManager(NativeAdsManager adsManager) {
        return fbAdsManager = adsManager;
    }

    public static boolean setManagerLoading(boolean loading) {
        return managerLoading = loading;
    }

    /**
     * Looks up the slot views, sizes the media area to 16:9 from screenWidth and starts the
     * shimmer placeholder. It then either hides the slot under ad restrictions, or starts network
     * loading and binds whatever is held: Facebook first, then AdMob, else the in-house list.
     */
    public static void initAdViews(Context context, View view) {
        try {
            iconLayout = view.findViewById(ViewIds.native_ad_icon);
            mediaLayout = view.findViewById(ViewIds.native_layout_media);
            titleText = view.findViewById(ViewIds.native_ad_title);
            bodyText = view.findViewById(ViewIds.native_ad_body);
            ctaButton = view.findViewById(ViewIds.native_cta);
            adChoiceLayout = view.findViewById(ViewIds.native_adchoice_view);
            contentLayout = view.findViewById(ViewIds.layout_content_ad);
            rootLayout = view.findViewById(ViewIds.root_ad_view);
            mediaLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenWidth / 16 * 9));
            mediaLayout.requestLayout();

            shimmerLayout = view.findViewById(ViewIds.shimmer_view_container);
            shimmerLayout.startShimmer();

            if (AdRestrictions.isRestricted() || AdRestrictions.isBlocked()) {
                Log.d(logTag, "intAd: hideAd");
                hideRootLayout();
                return;
            }

            // Runs before the checks below. When the shared manager is already loaded, it sets
            // fbNativeAd in time for those checks to bind it.
            prepareAdToShowSecond(context);

            if (getFbNativeAd() != null) {
                bindFbNativeAd(context);
            } else if (admobNativeAd != null) {
                bindAdmobNativeAd(context, admobNativeAd);
            } else {
                // With no held ad, the in-house ad shows now. No asynchronous path in this class
                // binds a network ad that arrives later into this dialog.
                loadHouseAd(context);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.d(logTag, "intAd: ex" + ex.getMessage());
        }
    }

    /**
     * Preloads ads before any dialog exists. NO_NET hides the slot, an AdMob setting loads AdMob
     * if none is held, and any other value calls loadFacebookAd after 8000 ms. Results are only
     * stored for a later initAdViews.
     */
    public static void prepareAdToShow(final Context context) {
        Log.d("TAG", "prepareAd2Show ");
        int adNetwork = PrefsStore.get().getInt(AdConfig.KEY_NETWORK_TYPE, AdConfig.DEFAULT_NETWORK_TYPE);
        if (adNetwork == AdConfig.NetworkType.NO_NET.ordinal()) {
            Log.d(logTag, "prepareAd2Show: NO_NET ");
            hideRootLayout();
        } else if (adNetwork == AdConfig.NetworkType.GAD_NET.ordinal() || adNetwork == AdConfig.NetworkType.GAD_NO_INTERSTITIAL.ordinal()) {
            // An AdMob ad that is already held is kept; Facebook is not tried for an AdMob setting.
            if (admobNativeAd == null) loadAdmobAd(context);
        }else new Handler().postDelayed(new Runnable() { // FB
            @Override
            public void run() {
                reloadFacebookAd(context);
            }
        }, 8000);
    }


    /**
     * Like prepareAdToShow, except that for Facebook it never schedules a load. It acts only when
     * the shared NativeAdManager reports state 2 (loaded) and takes an ad from it at once. In
     * states 0 and 1 it does nothing.
     */
    public static void prepareAdToShowSecond(final Context context) {
        Log.d("TAG", "prepareAd2Show2 ");
        int adNetwork = PrefsStore.get().getInt(AdConfig.KEY_NETWORK_TYPE, AdConfig.DEFAULT_NETWORK_TYPE);
        if (adNetwork == AdConfig.NetworkType.NO_NET.ordinal()) {
            Log.d(logTag, "prepareAd2Show: NO_NET ");
            hideRootLayout();
        } else if (adNetwork == AdConfig.NetworkType.GAD_NET.ordinal() || adNetwork == AdConfig.NetworkType.GAD_NO_INTERSTITIAL.ordinal()) {
            if (admobNativeAd == null) loadAdmobAd(context);
        } else if (fbNativeAd == null) {
            if (NativeAdManager.getInstance().getLoadState() == 2) {
                Log.d("TAG", "EX loadAdB 4");
                fbAdsManager = NativeAdManager.getInstance().loadManager(context, null);
                // loadManager returns null when ads are restricted or blocked. A manager that is
                // null or not loaded counts as a Facebook failure.
                if (fbAdsManager == null || !fbAdsManager.isLoaded()) {
                    Log.d("TAG", "EX loadAdB 6");
                    onFacebookFailed(context);
                } else {
                    Log.d("TAG", "EX loadAdB 5");
                    reloadFbNativeAd(context);
                }
            }
        }
    }

    /**
     * An empty stored unit id falls back to the built-in id. If that is also empty, or the enabled
     * flag is stored as false, AdMob fails at once without a request.
     */
    public static void loadAdmobAd(final Context context) {
        try {
            String admobUnitId = PrefsStore.get().getString(AdConfig.KEY_ADMOB_NATIVE_ID, AdConfig.ADMOB_NATIVE_ID);
            if (TextUtils.isEmpty(admobUnitId)) {
                admobUnitId = AdConfig.ADMOB_NATIVE_ID;
            }

            if (TextUtils.isEmpty(admobUnitId) || !PrefsStore.get().getBoolean(AdConfig.KEY_ADMOB_NATIVE_ENABLED, true)) {
                onAdmobFailed(context);
                return;
            }

            AdLoader adLoader = new AdLoader.Builder(context, admobUnitId)
                    .forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            // The loaded ad is only stored. The dialog shows it on the next
                            // initAdViews.
                            setAdmobNativeAd(nativeAd);
                        }
                    })
                    .withAdListener(new AdListener() {

                        @Override
                        public void onAdClicked() {
                            FirebaseAnalytics.getInstance(context).logEvent(AdConfig.EVENT_NATIVE_AD_CLICK, null);
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // A load error enters the fallback chain from the AdMob side.
                            handleAdmobFailure(context);
                        }

                    })
                    .build();

            adLoader.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
            // An exception while building or sending the request also counts as an AdMob failure.
            onAdmobFailed(context);
        }
    }

    /**
     * Shows a random app from InHouseAdStore.ads. An empty list, or any exception, marks the house
     * ad as failed and hides the slot.
     */
    public static void loadHouseAd(final Context context) {

        Random random = new Random();
        // An empty list means the slot cannot be filled, so the house ad is marked failed right
        // away.
        if (InHouseAdStore.ads.isEmpty()) {
            Log.d(logTag, "loadHowseAd: isEmpty");
            onHouseAdLoadError(context);
            return;
        }
        try {

            // nextInt(size) returns 0 to size - 1, so any listed app can be picked. With 3 apps
            // the index is 0, 1 or 2.
            final InHouseApp ad = InHouseAdStore.ads.get(random.nextInt(InHouseAdStore.ads.size()));
            promotedPackage = ad.getPackageName();
            ImageLoader imageLoader = new ImageLoader(context);
            // The installed check decides both the button label and what a click does.
            final boolean installed = isPackageInstalled(context, promotedPackage);

            String btnTitle;
            if (installed) {
                btnTitle = context.getString(StringResources.open_app);
            } else {
                // For an app that is not installed, cases 0 to 2 each pick their own label, and 3
                // and 4 both fall to the default. install_app therefore shows about two times in
                // five.
                switch (random.nextInt(5)) {
                    case 0:
                        btnTitle = context.getString(StringResources.get_it_now);
                        break;
                    case 1:
                        btnTitle = context.getString(StringResources.free_install);
                        break;
                    case 2:
                        btnTitle = context.getString(StringResources.try_it_now);
                        break;
                    default:
                        btnTitle = context.getString(StringResources.install_app);
                }
            }

            if (mediaLayout != null) mediaLayout.removeAllViews();
            // Without initAdViews there are no views to fill. The method returns without marking a
            // failure.
            if (iconLayout == null) return;

            iconLayout.removeAllViews();
            adChoiceLayout.removeAllViews();

            titleText.setText(ad.getTitle());
            String adDesc = ad.getDescription();
            if (!TextUtils.isEmpty(adDesc)) {
                bodyText.setText(adDesc);
            } else {
                // An empty description hides the body view rather than showing an empty line.
                bodyText.setVisibility(View.GONE);
            }
            ctaButton.setText(btnTitle);

            ImageView mediaView = new ImageView(context);
            ImageView adIconView = new ImageView(context);

            mediaLayout.addView(mediaView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            iconLayout.addView(adIconView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            iconLayout.setVisibility(View.VISIBLE);
            iconLayout.setBackgroundColor(Color.WHITE);

            String adIconUrl = ad.getIconUrl();
            String adBannerUrl = ad.getCoverUrl();
            final String launchActivity = ad.getLaunchActivity();

            // The default icon covers both a missing URL and an exception from the loader.
            if (!TextUtils.isEmpty(adIconUrl)) {
                try {
                    imageLoader.loadImage(adIconView, adIconUrl, DrawableIds.rich_icon_default);
                } catch (Exception e) {
                    e.printStackTrace();
                    adIconView.setImageResource(DrawableIds.rich_icon_default);
                }
            } else {
                adIconView.setImageResource(DrawableIds.rich_icon_default);
            }

            if (!TextUtils.isEmpty(adBannerUrl)) {
                try {
                    mediaLayout.setVisibility(View.VISIBLE);
                    imageLoader.loadImage(mediaView, adBannerUrl, DrawableIds.rich_rect_banner);
                } catch (Exception e) {
                    e.printStackTrace();
                    mediaView.setImageResource(DrawableIds.rich_rect_banner);
                }
            } else {
                mediaView.setImageResource(DrawableIds.rich_rect_banner);
            }

            // The listener opens the app directly only when it was installed at load time and a
            // launch activity is known. Otherwise it opens the store link with the package name
            // appended.
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (installed && !TextUtils.isEmpty(launchActivity)) {
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.setComponent(new ComponentName(promotedPackage, launchActivity));
                        context.startActivity(intent);
                        FirebaseAnalytics.getInstance(context).logEvent("INHOUSE_OPEN_APP", null);
                    } else {
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(context.getString(StringResources.powerads_link_googleplay) + promotedPackage)));
                        FirebaseAnalytics.getInstance(context).logEvent("INHOUSE_CLICK", null);
                    }
                }
            };

            ctaButton.setOnClickListener(clickListener);
            // Both the button and the whole slot open the target.
            rootLayout.setOnClickListener(clickListener);

            showAdLayout(context);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(logTag, "loadHowseAd: ex" + e.getMessage());
            onHouseAdLoadError(context);
        }
    }

    /**
     * When the shared manager is not loaded yet, this method waits 3000 ms and then builds its own
     * one-ad manager, unless one is already loading or an ad is already held. When that manager
     * answers, it also asks the shared NativeAdManager to load for later calls. When the shared
     * manager is already loaded, an ad is taken from it at once.
     */
    public static void loadFacebookAd(final Context context) {
        try {
            String fbUnitId = PrefsStore.get().getString(AdConfig.KEY_FB_NATIVE_ID, AdConfig.FB_NATIVE_ID);
            if (TextUtils.isEmpty(fbUnitId)) {
                fbUnitId = AdConfig.FB_NATIVE_ID;
            }

            // Same unit id fallback and enabled check as loadAdmobAd. Failing here goes straight
            // into the fallback chain.
            if (TextUtils.isEmpty(fbUnitId) || !PrefsStore.get().getBoolean(AdConfig.KEY_FB_NATIVE_ENABLED, true)) {
                onFacebookFailed(context);
                return;
            }
            if (NativeAdManager.getInstance().getLoadState() != 2) {
                Log.d("TAG", "EX loadAdB 1");
                final String adUnitId = fbUnitId;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("TAG", "EX prepareAd2Show run ");
                        // The managerLoading flag is set here and cleared when the load answers.
                        if (isManagerLoading() || getFbNativeAd() != null) return;
                        setManagerLoading(true);
                        setFbAdsManager(new NativeAdsManager(context, adUnitId, 1));
                        getFbAdsManager().setListener(new NativeAdsManager.Listener() {
                            @Override
                            public void onAdsLoaded() {
                                Log.d("TAG", "EX loadAdB 2");
                                setManagerLoading(false);
                                reloadFbNativeAd(context);
                                // If no shared manager exists, loadManager creates one for five
                                // ads, but only for an Activity context. This lets a later call
                                // take the loaded-state path.
                                NativeAdManager.getInstance().loadManager(context, null);
                            }

                            @Override
                            public void onAdError(AdError error) {
                                Log.d("TAG", "EX loadAdB 3");
                                setManagerLoading(false);
                                // The shared manager is started even after an error, so a later
                                // call may still find it loaded.
                                NativeAdManager.getInstance().loadManager(context, null);
                                handleFacebookFailure(context);
                            }
                        });
                        // MediaCacheFlag.ALL asks the SDK to cache the ad's media before it
                        // reports the ads as loaded.
                        getFbAdsManager().loadAds(NativeAdBase.MediaCacheFlag.ALL);
                    }
                }, 3000);
            } else {
                Log.d("TAG", "EX loadAdB 4");
                fbAdsManager = NativeAdManager.getInstance().loadManager(context, null);
                // The state was 2, but loadManager still returns null when ads are restricted or
                // blocked, which counts as a failure.
                if (fbAdsManager == null || !fbAdsManager.isLoaded()) {
                    Log.d("TAG", "EX loadAdB 6");
                    onFacebookFailed(context);
                } else {
                    Log.d("TAG", "EX loadAdB 5");
                    reloadFbNativeAd(context);
                }
            }
        } catch (Exception e) {
            // Any exception on this path, including one from the unit id lookup, enters the
            // fallback chain.
            onFacebookFailed(context);
        }
    }

    /**
     * A successful lookup means the package is installed. NameNotFoundException is the only
     * exception caught, and it gives false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
