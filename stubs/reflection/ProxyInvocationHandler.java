package reflection;

import com.android.billingclient.api.SkuDetailsParams;
import java.util.ArrayList;
import java.util.List;
import purchases.ProxyArgs;

/** Stand-in for the purchase logger's other SKU details query: the same reflective holder, with a converter that builds the parameters. */
public class ProxyInvocationHandler extends ProxyHolder {
    public final Converter converter = new Converter();

    public ProxyInvocationHandler(Object target) {
        super(target);
    }

    /** Builds the query's parameters from the type and the SKUs. */
    public static class Converter {
        @SuppressWarnings("unchecked")
        public Object convert(ProxyArgs args, ArrayList<?> skus) {
            return new SkuDetailsParams(args.type, (List<String>) skus);
        }
    }
}
