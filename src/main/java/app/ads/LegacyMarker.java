/*
 * Empty marker interface: it declares no methods and carries no behaviour.
 */
package app.ads;

@Deprecated
public interface LegacyMarker {}
