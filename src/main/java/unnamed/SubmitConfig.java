package unnamed;

/**
 * The controller's settings: whether purchases and usage sharing are offered, where updates come
 * from, and the addresses of the account API, the update feed, telemetry and crash reports. Each
 * address defaults to what the code gives; runs and tests point them elsewhere (the stand-in server
 * on 127.0.0.1). The telemetry app id and the crash-report DSN have no default: without them those
 * services stay off.
 */
public final class SubmitConfig {
    /** The settings the last controller was built with; telemetry and crash reporting are process-wide. */
    public static volatile SubmitConfig current = new SubmitConfig();

    public boolean disablePurchases;
    public boolean allowSharing = true;
    /** Another update source (a store's own); when set, the app's own update feed is not asked. */
    public Object updateSource;

    public String accountBaseUrl = "https://api.example";
    public String updateBaseUrl = "https://updates.example";
    /** TelemetryDeck's signal intake; signals go to {@code <telemetryUrl>/v2/}. */
    public String telemetryUrl = "https://nom.telemetrydeck.com";
    public String telemetryAppId;
    /** Sentry DSN, e.g. {@code http://<key>@127.0.0.1:<port>/<project>}. */
    public String crashDsn;
}
