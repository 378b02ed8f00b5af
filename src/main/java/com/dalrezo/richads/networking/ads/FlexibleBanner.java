/*
 * Fills one banner-sized slot by trying several ad networks in turn, falling back to a stored
 * in-house promotion or hiding itself when nothing can be shown. On construction it measures the
 * screen, shows a grey shimmering placeholder and picks a starting network from a network-type
 * ordinal kept in PrefsStore. Each loader either swaps its ad in through removeAllViews and
 * showAd, or calls its network's failure handler. That handler records the failure in a flag and
 * starts a network not yet tried, ending at showInHouseAd. The native and in-house paths share
 * view references bound by bindNativeViews from each freshly inflated layout, and several success
 * paths clear ironSourceBanner so that onVisibilityAggregated only reacts while an ironSource
 * banner is in place.
 */
package com.dalrezo.richads.networking.ads;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

import app.promo.ads.AnimIds;
import app.res.DrawableIds;
import app.promo.ads.ViewIds;
import app.promo.ads.LayoutIds;
import app.res.StringResources;
import app.ads.lib.core.config.AdConfig;
import app.ads.lib.core.config.AdRestrictions;
import app.ads.lib.core.iron.IronSourceHelper;
import app.elvifen.NativeAdManager;
import app.elvifen.PrefsStore;
import app.promo.house.sdk.ads.model.InHouseApp;
import app.promo.house.sdk.ads.network.NetworkUtils;
import app.promo.house.sdk.ads.store.ImageLoader;
import app.promo.house.sdk.ads.store.InHouseAdStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Fields such as appContext, screenWidth, the native view references, fbNativeAd,
 * fbNativeAdsManager and fbBannerView are inherited from BaseAdLayout and reassigned here each
 * time an ad is shown.
 */
public class FlexibleBanner extends BaseAdLayout{

  public String logTag = "FlexibleBanner";
  public String adMobUnitId;
  public AdView adMobView;
  public String nativeAdUnitId;

  /**
   * Set true by the AdMob banner, FB banner and ironSource success callbacks; the native and
   * in-house paths leave it alone, and nothing in this class resets it.
   */
  public boolean adLoaded;

  /**
   * Holds the ironSource banner while it may be the current ad; the FB native, FB banner, AdMob
   * banner and in-house success paths and onIronSourceFailed set it to null.
   */
  public IronSourceBannerLayout ironSourceBanner;
  /**
   * Read from the layout attribute "flag" and appended to the AdMob banner click event name, so a
   * banner declared with flag 3 logs EVENT_BANNER_AD_CLICK followed by 3; an instance built from
   * code alone keeps 1.
   */
  public int adFlag = 1; //default = 1

  /**
   * The four failure flags are only ever set to true in this class; the failure handlers check
   * them to pick a network not yet tried, which keeps the fallback chain from going back to a
   * network that already failed.
   */
  public boolean adMobBannerFailed = false; //AdMob banner failed flag
  public boolean gadNativeFailed = false; //AdMob native failed flag
  public boolean fbNativeFailed = false; //FB native failed flag
  public boolean fbBannerFailed = false;

  /**
   * Screen width in dp, truncated: 1080 px at density 2.75 gives 392.7, stored as 392; getAdSize
   * hands it to AdMob.
   */
  public int adWidthDp;

  /**
   * Grey loading placeholder; the first removeAllViews of any later path detaches it, and showAd
   * or hideAd stops its animation.
   */
  public ShimmerFrameLayout shimmerLayout;

  public FlexibleBanner(Context context) {
    super(context);
    initAdLayout();
  }

  public FlexibleBanner(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Attributes are read before initAdLayout so adFlag is set before any load starts.
    setAttributes(attrs);
    initAdLayout();
  }

  public FlexibleBanner(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setAttributes(attrs);
    initAdLayout();
  }

  public void setAttributes(AttributeSet attrs) {
    // A layout that does not set the attribute gets the default 1.
    adFlag = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "flag", 1);
  }

  public void initAdLayout() {
    // Any exception during setup is only printed, leaving the view as far as it got.
    try {
      //get ads size
      DisplayMetrics outMetrics = new DisplayMetrics();
      appContext = getContext();
      WindowManager windowManager = ((WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE));
      windowManager.getDefaultDisplay().getMetrics(outMetrics);

      float density = outMetrics.density;
      screenWidth = outMetrics.widthPixels;
      adWidthDp = (int) (screenWidth / density);

      // A restricted or blocked state hides the slot before the placeholder is added, so no
      // network is contacted.
      if (AdRestrictions.isRestricted() || AdRestrictions.isBlocked()) {
        hideAd();
        return;
      }

      addShimmerPlaceholder();

      // Choose ads network
      chooseAdNetwork();

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public final void addShimmerPlaceholder() {
    FrameLayout.LayoutParams shimmerParams;

    shimmerLayout = new ShimmerFrameLayout(getContext());
    View layoutHolder = new View(getContext());
    layoutHolder.setBackgroundColor(Color.GRAY);
    // The height is a fixed fraction of the screen width, and the division truncates first: 1080
    // px gives (1080 / 25) * 4 = 43 * 4 = 172 px.
    shimmerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
        (screenWidth / 25) * 4);
    shimmerLayout.addView(layoutHolder, shimmerParams);
    addView(shimmerLayout);
    shimmerLayout.startShimmer();
  }

  /**
   * Picks the first ad network to try from the stored network type.
   * Without a connection the in-house ad is shown.
   */
  public void chooseAdNetwork() {
    // load unit id
    adMobUnitId = PrefsStore.get().getString(AdConfig.KEY_ADMOB_BANNER_ID, AdConfig.ADMOB_BANNER_ID);
    // An empty stored id counts as unset and is replaced with the built-in default; the native id
    // below gets the same treatment.
    if (TextUtils.isEmpty(adMobUnitId)) adMobUnitId = AdConfig.ADMOB_BANNER_ID;
    nativeAdUnitId = PrefsStore.get().getString(AdConfig.KEY_ADMOB_NATIVE_ID, AdConfig.ADMOB_NATIVE_ID);
    if (TextUtils.isEmpty(nativeAdUnitId)) nativeAdUnitId = AdConfig.ADMOB_NATIVE_ID;
    // The stored int is compared with ordinals of AdConfig.NetworkType, so it has to follow the
    // enum's declaration order.
    int networkType = PrefsStore.get().getInt(AdConfig.KEY_NETWORK_TYPE, AdConfig.DEFAULT_NETWORK_TYPE);
    // NO_NET is checked before connectivity, so it hides the slot even when offline.
    if (networkType == AdConfig.NetworkType.NO_NET.ordinal()) {
      hideAd();
    } else if (!NetworkUtils.isNetworkAvailable(getContext())) {
      showInHouseAd();
    } else if (networkType == AdConfig.NetworkType.IRON_NET.ordinal()) { // ironSource
      loadIronSourceBanner();
    } else if (networkType == AdConfig.NetworkType.GAD_NET.ordinal()
        || networkType == AdConfig.NetworkType.GAD_NO_INTERSTITIAL.ordinal()) { // AdMob native
      loadAdMobNative();
    } else if (networkType == AdConfig.NetworkType.FG_FLEXIBLE.ordinal()
        || networkType == AdConfig.NetworkType.FB_NET.ordinal()
        || networkType == AdConfig.NetworkType.FB_GAD_INTERSTITIAL.ordinal()
        || networkType == AdConfig.NetworkType.FB_NO_INTERSTITIAL.ordinal()) {
      loadFbNativeAdsIfEnabled();
    } else {
      // Any stored type not matched above also ends at the in-house ad.
      showInHouseAd();
    }
  }

  public final void loadAdMobNative() {
    try {
      // An empty unit id or a disabled switch fails synchronously, so the next step of the chain
      // runs inside this call.
      if (TextUtils.isEmpty(nativeAdUnitId)
          || !PrefsStore.get().getBoolean(AdConfig.KEY_ADMOB_NATIVE_ENABLED, true)) {
        onGadNativeFailed();
        return;
      }

      new AdLoader.Builder(appContext, nativeAdUnitId)
          .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
              // Replaces the placeholder or a previous ad with the AdMob layout, then rebinds the
              // shared view fields to the new views.
              FlexibleBanner.this.removeAllViews();
              LayoutInflater.from(getContext()).inflate(LayoutIds.df_ad_smart_ga_view, FlexibleBanner.this);
              bindNativeViews(FlexibleBanner.this);
              mediaLayout.removeAllViews();
              adIconLayout.removeAllViews();
              adChoiceLayout.removeAllViews();
              adRootView.removeAllViews();

              titleView.setText(unifiedNativeAd.getHeadline());
              bodyView.setText(unifiedNativeAd.getBody());
              ctaButton.setText(unifiedNativeAd.getCallToAction());

              // The headline, body, CTA, media and icon views registered below end up inside this
              // NativeAdView once contentLayout is added to it.
              NativeAdView unifiedNativeAdView = new NativeAdView(appContext);
              unifiedNativeAdView.setLayoutParams(
                  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                      LinearLayout.LayoutParams.MATCH_PARENT));

              MediaView mediaView = new MediaView(appContext);
              LinearLayout.LayoutParams mediaParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                  ViewGroup.LayoutParams.MATCH_PARENT);
              mediaLayout.addView(mediaView, mediaParams);

              ImageView icon = new ImageView(appContext);
              LinearLayout.LayoutParams iconImageLayoutParams = new LinearLayout.LayoutParams(
                  ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
              adIconLayout.addView(icon, iconImageLayoutParams);
              NativeAd.Image imgIcon = unifiedNativeAd.getIcon();
              // With no icon image, the icon container is set to GONE instead of leaving an empty
              // box.
              if (imgIcon != null && imgIcon.getDrawable() != null) {
                icon.setImageDrawable(imgIcon.getDrawable());
                adIconLayout.setVisibility(View.VISIBLE);
                adIconLayout.setBackgroundColor(Color.WHITE);
              } else {
                adIconLayout.setVisibility(View.GONE);
              }

              unifiedNativeAdView.setHeadlineView(titleView);
              unifiedNativeAdView.setMediaView(mediaView);
              unifiedNativeAdView.setCallToActionView(ctaButton);
              unifiedNativeAdView.setBodyView(bodyView);
              unifiedNativeAdView.setIconView(icon);

              unifiedNativeAdView.setNativeAd(unifiedNativeAd);

              // contentLayout may still belong to the inflated layout, and a view that has a
              // parent cannot be added elsewhere (addView throws IllegalStateException), so it is
              // detached first.
              ViewParent viewParentContent = contentLayout.getParent();
              if (viewParentContent != null) {
                ViewGroup viewGroupContent = (ViewGroup) viewParentContent;
                viewGroupContent.removeView(contentLayout);
              }

              unifiedNativeAdView.addView(contentLayout);
              adRootView.addView(unifiedNativeAdView);
              showAd(true);
            }
          })
          .withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
              // Keeps exceptions thrown further down the fallback chain out of the SDK callback.
              try {
                onGadNativeFailed();
              } catch (Exception e) {
                e.printStackTrace();
              }
            }

            @Override
            public void onAdClicked() {
              FirebaseAnalytics.getInstance(getContext()).logEvent(AdConfig.EVENT_NATIVE_AD_CLICK, null);
            }
          })
          .build()
          .loadAd(new AdRequest.Builder().build());

    } catch (Exception e) {
      // A failure while building or starting the request counts as an AdMob native failure.
      e.printStackTrace();
      onGadNativeFailed();
    }
  }

  public final void loadFbNativeAds() {
    try {
      //Set unit
      String fbNativeId = PrefsStore.get().getString(AdConfig.KEY_FB_NATIVE_ID, AdConfig.FB_NATIVE_ID);
      if (TextUtils.isEmpty(fbNativeId)) fbNativeId = AdConfig.FB_NATIVE_ID;

      // A disabled FB native switch counts as a failure, and the chain moves on without contacting
      // FB.
      if (!PrefsStore.get().getBoolean(AdConfig.KEY_FB_NATIVE_ENABLED, true)) {
        onFbNativeFailed();
        return;
      }
      // When the shared NativeAdManager reports any state other than 2, this view requests one ad
      // with its own NativeAdsManager and caches all its media; with state 2 it reuses the shared
      // manager instead.
      if (NativeAdManager.getInstance().getLoadState() != 2) {
        Log.d(logTag, "FL1:");
        fbNativeAdsManager = new NativeAdsManager(getContext(), fbNativeId, 1);
        fbNativeAdsManager.setListener(new NativeAdsManager.Listener() {
          @Override
          public void onAdsLoaded() {
            Log.d(logTag, "FL onAdsLoaded: ");
            // Clearing the ironSource reference keeps onVisibilityAggregated from replacing this
            // ad.
            ironSourceBanner = null;
            bindNextFbNativeAd(getContext());
            NativeAdManager.getInstance().loadManager(getContext(), null);
          }

          @Override
          public void onAdError(AdError error) {
            Log.d(logTag, "FL onAdError: " + error.getErrorMessage());

            onFbNativeFailed();
          }
        });
        fbNativeAdsManager.loadAds(NativeAdBase.MediaCacheFlag.ALL);
      } else {
        Log.d(logTag, "FL2: ");
        // Reuses the shared manager only if it already has ads loaded; otherwise this counts as a
        // FB native failure.
        fbNativeAdsManager = NativeAdManager.getInstance().loadManager(getContext(), null);

        if (fbNativeAdsManager != null && fbNativeAdsManager.isLoaded()) {
          Log.d(logTag, "FL2: nativeLoaded");
          bindNextFbNativeAd(getContext());
        } else {
          Log.d(logTag, "FL3:");
          onFbNativeFailed();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      onFbNativeFailed();
    }
  }

  public final void loadFbNativeAdsIfEnabled() {
    // KEY_FB_ENABLED switches off every FB path: it is checked here and again in loadFbBanner.
    if (!PrefsStore.get().getBoolean(AdConfig.KEY_FB_ENABLED, true)) {
      onFbNativeFailed();
      return;
    }
    loadFbNativeAds();
  }

  public final void bindFbNativeAd(Context context) {
    try {
      // bindNextFbNativeAd sets fbNativeAd before calling this method; a null here still counts as
      // a FB native failure.
      if (fbNativeAd == null) {
        onFbNativeFailed();
        return;
      }
      removeAllViews();
      // Inflating the FB layout into this view after removeAllViews drops the previous content, so
      // bindNativeViews has to run again.
      LayoutInflater.from(getContext()).inflate(LayoutIds.df_ad_fb_view, FlexibleBanner.this);
      bindNativeViews(FlexibleBanner.this);
      adIconLayout.removeAllViews();
      adChoiceLayout.removeAllViews();

      // Add AdOption view
      AdOptionsView adOptionsView = new AdOptionsView(context, fbNativeAd, null);
      adChoiceLayout.addView(adOptionsView, 0);

      titleView.setText(fbNativeAd.getAdvertiserName());
      ctaButton.setText(fbNativeAd.getAdCallToAction());
      // Only the CTA is passed as a click target; contentLayout is registered as the ad view but
      // is not in this list.
      List<View> clickableViews = new ArrayList<>();
      clickableViews.add(ctaButton);

      // bodyView and mediaLayout are null-checked here, so the FB layout may omit them; the title,
      // CTA, icon and choice views have to exist.
      if (bodyView != null) {
        bodyView.setText(fbNativeAd.getAdBodyText());
      }

      com.facebook.ads.MediaView nativeAdIcon = new com.facebook.ads.MediaView(context);
      com.facebook.ads.MediaView nativeAdMedia = new com.facebook.ads.MediaView(context);

      // The same RelativeLayout params object is used for both the icon and the media view.
      RelativeLayout.LayoutParams paramIcon = new RelativeLayout.LayoutParams(
          RelativeLayout.LayoutParams.MATCH_PARENT,
          RelativeLayout.LayoutParams.MATCH_PARENT);
      adIconLayout.addView(nativeAdIcon, paramIcon);
      if (mediaLayout != null) {
        mediaLayout.removeAllViews();
        mediaLayout.addView(nativeAdMedia, paramIcon);
      }

      // Hands the SDK the container, the media and icon views it fills, and the click list; a
      // previous ad is released in bindNextFbNativeAd before this runs again.
      fbNativeAd.registerViewForInteraction(
          contentLayout,
          nativeAdMedia,
          nativeAdIcon, clickableViews);

      showAd(false);
    } catch (Exception e) {
      onFbNativeFailed();
      e.printStackTrace();
    }
  }

  /**
   * Each lookup overwrites a shared field, and an id absent from the given view leaves that field
   * null; call this after every inflate, because removeAllViews detaches the views the old
   * references pointed to.
   */
  public final void bindNativeViews(View view) {
    adRootView = view.findViewById(ViewIds.root_ad_view);
    adIconLayout = view.findViewById(ViewIds.native_ad_icon);
    mediaLayout = view.findViewById(ViewIds.native_layout_media);
    titleView = view.findViewById(ViewIds.native_ad_title);
    bodyView = view.findViewById(ViewIds.native_ad_body);
    ctaButton = view.findViewById(ViewIds.native_cta);
    adChoiceLayout = view.findViewById(ViewIds.native_adchoice_view);
    contentLayout = view.findViewById(ViewIds.layout_content_ad);
  }

  public final void loadFbBanner() {
    try {
      // An empty stored placement falls back to the same fixed string as a missing one.
      String bannerUnit = PrefsStore.get().getString(AdConfig.KEY_FB_BANNER_ID, "YOUR_FB_BANNER_PLACEMENT_ID");

      if (TextUtils.isEmpty(bannerUnit)) {
        bannerUnit = "YOUR_FB_BANNER_PLACEMENT_ID";
      }

      // The FB master switch turns off the banner as well as native ads.
      if (!PrefsStore.get().getBoolean(AdConfig.KEY_FB_ENABLED, true)) {
        onFbBannerFailed();
        return;
      }

      // FB banner with a fixed 90 dp height, unlike the adaptive AdMob size.
      fbBannerView = new com.facebook.ads.AdView(getContext(), bannerUnit, com.facebook.ads.AdSize.BANNER_HEIGHT_90);

      com.facebook.ads.AdView.AdViewLoadConfig loadAdConfig = fbBannerView.buildLoadAdConfig()
          .withAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
              onFbBannerFailed();
            }

            @Override
            public void onAdLoaded(Ad ad) {
              try {
                adLoaded = true;
                // Clearing the ironSource reference keeps onVisibilityAggregated from swapping
                // this banner out.
                ironSourceBanner = null;
                if (fbBannerView != null) {
                  removeAllViews();
                  fbBannerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                  fbBannerView.requestLayout();
                  addView(fbBannerView);
                  showAd(false);
                }
              } catch (Exception e) {
                e.printStackTrace();
                onFbBannerFailed();
              }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
          }).build();

      fbBannerView.loadAd(loadAdConfig);

    } catch (Exception e) {
      e.printStackTrace();
      onFbBannerFailed();
    }
  }

  public final void loadAdMobBanner() {
    try {
      // A disabled AdMob banner switch counts as a failure without any request.
      if (!PrefsStore.get().getBoolean(AdConfig.KEY_ADMOB_BANNER_ENABLED, true)) {
        onAdMobBannerFailed();
        return;
      }
      adMobView = new AdView(getContext());
      // Anchored adaptive size for the current orientation at the full screen width in dp, for
      // example 392.
      adMobView.setAdSize(getAdSize());

      // adMobUnitId is filled in chooseAdNetwork, so this expects that method to have run first.
      adMobView.setAdUnitId(adMobUnitId);
      adMobView.setAdListener(new AdListener() {
        @Override
        public void onAdLoaded() {
          super.onAdLoaded();
          try {
            ironSourceBanner = null;
            adLoaded = true;
            if (adMobView != null) {
              // The banner replaces the placeholder or any earlier ad, as in the other success
              // paths.
              removeAllViews();
              adMobView.setLayoutParams(
                  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                      LinearLayout.LayoutParams.MATCH_PARENT));
              adMobView.requestLayout();
              addView(adMobView);
              showAd(false);
            }
          } catch (Exception e) {
            e.printStackTrace();
            onAdMobBannerFailed();
          }
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
          super.onAdFailedToLoad(error);
          onAdMobBannerFailed();
        }

        @Override
        public void onAdClicked() {
          super.onAdClicked();
          FirebaseAnalytics.getInstance(getContext()).logEvent(AdConfig.EVENT_BANNER_AD_CLICK + adFlag, null);
        }
      });

      // The request is only sent while the view has a context.
      if (!adMobView.isLoading() && getContext() != null) {
        adMobView.loadAd(new AdRequest.Builder().build());
      }
    } catch (Exception e) {
      e.printStackTrace();
      onAdMobBannerFailed();
    }
  }

  /**
   * From here the order is AdMob native, AdMob banner, FB banner, then the in-house ad.
   */
  public final void onFbNativeFailed() {
    Log.d(logTag, "FL1: onFbLoadNativeError");
    fbNativeFailed = true;
    if (!gadNativeFailed) {
      loadAdMobNative();
    } else if (!adMobBannerFailed) {
      loadAdMobBanner();
    } else if (!fbBannerFailed) {
      loadFbBanner();
    } else {
      showInHouseAd();
    }
  }

  /**
   * Within this class, loadFbBanner is only reached once fbNativeFailed is set, so FB native is
   * not checked again here.
   */
  public final void onFbBannerFailed() {
    fbBannerFailed = true;
    if (!gadNativeFailed) {
      loadAdMobNative();
    } else if (!adMobBannerFailed) {
      loadAdMobBanner();
    } else {
      showInHouseAd();
    }
  }

  /**
   * Used for the NO_NET type, for restricted or blocked states, and through fallBackToHide when no
   * in-house ad can be shown.
   */
  public void hideAd() {
    Log.d(logTag, "hideAd: đ");
    if (shimmerLayout != null) {
      shimmerLayout.stopShimmer();
    }
    FlexibleBanner.this.removeAllViews();
    FlexibleBanner.this.setVisibility(View.GONE);
  }

  /**
   * Example with GAD_NET: AdMob native fails and FB native is tried; if that fails,
   * onFbNativeFailed goes to the AdMob banner, then onAdMobBannerFailed to the FB banner, and
   * onFbBannerFailed finally shows the in-house ad.
   */
  public final void onGadNativeFailed() {
    gadNativeFailed = true;
    if (!fbNativeFailed) {
      loadFbNativeAdsIfEnabled();
    } else if (!adMobBannerFailed) {
      loadAdMobBanner();
    } else if (!fbBannerFailed) {
      loadFbBanner();
    } else {
      showInHouseAd();
    }
  }

  /**
   * gadNativeFailed is not checked here; if FB native then fails, onFbNativeFailed still tries
   * AdMob native if it has not failed yet.
   */
  public final void onAdMobBannerFailed() {
    adMobBannerFailed = true;
    if (!fbNativeFailed) {
      loadFbNativeAdsIfEnabled();
    } else if (!fbBannerFailed) {
      loadFbBanner();
    } else {
      showInHouseAd();
    }
  }

  /**
   * ironSource has no failure flag; the chain continues with the AdMob banner and, through its
   * handler, with the other networks.
   */
  public final void onIronSourceFailed() {
    ironSourceBanner = null;
    if (!adMobBannerFailed) {
      loadAdMobBanner();
    } else {
      showInHouseAd();
    }
  }

  public final void fallBackToHide() {
    hideAd();
  }

  private AdSize getAdSize() {
    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getContext(), adWidthDp);
  }

  /**
   * An empty in-house store hides the slot instead.
   */
  public final void showInHouseAd() {
    Random random = new Random();
    if (InHouseAdStore.ads.isEmpty()) {
      fallBackToHide();
      return;
    }
    try {
      FlexibleBanner.this.removeAllViews();
      // Inflated into this view after removing the placeholder or a previous ad; the shared fields
      // are then bound from the new layout.
      smartView = LinearLayout.inflate(getContext(), LayoutIds.df_smart_view, this);
      bindNativeViews(smartView);
      // Uniform random pick, because nextInt(size) yields 0 to size - 1.
      InHouseApp adItem = InHouseAdStore.ads.get(random.nextInt(InHouseAdStore.ads.size()));
      inHousePackage = adItem.getPackageName();
      ImageLoader imageLoader = new ImageLoader(appContext);
      // Being installed decides both the CTA wording and what a click does.
      boolean isInstalled = isPackageInstalled(inHousePackage);
      String ctaText;
      if (isInstalled) {
        ctaText = appContext.getString(StringResources.open_app);
      } else {
        // nextInt(5) yields 0 to 4, and 3 and 4 share the default, so install_app is chosen two
        // times in five and each other text one time in five.
        switch (random.nextInt(5)) {
          case 0:
            ctaText = appContext.getString(StringResources.get_it_now);
            break;
          case 1:
            ctaText = appContext.getString(StringResources.free_install);
            break;
          case 2:
            ctaText = appContext.getString(StringResources.try_it_now);
            break;
          default:
            ctaText = appContext.getString(StringResources.install_app);
            break;
        }
      }

      mediaLayout.removeAllViews();
      adIconLayout.removeAllViews();
      adChoiceLayout.removeAllViews();

      titleView.setText(adItem.getTitle());

      String inHouseBody = adItem.getDescription();
      if (!TextUtils.isEmpty(inHouseBody)) {
        bodyView.setText(inHouseBody);
      } else {
        // An empty description hides the body view instead of leaving blank text.
        bodyView.setVisibility(View.GONE);
      }

      ctaButton.setText(ctaText);

      ImageView banner = new ImageView(appContext);
      ImageView iconImage = new ImageView(appContext);

      // FIT_XY stretches a loaded cover over the whole media area; the default drawable below uses
      // FIT_CENTER instead.
      banner.setScaleType(ImageView.ScaleType.FIT_XY);
      LinearLayout.LayoutParams mediaParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT);
      mediaLayout.addView(banner, mediaParams);

      LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT);
      adIconLayout.addView(iconImage, iconParams);

      adIconLayout.setVisibility(View.VISIBLE);
      adIconLayout.setBackgroundColor(Color.WHITE);
      mediaLayout.setVisibility(View.VISIBLE);

      final String iconUrl = adItem.getIconUrl();
      String coverUrl = adItem.getCoverUrl();
      final String launchActivity = adItem.getLaunchActivity();

      // An exception thrown by the loader falls back to the default icon, which is also passed to
      // the loader itself.
      if (!TextUtils.isEmpty(iconUrl)) {
        try {
          imageLoader.loadImage(iconImage, iconUrl, DrawableIds.rich_icon_default);
        } catch (Exception e) {
          e.printStackTrace();
          iconImage.setImageResource(DrawableIds.rich_icon_default);
        }
      } else {
        iconImage.setImageResource(DrawableIds.rich_icon_default);
      }

      if (!TextUtils.isEmpty(coverUrl)) {
        try {
          imageLoader.loadImage(banner, coverUrl, DrawableIds.rich_smart_banner);
        } catch (Exception e) {
          e.printStackTrace();
          banner.setImageResource(DrawableIds.rich_smart_banner); //thay bang anh default
        }
      } else {
        banner.setImageResource(DrawableIds.rich_smart_banner);//thay bang anh default
        banner.setScaleType(ImageView.ScaleType.FIT_CENTER);
      }

      OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
          // An installed app with a stored launch activity is opened through an explicit
          // ACTION_MAIN intent; otherwise, even when installed, the store link built from the
          // powerads_link_googleplay string plus the package name is opened.
          if (isInstalled && !TextUtils.isEmpty(launchActivity)) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            // inHousePackage is a field and is read when the click happens, not when the listener
            // is created.
            intent.setComponent(new ComponentName(inHousePackage, launchActivity));
            appContext.startActivity(intent);
            FirebaseAnalytics.getInstance(appContext).logEvent("INHOUSE_OPEN_APP", null);
          } else {
            appContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appContext.getString(StringResources.powerads_link_googleplay) + inHousePackage)));
            FirebaseAnalytics.getInstance(appContext).logEvent("INHOUSE_CLICK", null);
          }
        }
      };

      ctaButton.setOnClickListener(onClickListener);
      contentLayout.setOnClickListener(onClickListener);

      // Clearing the ironSource reference keeps onVisibilityAggregated from calling this method
      // again for the same destroyed banner.
      ironSourceBanner = null;
      showAd(true);
    } catch (Exception e) {
      e.printStackTrace();
      // Any failure while building the view hides the slot instead of leaving a half-filled
      // layout.
      fallBackToHide();
    }
  }

  /**
   * Returns true whenever the package resolves; only NameNotFoundException is treated as not
   * installed.
   */
  public final boolean isPackageInstalled(String packageName) {
    PackageManager packageManager = appContext.getPackageManager();
    try {
      packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  public void loadIronSourceBanner() {
    try {
      // ironSource needs an Activity, so any other context goes straight to the failure handler.
      if (getContext() instanceof Activity) {
        Activity activity = (Activity) getContext();
        // The banner kept by IronSourceHelper is destroyed before a new one is created and stored
        // there, so the helper only refers to the latest banner.
        IronSourceHelper.destroyBanner();
        IronSource.init(activity, AdConfig.IRONSOURCE_APP_KEY, IronSource.AD_UNIT.BANNER);

        ironSourceBanner = IronSource.createBanner(activity, ISBannerSize.SMART);
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        IronSourceHelper.banner = ironSourceBanner;

        ironSourceBanner.setBannerListener(new BannerListener() {
          @Override
          public void onBannerAdLoaded() {
            try {
              adLoaded = true;
              // The swap is posted to the UI thread; the surrounding try only covers the posting,
              // not the work inside run.
              activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  removeAllViews();
                  // The banner is inserted at index 0 with MATCH_PARENT params prepared before
                  // loading.
                  addView(ironSourceBanner, 0, layoutParams);
                  showAd(false);
                }
              });
            } catch (Exception e) {
              e.printStackTrace();
              onIronSourceFailed();
            }
          }

          @Override
          public void onBannerAdLoadFailed(IronSourceError error) {
            // The ironSourceBanner reference is cleared in onIronSourceFailed before the AdMob
            // banner is tried.
            onIronSourceFailed();
          }

          @Override
          public void onBannerAdClicked() {
          }

          @Override
          public void onBannerAdScreenPresented() {
          }

          @Override
          public void onBannerAdScreenDismissed() {
          }

          @Override
          public void onBannerAdLeftApplication() {
          }
        });

        IronSource.loadBanner(ironSourceBanner, AdConfig.IRONSOURCE_BANNER_PLACEMENT);
      } else {
        onIronSourceFailed();
      }
    } catch (Exception e) {
      e.printStackTrace();
      onIronSourceFailed();
    }
  }

  @Override
  public void onVisibilityAggregated(boolean isVisible) {
    super.onVisibilityAggregated(isVisible);
    // Only acts when this view becomes visible.
    if (isVisible) {
      // fall back to the in-house ad when the ironSource banner has been destroyed
      IronSourceBannerLayout banner = ironSourceBanner;
      if (banner != null && banner.isDestroyed()) {
        showInHouseAd();
      }
    }
  }

  /**
   * The previous FB ad is unregistered and destroyed before the next one replaces it.
   */
  public final void bindNextFbNativeAd(Context context) {
    try {
      if (fbNativeAd != null) {
        fbNativeAd.unregisterView();
        fbNativeAd.destroy();
      }
      fbNativeAd = fbNativeAdsManager.nextNativeAd();
      // One extra fetch is made when the first result is null or has no call to action; the second
      // result is not checked for a call to action.
      if (fbNativeAd == null || !fbNativeAd.hasCallToAction()) {
        fbNativeAd = fbNativeAdsManager.nextNativeAd();
      }
      int i = 0;
      // Up to four more tries while the result is null, so nextNativeAd is called at most six
      // times before this counts as a FB native failure.
      while (fbNativeAd == null && i < 4) {
        fbNativeAd = fbNativeAdsManager.nextNativeAd();
        i++;
      }

      if (fbNativeAd == null) {
        onFbNativeFailed();
      } else {
        bindFbNativeAd(context);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * shakeCta true shakes the CTA; it is passed for in-house and AdMob native ads, false for banners
   * and FB native.
   */
  public void showAd(boolean shakeCta) {
    // removeAllViews only detached the placeholder, so its animation is stopped here.
    if (shimmerLayout != null) {
      shimmerLayout.stopShimmer();
    }
    // Needed because hideAd may have set the view to GONE earlier.
    FlexibleBanner.this.setVisibility(View.VISIBLE);
    Animation shakeAnimation = AnimationUtils.loadAnimation(getContext(), AnimIds.rich_ad_shake);
    if (ctaButton != null && shakeCta) {
      ctaButton.startAnimation(shakeAnimation);
    }
  }
}
