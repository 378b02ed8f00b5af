package com.obravia.scanner.pdfreader4.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import app.model.ToolItem;
import app.tools.ToolCatalog;
import store.PurchaseIds;

/** The premium offer: the tools premium unlocks and a button that buys the forever product. */
public class PremiumNewActivity extends AppCompatActivity {
    public BillingClient billingClient;
    private final List<String> skuList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium_new);
        skuList.add(PurchaseIds.productId);

        RecyclerView tools = findViewById(R.id.rv_premium_tools);
        tools.setLayoutManager(new LinearLayoutManager(this));
        tools.setAdapter(new ToolAdapter(ToolCatalog.getPremiumTools(this)));

        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this::onPurchasesUpdated)
                .build();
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
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            BillingUtils.handlePurchases(this, purchases, billingClient, this::onAcknowledged);
        }
    }

    /** handlePurchases only acknowledges a new purchase; once acknowledged, the restore grants it. */
    private void onAcknowledged(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            BillingUtils.refreshPurchases(this, billingClient, skuList);
        }
    }

    private static class ToolAdapter extends RecyclerView.Adapter<ToolAdapter.Holder> {
        private final List<ToolItem> items;

        ToolAdapter(List<ToolItem> items) {
            this.items = items;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_premium_tool, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            ToolItem item = items.get(position);
            holder.icon.setImageResource(item.getIcon());
            holder.icon.setBackgroundColor(Color.parseColor(item.getColor()));
            holder.label.setText(item.getLabel());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final ImageView icon;
            final TextView label;

            Holder(View view) {
                super(view);
                icon = view.findViewById(R.id.iv_tool_icon);
                label = view.findViewById(R.id.tv_tool_label);
            }
        }
    }
}
