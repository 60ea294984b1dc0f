/*
 * Adds nothing to AdTargetingOptions; implementers provide exactly its methods.
 */
package app.ads;

@Deprecated
public interface ExtendedTargetingOptions extends AdTargetingOptions {
}
