package purchases;

import java.lang.reflect.Method;

/** Stand-in for the purchase logger's reflection helper: invokes a method on a target cast to its class. */
public final class Reflection {
    /**
     * Exceptions propagate here; the library's helper catches them and returns null instead.
     */
    public static Object invokeMethod(Class<?> owner, Method method, Object target, Object... args) throws ReflectiveOperationException {
        return method.invoke(owner.cast(target), args);
    }
}
