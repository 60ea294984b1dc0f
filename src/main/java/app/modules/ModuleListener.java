/*
 * Declares one callback, registerLibraries, with no arguments or result.
 */
package app.modules;

@Deprecated
public interface ModuleListener {

    void registerLibraries();

}
