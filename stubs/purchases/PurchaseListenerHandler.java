package purchases;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.List;

/** Stand-in for the purchase history listener's handler: the answer's purchases go to the wrapper, then onComplete runs. */
public class PurchaseListenerHandler implements InvocationHandler {
    public final PurchaseClientWrapper wrapper;
    public final ProxyArgs query;
    public final Runnable onComplete;

    public PurchaseListenerHandler(PurchaseClientWrapper wrapper, ProxyArgs query, Runnable onComplete) {
        this.wrapper = wrapper;
        this.query = query;
        this.onComplete = onComplete;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        wrapper.history.put(query.type, (List<?>) args[1]);
        if (onComplete != null) {
            onComplete.run();
        }
        return null;
    }
}
