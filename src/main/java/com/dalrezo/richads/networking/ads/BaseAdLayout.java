package com.dalrezo.richads.networking.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAdsManager;

/**
 * The container an ad view fills: the context and width it measured, the ad objects it holds and
 * the views of the ad layout it inflated (bound by id).
 */
public class BaseAdLayout extends FrameLayout {
    /**
     * Set neither by this class nor by its constructors.
     */
    protected Context appContext;
    protected int screenWidth;

    /**
     * Facebook ad objects; this class neither creates nor releases them.
     */
    protected NativeAdsManager fbNativeAdsManager;
    protected com.facebook.ads.NativeAd fbNativeAd;
    protected com.facebook.ads.AdView fbBannerView;

    /**
     * The ad layout's views stay null until they are assigned.
     */
    protected ViewGroup adRootView;
    protected View contentLayout;
    protected ViewGroup adIconLayout;
    protected ViewGroup mediaLayout;
    protected ViewGroup adChoiceLayout;
    protected TextView titleView;
    protected TextView bodyView;
    protected Button ctaButton;
    protected View smartView;

    /** Package of the house app being shown. */
    protected String inHousePackage;

    /**
     * Each constructor only passes its arguments on to FrameLayout.
     */
    public BaseAdLayout(Context context) {
        super(context);
    }

    public BaseAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseAdLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
