/* Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: finds and calls the
 * methods named by selectors (schedule, CCCallFuncN, menu items) by reflection. Draws nothing. */
package org.cocos2d.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class CCSelector {
    private CCSelector() {
    }

    /**
     * The public method {@code name} of {@code target}'s class taking one argument: with {@code argType}
     * float.class it must take a float; otherwise a reference parameter, preferring {@code (Object)}.
     * Throws when there is none, so a misspelt selector is noticed where it is named.
     */
    public static Method find(Object target, String name, Class<?> argType) {
        if (target == null || name == null) {
            throw new IllegalArgumentException("selector " + name + " on null target");
        }
        Method found = null;
        for (Method m : target.getClass().getMethods()) {
            if (!m.getName().equals(name) || m.getParameterCount() != 1) {
                continue;
            }
            Class<?> p = m.getParameterTypes()[0];
            if (argType == float.class) {
                if (p == float.class) {
                    found = m;
                    break;
                }
            } else if (!p.isPrimitive()) {
                if (p == Object.class) {
                    found = m;
                    break;
                }
                if (found == null) {
                    found = m;
                }
            }
        }
        if (found == null) {
            throw new IllegalArgumentException("no public method " + name + "("
                    + (argType == float.class ? "float" : "Object") + ") on " + target.getClass().getName());
        }
        found.setAccessible(true);
        return found;
    }

    /** Calls the method; an exception thrown by the game's code is rethrown as is (or wrapped if checked). */
    public static Object invoke(Method m, Object target, Object arg) {
        try {
            return m.invoke(target, arg);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
