package purchases;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the purchase logger's billing client wrapper: the client it holds, the billing classes and query
 * method found by reflection, and the purchase history it got, by product type.
 */
public class PurchaseClientWrapper {
    static final String API = "com.android.billingclient.api.";
    public final Object client;
    public final Class<?> clientClass = Class.forName(API + "BillingClient");
    public final Class<?> listenerClass = Class.forName(API + "PurchaseHistoryResponseListener");
    public final Method queryMethod = clientClass.getMethod("queryPurchaseHistoryAsync", String.class, listenerClass);
    public final Map<String, List<?>> history = new HashMap<>();

    public PurchaseClientWrapper(Object client) throws ReflectiveOperationException {
        this.client = client;
    }
}
