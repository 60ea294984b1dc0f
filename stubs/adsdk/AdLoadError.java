// Stand-in for the Google Mobile Ads SDK's load error: the type that a failed load hands to its callback.
package adsdk;

/**
 * Why an ad failed to load; the stand-in carries nothing more.
 */
public final class AdLoadError {
}
