/*
 * Tests ModuleLoader.loadModule with class names: the name of a concrete ModuleBase subclass gives
 * an instance of it, and four bad names each throw with a distinct cause or message.
 */
package app.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ModuleLoaderTest {
    /**
     * Public, static and with the implicit no-argument constructor, so loading it by name can
     * build it; the empty overrides make it concrete.
     */
    public static class PhotoModule extends ModuleBase {
        @Override
        public void registerLibraries() {
        }

        @Override
        public void registerComponents() {
        }
    }

    @Test
    public void loadsAModuleByClassName() {
        assertTrue(ModuleLoader.loadModule(PhotoModule.class.getName()) instanceof PhotoModule);
    }

    @Test
    public void unknownUnbuildableAndNonModuleClassesThrow() {
        // A name with no class behind it: IllegalArgumentException caused by
        // ClassNotFoundException.
        assertEquals(ClassNotFoundException.class, assertThrows(IllegalArgumentException.class,
                () -> ModuleLoader.loadModule("app.modules.NoSuchModule")).getCause().getClass());
        // Integer has no no-argument constructor, so the cause is NoSuchMethodException.
        assertEquals(NoSuchMethodException.class, assertThrows(RuntimeException.class,
                () -> ModuleLoader.loadModule(Integer.class.getName())).getCause().getClass());
        // ModuleBase itself cannot be instantiated, so the cause is InstantiationException.
        assertEquals(InstantiationException.class, assertThrows(RuntimeException.class,
                () -> ModuleLoader.loadModule(ModuleBase.class.getName())).getCause().getClass());
        // Object can be built but is not a ModuleBase, and the message starts with "Expected
        // instanceof".
        assertTrue(assertThrows(RuntimeException.class,
                () -> ModuleLoader.loadModule(Object.class.getName())).getMessage().startsWith("Expected instanceof"));
    }
}
