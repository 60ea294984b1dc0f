/*
 * Declares one callback, registerComponents, with no arguments or result.
 */
package app.modules;

@Deprecated
public interface ModuleRegisterer {

    void registerComponents();
}
