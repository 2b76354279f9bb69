/*
 * Holds one key, built once by w51.b from the Ktor DefaultRequest plugin's class name.
 */
package unnamed;

public abstract class DefaultRequestPlugin {
    public static final u51 DEFAULT_REQUEST_KEY = w51.b("io.ktor.client.plugins.DefaultRequest");
}
