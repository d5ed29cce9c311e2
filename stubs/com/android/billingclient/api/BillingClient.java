package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Play billing client, a billing service: it answers at once, unpaid (no purchases, no product
 * details) unless a test's own call adds to purchases or skuDetails.
 */
public class BillingClient {
    public final List<Object> purchases = new ArrayList<>();
    public final Map<String, Object> skuDetails = new HashMap<>();

    /**
     * Answers synchronously; the real client calls back asynchronously.
     */
    public void queryPurchaseHistoryAsync(String type, PurchaseHistoryResponseListener listener) {
        listener.onPurchaseHistoryResponse(0, new ArrayList<>(purchases));
    }

    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener listener) {
        queryPurchaseHistoryAsync(params.productType, listener);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<Object> found = new ArrayList<>();
        for (String sku : params.skus) {
            if (skuDetails.containsKey(sku)) {
                found.add(skuDetails.get(sku));
            }
        }
        listener.onSkuDetailsResponse(0, found);
    }
}
