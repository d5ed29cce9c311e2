package proxies;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Stand-in for the purchase logger's listener proxy handler (owner, argument, code): when the listener is called
 * back, code 1 runs the argument, a Runnable; code 2 runs each Runnable in the argument, an array.
 */
public class ArgsInvocationHandler implements InvocationHandler {
    public final Object owner;
    public final Object argument;
    public final int code;

    public ArgsInvocationHandler(Object owner, Object argument, int code) {
        this.owner = owner;
        this.argument = argument;
        this.code = code;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        if (method.getDeclaringClass() == Object.class) {
            switch (method.getName()) {
                case "equals": return proxy == args[0];
                case "hashCode": return System.identityHashCode(proxy);
                default: return "ArgsInvocationHandler proxy for " + owner;
            }
        }
        if (code == 1) {
            ((Runnable) argument).run();
        } else {
            for (Object item : (Object[]) argument) {
                if (item instanceof Runnable) {
                    ((Runnable) item).run();
                }
            }
        }
        return null;
    }
}
