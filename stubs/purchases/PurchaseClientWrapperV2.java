package purchases;

import java.lang.reflect.Method;

/** Stand-in for the purchase logger's newer billing client wrapper: as PurchaseClientWrapper, with query parameters. */
public class PurchaseClientWrapperV2 {
    public final Object client;
    public final Class<?> clientClass = Class.forName(PurchaseClientWrapper.API + "BillingClient");
    public final Class<?> listenerClass = Class.forName(PurchaseClientWrapper.API + "PurchaseHistoryResponseListener");
    public final Class<?> paramsClass = Class.forName(PurchaseClientWrapper.API + "QueryPurchaseHistoryParams");
    public final Class<?> builderClass = Class.forName(paramsClass.getName() + "$Builder");
    public final Method queryMethod = clientClass.getMethod("queryPurchaseHistoryAsync", paramsClass, listenerClass);
    public Method newBuilderMethod = paramsClass.getMethod("newBuilder");
    public Method setTypeMethod = builderClass.getMethod("setProductType", String.class);
    public Method buildMethod = builderClass.getMethod("build");

    public PurchaseClientWrapperV2(Object client) throws ReflectiveOperationException {
        this.client = client;
    }
}
