package unnamed;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

/**
 * Stands in for kotlinx.serialization.json.Json under LicenseVerifier's name; gx0 and Binding are
 * its other names. It hands every call to the real Json it was built with.
 */
public abstract class JsonFormat {
    public final Json json;

    JsonFormat(Json json) {
        this.json = json;
    }

    /** parseToJsonElement. */
    public final JsonElement parseToElement(String string) {
        return json.parseToJsonElement(string);
    }
}
