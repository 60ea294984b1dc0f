/*
 * Concrete subclasses must implement both registerLibraries and registerComponents.
 */
package app.modules;

abstract public class ModuleBase extends AbstractModule implements ModuleRegisterer  {
}
