// Stand-in for the Google Mobile Ads SDK's ad status.
package adstatus;

/**
 * An ad's readiness; the stand-in carries nothing.
 */
public final class AdStatus {
}
