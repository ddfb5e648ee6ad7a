// Stand-in for Google Play Billing (com.android.billingclient:billing), which no registry here serves.
// Only the members this app calls. The stand-in store never sells: it answers unpaid.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The stand-in store's product list: the products the app's screens ask for, with plain US-dollar
 * prices; a subscription lists its base plans. Any other product id is sold at $4.99 and, as a
 * subscription, has one base plan named after the product.
 */
final class StoreCatalog {
    private static final String CURRENCY = "USD";
    private static final long DEFAULT_MICROS = 4_990_000L;

    /** product id -> (base plan id or "" for a one-time product -> price in micros). */
    private static final Map<String, Map<String, Long>> PRODUCTS = new LinkedHashMap<>();

    static {
        put("com.rennerel.fasting.monthly", "monthly", 4_990_000L);
        put("com.rennerel.fasting.yearly", "yearly", 29_990_000L);
        put("fasting.susbcription", "monthly1", 4_990_000L);
        put("fasting.susbcription", "yearly1", 29_990_000L);
        put("fasting.susbcription", "3monthly2", 11_990_000L);
        put("com.rennerel.fastingapp.onetime20", "", 19_990_000L);
        put("com.rennerel.fastingapp.onetime50", "", 49_990_000L);
    }

    private StoreCatalog() {
    }

    private static void put(String productId, String basePlanId, long micros) {
        Map<String, Long> plans = PRODUCTS.get(productId);
        if (plans == null) {
            plans = new LinkedHashMap<>();
            PRODUCTS.put(productId, plans);
        }
        plans.put(basePlanId, micros);
    }

    private static String format(long micros) {
        return "$" + String.format(Locale.US, "%.2f", micros / 1_000_000.0);
    }

    private static Map<String, Long> plans(String productId) {
        Map<String, Long> plans = PRODUCTS.get(productId);
        return plans != null ? plans : Collections.singletonMap(productId, DEFAULT_MICROS);
    }

    static ProductDetails productDetails(String productId, String productType) {
        if (!BillingClient.ProductType.SUBS.equals(productType)) {
            return new ProductDetails(null);
        }
        List<ProductDetails.SubscriptionOfferDetails> offers = new ArrayList<>();
        for (Map.Entry<String, Long> plan : plans(productId).entrySet()) {
            long micros = plan.getValue();
            ProductDetails.PricingPhase phase = new ProductDetails.PricingPhase(format(micros), micros, CURRENCY);
            offers.add(new ProductDetails.SubscriptionOfferDetails(plan.getKey(), "offer:" + productId + ":" + plan.getKey(),
                    new ProductDetails.PricingPhases(Collections.singletonList(phase))));
        }
        return new ProductDetails(offers);
    }

    static SkuDetails skuDetails(String sku, String skuType) {
        long micros = plans(sku).values().iterator().next();
        try {
            JSONObject json = new JSONObject()
                    .put("productId", sku)
                    .put("type", skuType)
                    .put("price", format(micros))
                    .put("price_amount_micros", micros)
                    .put("price_currency_code", CURRENCY);
            return new SkuDetails(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
