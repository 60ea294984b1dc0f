// Stand-in for the Google Mobile Ads SDK's video controller.
package adclient;

/**
 * An ad's video controller; the stand-in carries nothing.
 */
public final class VideoControl {
}
