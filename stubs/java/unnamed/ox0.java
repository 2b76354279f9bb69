package unnamed;

import kotlinx.serialization.json.Json;

/**
 * Stands in for kotlinx.serialization.json.JsonConfiguration. Only kotlinx builds a Json from its
 * configuration, so this keeps the real Json that carries it.
 */
public final class ox0 {
    public final Json json;

    public ox0(Json json) {
        this.json = json;
    }
}
