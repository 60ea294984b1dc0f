package app.textstyle;

import android.media.metrics.PlaybackMetrics;

/**
 * Wraps the network bytes setter of {@link PlaybackMetrics.Builder}.
 */
public final class PlaybackMetricsCompat {

  /**
   * PlaybackMetrics.Builder exists only from API level 31; callers must check the SDK level.
   */
  public static void setNetworkBytes(PlaybackMetrics.Builder builder, long networkBytes) {
    builder.setNetworkBytesRead(networkBytes);
  }
}
