/*
 * Abstract base type that the ad-load listeners here extend; it adds no members of its own.
 */
package ads;

public abstract class AdLoadCallback extends androidx.activity.result.c_2 {}
