package reflection;

import com.android.billingclient.api.SkuDetailsParams;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import purchases.ProxyArgs;

/** Stand-in for the purchase logger's SKU details query: the billing client target, its class, and its querySkuDetailsAsync method and listener type, found reflectively. */
public class ProxyHolder {
    public final Object target;
    public final Class<?> targetClass;
    public final Method method;
    public final Class<?> proxyClass;

    public ProxyHolder(Object target) {
        this.target = target;
        targetClass = target.getClass();
        Method query = null;
        for (Method candidate : targetClass.getMethods()) {
            if (candidate.getName().equals("querySkuDetailsAsync")) {
                query = candidate;
            }
        }
        method = query;
        proxyClass = query.getParameterTypes()[1];
    }

    /** The query's parameters for the type and SKUs; null when there is no SKU to ask for. */
    @SuppressWarnings("unchecked")
    public Object buildArgs(ProxyArgs args, ArrayList<?> skus) {
        return skus.isEmpty() ? null : new SkuDetailsParams(args.type, (List<String>) skus);
    }
}
