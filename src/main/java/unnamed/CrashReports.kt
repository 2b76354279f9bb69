/*
 * Sets up Sentry so crash events and breadcrumbs are scrubbed by PrivacyRedactor before they are
 * sent. configure sets the DSN, the release and the privacy options, and hooks both callbacks to
 * the redact overloads. The event overload redacts message text, exception values and extras, cuts
 * the request URL down to its origin, drops the query and body, and sends each attached breadcrumb
 * through the breadcrumb overload.
 */
package unnamed

import io.sentry.Breadcrumb
import io.sentry.Hint
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryOptions

/** How much PrivacyRedactor takes out of a crash report. */
enum class RedactionPolicy {
    /** Keys, paths, URIs, e-mails, DOIs and file names; HTTP breadcrumbs keep their metadata, URLs only their origin. */
    CRASH_REPORT,
}

/**
 * Configures Sentry (kind 0): the DSN, the release, and the privacy hooks, so events and breadcrumbs
 * pass PrivacyRedactor before they leave the device.
 */
class SentryInitCallback(
    @JvmField val kind: Int,
    @JvmField val dsn: String,
    @JvmField val reporter: CrashReporter,
) : Sentry.OptionsConfiguration<SentryOptions> {
    override fun configure(options: SentryOptions) {
        options.dsn = dsn
        options.release = "submit-android@" + reporter.version.name + "+" + reporter.version.code
        options.isSendDefaultPii = false
        // The hooks always return the changed object and never null, so no event or breadcrumb is
        // dropped, only scrubbed.
        options.beforeSend = SentryOptions.BeforeSendCallback { event, _: Hint -> redact(event) }
        options.beforeBreadcrumb = SentryOptions.BeforeBreadcrumbCallback { crumb, _: Hint -> redact(crumb) }
    }

    companion object {
        private val policy = RedactionPolicy.CRASH_REPORT

        @JvmStatic
        fun redact(event: SentryEvent): SentryEvent {
            event.message?.let { message ->
                message.formatted = message.formatted?.let { PrivacyRedactor.redactText(it, policy) }
                message.message = message.message?.let { PrivacyRedactor.redactText(it, policy) }
                message.params = message.params?.map { PrivacyRedactor.redactText(it, policy) }
            }
            // Only each exception's value text is redacted.
            event.exceptions?.forEach { exception ->
                exception.value = exception.value?.let { PrivacyRedactor.redactText(it, policy) }
            }
            event.breadcrumbs?.forEach { redact(it) }
            // The cast assumes redactValue hands back a map when it is given one.
            event.extras?.let { extras ->
                @Suppress("UNCHECKED_CAST")
                event.setExtras(PrivacyRedactor.redactValue(extras, policy) as Map<String, Any>)
            }
            event.request?.let { request ->
                request.url = request.url?.let { PrivacyRedactor.originOf(it) }
                request.queryString = null
                request.data = null
            }
            return event
        }

        @JvmStatic
        fun redact(crumb: Breadcrumb): Breadcrumb {
            crumb.message = crumb.message?.let { PrivacyRedactor.redactText(it, policy) }
            val data = crumb.data
            // The keys are copied first because the loop removes and replaces entries while it
            // runs over them.
            for (key in data.keys.toList()) {
                val value = data[key]
                // Title keys are removed whatever the breadcrumb's type. An HTTP breadcrumb keeps
                // its other metadata keys unchanged, except url, which becomes its origin or
                // "<redacted>" when no origin is found. Every other value is redacted.
                when {
                    key in PrivacyRedactor.titleKeys -> crumb.removeData(key)
                    crumb.type == "http" && key in PrivacyRedactor.metadataKeys ->
                        if (key == "url" && value is String) crumb.setData(key, PrivacyRedactor.originOf(value) ?: "<redacted>")
                    else -> crumb.setData(key, PrivacyRedactor.redactValue(value, policy))
                }
            }
            return crumb
        }
    }
}
