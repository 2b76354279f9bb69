package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

/** Stands in for kotlinx.serialization.json's Json { } builder function. */
public final class JsonFactory {
    private JsonFactory() {
    }

    /** Json(Json.Default, config): config receives the real JsonBuilder. */
    public static Binding create(Function1 config) {
        Json json = JsonKt.Json(Json.Default, config);
        return new Binding(new ox0(json), new Backoff(json.getSerializersModule()));
    }
}
