package com.android.billingclient.api;

import java.util.List;

/** Stand-in for the billing client's product details query: the product type and the SKUs asked for. */
public class SkuDetailsParams {
    public final String type;
    public final List<String> skus;

    public SkuDetailsParams(String type, List<String> skus) {
        this.type = type;
        this.skus = skus;
    }
}
