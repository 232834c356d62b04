/*
 * Forwards each call made on a dynamic proxy to the one ScanListenerTarget held in secondTarget.
 * invoke loads the called method's declaring class through ScanListenerTarget's class loader and
 * finds the method with the same name and parameter types there. It then calls that method on the
 * target and rethrows any exception the target throws unchanged.
 */
package app.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import listener.ScanListenerTarget;

public final class ProxyInvocationHandler implements InvocationHandler {

    /**
     * Receiver of every forwarded call, fixed at construction.
     */
    public final ScanListenerTarget secondTarget;

    public ProxyInvocationHandler(ScanListenerTarget target) {
        secondTarget = target;
    }

    // Looks up the called method again by its declaring class name through the
    // class loader of ScanListenerTarget and invokes it on the target.
    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        String className;
        ClassLoader loader;
        Class<?> loadedClass;
        Method directMethod;

        ScanListenerTarget target = secondTarget;
        loader = ScanListenerTarget.class.getClassLoader();

        try {
            className = method.getDeclaringClass().getName();
            // Passing true for initialize runs the class's static initializers if that loader has
            // not yet initialized it.
            loadedClass = Class.forName(className, true, loader);
            // Name and parameter types together pick the overload, so the call resolves to the
            // same signature the proxy was called with.
            directMethod = loadedClass.getDeclaredMethod(method.getName(), method.getParameterTypes());
            return directMethod.invoke(target, args);
        } catch (InvocationTargetException ite) {
            // Unwraps the target's own exception, so the proxy caller sees it as if it had called
            // the target directly.
            throw ite.getTargetException();
        } catch (ReflectiveOperationException roe) {
            // Lookup or access failures, such as a missing class or method, surface as an
            // unchecked RuntimeException naming the method.
            throw new RuntimeException("Reflection failed for method " + method, roe);
        }
    }
}
