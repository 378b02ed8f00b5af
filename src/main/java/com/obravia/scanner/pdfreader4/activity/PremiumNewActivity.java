/*
 * Shows the premium tools and sells the single product in PurchaseIds. A billing client is built
 * and connected when the screen is created, and the buy button starts the purchase flow. Purchase
 * updates from either the client listener or the flow go to onPurchasesUpdated, which has them
 * acknowledged and, on success, reloads purchases.
 */
package com.obravia.scanner.pdfreader4.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.pdf.editor.pdfviewer.pdfreader.R;

import java.util.ArrayList;
import java.util.List;

import app.billing.BillingUtils;
import app.tools.ToolAdapter;
import app.tools.ToolCatalog;
import store.PurchaseIds;

/** The premium offer: the tools premium unlocks and a button that buys the forever product. */
public class PremiumNewActivity extends AppCompatActivity {
    public BillingClient billingClient;
    /**
     * Holds just the one product id; the same list is used for the purchase and the refresh.
     */
    private final List<String> skuList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium_new);
        skuList.add(PurchaseIds.productId);

        RecyclerView tools = findViewById(R.id.rv_premium_tools);
        tools.setLayoutManager(new LinearLayoutManager(this));
        // The tools are only listed; tapping one does nothing.
        tools.setAdapter(new ToolAdapter(ToolCatalog.getPremiumTools(this), tool -> { }));

        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this::onPurchasesUpdated)
                .build();
        // The connection callbacks are empty, so the screen does not react to setup results or
        // disconnects.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });

        findViewById(R.id.btn_buy).setOnClickListener(v ->
                BillingUtils.launchPurchaseFlow(this, billingClient, this::onPurchasesUpdated, skuList));
    }

    private void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Cancelled or failed updates and a null purchase list are ignored.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            BillingUtils.handlePurchases(this, purchases, billingClient, this::onAcknowledged);
        }
    }

    /** handlePurchases only acknowledges a new purchase; once acknowledged, the restore grants it. */
    private void onAcknowledged(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // Only a successful acknowledgement triggers the refresh.
            BillingUtils.refreshPurchases(this, billingClient, skuList);
        }
    }
}
