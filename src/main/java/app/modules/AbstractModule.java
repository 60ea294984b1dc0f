/*
 * Abstract base that leaves ModuleListener's registerLibraries for subclasses.
 */
package app.modules;

abstract public class AbstractModule implements  ModuleListener{

}
