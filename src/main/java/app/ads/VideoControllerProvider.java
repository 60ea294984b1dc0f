package app.ads;

import adclient.VideoControl;

/**
 * Supplies the video controller for an ad.
 */
public interface VideoControllerProvider {
    VideoControl getVideoController();
}
