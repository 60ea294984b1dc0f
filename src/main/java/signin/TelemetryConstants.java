/*
 * Shared constants: a CLIENT_TELEMETRY feature and a one-element array holding that same instance.
 */
package signin;

import common.ApiFeature;

public final class TelemetryConstants {
    public static final ApiFeature telemetryApi = new ApiFeature("CLIENT_TELEMETRY");
    public static final ApiFeature[] telemetryApis = new ApiFeature[]{telemetryApi};
}
