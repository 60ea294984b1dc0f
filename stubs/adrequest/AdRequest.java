// Stand-in for the Google Mobile Ads SDK's ad request and its builder.
package adrequest;

/**
 * What to ask the ad network for; the stand-in's builder gathers no targeting.
 */
public final class AdRequest {

    /** What a loader is handed: the settings that the builder gathered. */
    public final Builder request;

    public AdRequest(Builder builder) {
        this.request = builder;
    }

    /** Gathers a request's settings. */
    public static final class Builder {
    }
}
