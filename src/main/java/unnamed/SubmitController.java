/*
 * Builds and connects the app's services in its constructor. It publishes the config, creates a
 * main-thread coroutine scope, reads version data from the package manager, and builds telemetry,
 * crash reporting, an optional purchase manager, sharing, document tracking and an optional update
 * checker. It then clears cached copies, records the first-launch day, applies the sharing choice,
 * sends launch signals, starts the purchase manager and launches an init coroutine. applySharing
 * turns the ready flag and two preferences into one on/off state and starts or stops telemetry and
 * Sentry to match; the sharing helper holds a reference back to it.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;
import java.time.LocalDate;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Wires telemetry, crash reporting, purchases, sharing and update checks
 * from the generic primitives.
 */
public final class SubmitController {
    /**
     * Volatile, so a write from one thread is seen by readers on other threads; this constructor
     * does not assign it.
     */
    public static volatile SubmitController instance;

    public final AppScope scope;
    public final PreferenceStore prefs;
    public final AppLauncherHelper sharing;
    public final TelemetryClient telemetry;
    public final CrashReporter crashReporter;
    /**
     * Static, created once when the class loads and shared by every instance.
     */
    public static final AppUpdateDefaults defaultHelper = new AppUpdateDefaults();
    public final AnalyticsHolder signalSink;

    public final NavigationViewModel coordinator;
    public final UpdateManager updater;
    public final AnalyticsHolder purchase;
    public final SubmitConfig config;
    public final boolean enabled;
    public final VersionInfo versionInfo;
    public final boolean ready;
    public final DocumentViewModel tracker;
    public final ObjectStore store;

    public SubmitController(Context context, SubmitConfig config) {
        try {
            this.config = config;
            // Stored statically before anything else is built; each new controller overwrites it.
            SubmitConfig.current = config;
            JobHandle job = DocxParser.newJob();
            // Main.immediate runs launched coroutines directly when already on the main thread
            // instead of posting them.
            this.scope = Cleaner.scopeOf(ContentUtils.combine(job, Dispatchers.getMain().getImmediate()));
            this.prefs = new PreferenceStore(context, 0);

            // Both flags are fixed to true; ready feeds applySharing's state and enabled makes
            // NoShareSource receive false.
            this.enabled = true;
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A null versionName falls back to "1.0.0"; the long version code is kept as a string.
            String versionName = packageInfo.versionName != null ? packageInfo.versionName : "1.0.0";
            String versionCode = String.valueOf(packageInfo.getLongVersionCode());
            this.versionInfo = new VersionInfo(versionName, versionCode);
            this.ready = true;

            // Core telemetry wiring
            TelemetryEngine telemetryEngine = new TelemetryEngine(context, false);
            SubmitCallback isEnabled = new SubmitCallback(this, 0);
            SubmitCallback isReady = new SubmitCallback(this, 1);
            this.telemetry = new TelemetryClient(telemetryEngine, isEnabled, isReady);
            this.crashReporter = new CrashReporter(context, this.versionInfo);
            // Kind 2 sends through the telemetry client, so invoking this with ("launched", map)
            // sends "Submit.launched".
            this.signalSink = new AnalyticsHolder(14, new DispatchFunction(2, this.telemetry, TelemetryClient.class, "signal", "signal(Ljava/lang/String;Ljava/util/Map;)V", 0, 2));

            // Purchases
            AnalyticsHolder purchase;
            if (config.disablePurchases) {
                purchase = null;
            } else {
                // A version code that does not parse as a long becomes 0 in the user agent.
                Long versionLong = StringUtils.parseLong(versionCode);
                long legacyVersionCode = versionLong != null ? versionLong : 0L;
                String apiKey = "";
                String configuredKey = StringsKt.isBlank("") ? null : apiKey;
                ConfigCallback apply = new ConfigCallback(3, this);
                Context applicationContext = context.getApplicationContext();
                Object installResult;
                String packageName;
                // getInstallSourceInfo is used on API 30 and above and getInstallerPackageName
                // below; any Throwable is wrapped in Failure and turns into a null installer.
                try {
                    PackageManager packageManager = applicationContext.getPackageManager();
                    if (Build.VERSION.SDK_INT >= 30) {
                        packageName = applicationContext.getPackageName();
                        String installingPackageName = packageManager.getInstallSourceInfo(packageName).getInstallingPackageName();
                        installResult = installingPackageName;
                    } else {
                        String packageName2 = applicationContext.getPackageName();
                        String installerPackageName = packageManager.getInstallerPackageName(packageName2);
                        installResult = installerPackageName;
                    }
                } catch (Throwable error) {
                    installResult = new Failure(error);
                }
                String installer = installResult instanceof Failure ? null : (String) installResult;
                // Example: versionName 2.3 and code 45 give submit-android/2.3 (45).
                String userAgent = "submit-android/" + versionName + " (" + legacyVersionCode + ")";
                String appAgent = "ExampleApp/" + versionName + " (Android)";
                SubmitApiClient apiClient = new SubmitApiClient(userAgent, appAgent);
                PreferenceStore prefs2 = new PreferenceStore(applicationContext, 1);
                AppContextProvider accessTokenProvider = new AppContextProvider(24, applicationContext);
                String purchaseKey = configuredKey != null ? (StringsKt.isBlank(configuredKey) ? null : configuredKey) : null;
                // The first argument is true only when the installer equals the fixed package name
                // string; a null installer gives false.
                PurchaseManager manager = new PurchaseManager(
                    Intrinsics.areEqual(installer, "com.android.vending"),
                    apiClient, new StoreBilling(), prefs2, scope, accessTokenProvider, purchaseKey, apply
                );
                purchase = new AnalyticsHolder(manager, null);
            }
            // A null purchase is what later selects NoShareSource and skips the purchase start
            // below.
            this.purchase = purchase;

            // Sharing (wired with purchase)
            ShareSource shareSource = purchase != null
                ? new PurchaseShareSource((PurchaseManager) purchase.value, scope,
                    new SubmitCallback(this, 2))
                : new NoShareSource(!enabled, config.allowSharing);
            // Core sharing wiring
            this.sharing = new AppLauncherHelper(
                context, prefs, shareSource,
                versionInfo.name + " (" + versionInfo.code + ")",
                new ActionRecorder(0, this, SubmitController.class, "applySharing", "applySharing()V", 0, 5));

            ScriptLoader scriptLoader = new ScriptLoader(1, null);
            ScriptBridge scriptRunner = new ScriptBridge(scriptLoader);
            this.store = new ObjectStore(new ObjectFactory(7));
            this.tracker = new DocumentViewModel(scriptRunner, new DocumentState(this));

            // Update checks go through the app's own server only when no update source is configured
            VersionInfo currentVersion = this.versionInfo;
            PreferenceStore updateStore = this.prefs;
            // Bound reference to sharing.openUrl, handed to UpdateManager.
            ActionInvoker openUrl = new ActionInvoker(1, sharing, AppLauncherHelper.class, "openUrl", "openUrl(Ljava/lang/String;)V", 0, 5);
            // A checker exists only when no update source is configured and the current version is
            // in UpdateChannel.supportedVersions; otherwise UpdateManager gets null.
            boolean useOwnServer = (String) this.config.updateSource == null;
            UpdateChecker checker;
            if (useOwnServer) {
                if (UpdateChannel.supportedVersions.contains(ContentUtils.toVersion(currentVersion.name))) {
                    UpdatePrefs updatePrefs = new UpdatePrefs(updateStore);
                    String platform = "submit-".concat("android");
                    String currentName = currentVersion.name;
                    Integer build = StringUtils.parseInt(currentVersion.code);
                    RequestBuilder requestBuilder = new RequestBuilder(11);
                    // Trailing slashes are trimmed so a base URL ending in '/' does not produce a
                    // double slash before the path.
                    String endpoint = StringsKt.trimEnd(config.updateBaseUrl, '/') + "/api/app-update";
                    UpdateFetcher fetcher = new UpdateFetcher(requestBuilder, endpoint, currentVersion, null);
                    checker = new UpdateChecker(updatePrefs, platform, currentName, build, fetcher);
                } else {
                    checker = null;
                }
            } else {
                checker = null;
            }
            VersionCallback versionCallback = new VersionCallback(9, currentVersion);
            this.updater = new UpdateManager(checker, versionCallback, openUrl);
            this.coordinator = new NavigationViewModel(tracker, sharing, scope, updater);

            // Clear old cached copies
            try {
                // Deletes only direct children and ignores each result; File.delete leaves a
                // non-empty subdirectory, and any error is swallowed so startup continues.
                File copyDir = new File(context.getCacheDir(), "copy");
                File[] oldFiles = copyDir.listFiles();
                if (oldFiles != null) {
                    for (File oldFile : oldFiles) oldFile.delete();
                }
            } catch (Throwable ignored) {}

            PreferenceStore preferenceStore = this.prefs;
            // ISO date in yyyy-MM-dd form, stored only on the first launch.
            String lastUsedDate = LocalDate.now().toString();
            boolean firstLaunch;
            // The check and put happen under the store's lock, so among callers locking it only
            // one sees the key missing and reports a first launch.
            synchronized (preferenceStore) {
                if (preferenceStore.preferences.getString("submit.firstDay", null) != null) {
                    firstLaunch = false;
                } else {
                    preferenceStore.put("submit.firstDay", lastUsedDate);
                    firstLaunch = true;
                }
            }

            // Runs before the signals below so telemetry is already started when sharing is
            // allowed.
            applySharing();
            // Launch signals go out only when startPassed is exactly "true"; the new-install event
            // is sent only on the first launch.
            boolean conditionPassed = Intrinsics.areEqual(prefs.preferences.getString("submit.startPassed", null), "true");
            if (conditionPassed) {
                if (firstLaunch) {
                    telemetry.send("TelemetryDeck.Acquisition.newInstallDetected", MapsKt.emptyMap());
                }
                ((DispatchFunction) signalSink.value).invoke("launched", MapsKt.emptyMap());
            }
            AnalyticsHolder analyticsHolder = this.purchase;
            if (analyticsHolder != null) {
                AnalyticsHolder analyticsHolderOuter = analyticsHolder;
                PurchaseManager purchaseManager = (PurchaseManager) analyticsHolderOuter.value;
                // The flag is set before launching, so a later pass through here skips a second
                // start.
                if (!purchaseManager.ready) {
                    purchaseManager.ready = true;
                    CoroutineLauncher.launch(purchaseManager.getScope(), purchaseManager.getDispatcher(), new StartCoroutine(purchaseManager, null), 2);
                }
            }
            // Launched last, after every field is assigned.
            CoroutineLauncher.launch(scope, null, new InitCoroutine(this, null, 0), 3);
        } catch (Throwable undeclared) {
            // Rethrows any Throwable, including the checked NameNotFoundException from
            // getPackageInfo, without declaring it.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Can be called repeatedly: each service starts only if not yet started and stops only if
     * running.
     */
    public final void applySharing() {
        boolean isTelemetryReady = ready;
        String shareUsage = prefs.preferences.getString("submit.shareUsage", null);
        // Missing or unrecognised values keep the default true; matching is exact, so "TRUE" also
        // counts as true.
        boolean shareUsage_optInShared = true;
        if (shareUsage != null) {
            Boolean result = shareUsage.equals("true") ? Boolean.TRUE : (shareUsage.equals("false") ? Boolean.FALSE : null);
            if (result != null) {
                shareUsage_optInShared = result;
            }
        }
        String onboarded = prefs.preferences.getString("submit.startPassed", null);
        boolean onboardingPassed = Intrinsics.areEqual(onboarded, "true");
        // Example: shareUsage "false" gives 0 even after onboarding.
        int finalState = isTelemetryReady && shareUsage_optInShared && onboardingPassed ? 1 : 0;
        TelemetryClient telemetryClient = this.telemetry;
        synchronized (telemetryClient) {
            String telemetryKey = telemetryClient.appId;
            TelemetryEngine telemetryEngine = telemetryClient.engine;
            // A null appId is handled like the off state, so a running engine is stopped.
            if (finalState != 0 && telemetryKey != null) {
                if (!telemetryClient.started) {
                    Object outcome;
                    try {
                        telemetryEngine.start(telemetryKey, (String) telemetryClient.clientIdProvider.invoke(), false);
                        outcome = Unit.INSTANCE;
                    } catch (Throwable error) {
                        outcome = new Failure(error);
                    }
                    // started is set only when start returned normally, so a failed start is
                    // retried on the next call.
                    if (!(outcome instanceof Failure)) {
                        telemetryClient.started = true;
                    }
                }
            } else if (telemetryClient.started) {
                try {
                    TelemetryEngine.stop();
                } catch (Throwable ignored) {}
                // Cleared even if stop threw.
                telemetryClient.started = false;
            }
        }

        CrashReporter crashReporter = this.crashReporter;
        String validDsn = null;
        synchronized (crashReporter) {
            // A DSN counts only when present and accepted by ScopeUtils.isValid.
            String dsn = CrashConfig.dsn();
            if (dsn != null && ScopeUtils.isValid(dsn)) {
                validDsn = dsn;
            }

            if (finalState != 0 && validDsn != null && !crashReporter.initialized) {
                try {
                    SentryInitCallback onResult = new SentryInitCallback(0, validDsn, crashReporter);
                    io.sentry.Sentry.init(onResult);
                    // Set only after init returns; a failure leaves the flag false and is ignored.
                    crashReporter.initialized = true;
                } catch (Throwable ex) {
                }
            } else if ((finalState == 0 || validDsn == null) && crashReporter.initialized) {
                try {
                    io.sentry.Sentry.close();
                } catch (Throwable ex) {
                }
                // Cleared even if close threw.
                crashReporter.initialized = false;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
