// Stand-in for the Google Mobile Ads SDK's load error: the ad stand-in hands one to a callback when a load fails.
package adsdk;

/**
 * Why an ad failed to load.
 */
public final class AdLoadError {
    public final int code;
    public final String message;

    public AdLoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
