/*
 * Turns a class name into a ModuleBase instance by reflection: the class is looked up, its
 * no-argument constructor invoked and the result type-checked. Each failure surfaces as an
 * unchecked exception that keeps the cause.
 */
package app.modules;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Creates module instances from their class names.
 */
@Deprecated
public final class ModuleLoader {

    public static ModuleBase loadModule(String className) {
        final Class<?> clazz;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }

        Object module = null;
        try {
            // getDeclaredConstructor also finds a non-public constructor, but without
            // setAccessible an inaccessible one raises IllegalAccessException, which is rethrown
            // like the others.
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            module = constructor.newInstance();
        } catch (InstantiationException e) {
            rethrowInstantiationFailure(clazz, e);
        } catch (IllegalAccessException e) {
            rethrowInstantiationFailure(clazz, e);
        } catch (NoSuchMethodException e) {
            rethrowInstantiationFailure(clazz, e);
        } catch (InvocationTargetException e) {
            rethrowInstantiationFailure(clazz, e);
        }

        if (!(module instanceof ModuleBase)) {
            throw new RuntimeException(
                    "Expected instanceof GlideModule, but found: " + module);
        }
        return (ModuleBase) module;
    }

    /**
     * Always throws, so a failed construction never reaches the type check with a null module.
     */
    public static void rethrowInstantiationFailure(
            Class<?> clazz, ReflectiveOperationException e) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz,
                e);
    }
}
