package unnamed;

/**
 * Stands in for a merged helper class; here its suspend function process (see FrameTargets.kt).
 */
public final class FlowUtils {
    private FlowUtils() {
    }

    public static Object process(TaskScope scope, TaskInput input, TaskHandle handle, kotlin.coroutines.Continuation frame) {
        throw new UnsupportedOperationException("process: its body is not in the app");
    }

    /**
     * The app's own member: the privacy policy page for an interface language, on the same
     * site and with the same language paths as ActionHandler's Word page (en at the root).
     */
    public static String languageUrl(String language) {
        String path;
        switch (language) {
            case "en": path = ""; break;
            case "pt-BR": path = "pt/"; break;
            case "pt-PT": path = "pt-pt/"; break;
            default: path = language.toLowerCase(java.util.Locale.ROOT) + "/";
        }
        return "https://site.example/" + path + "privacy/";
    }
}
