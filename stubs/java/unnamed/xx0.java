package unnamed;

import java.util.AbstractList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Stands in for kotlinx.serialization.json.JsonElement under the app's names: oy0 the
 * object, sy0 the primitive (iy0 the literal), Array the array. The real classes are sealed, so
 * this tree is built from a real parsed element by of().
 */
public interface xx0 {
    static xx0 of(JsonElement element) {
        if (element instanceof JsonObject object) {
            Map<String, xx0> content = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                content.put(entry.getKey(), of(entry.getValue()));
            }
            return new oy0(content);
        }
        if (element instanceof JsonArray array) {
            return new Array(array.stream().map(xx0::of).toList());
        }
        JsonPrimitive primitive = (JsonPrimitive) element;
        return new iy0(primitive.getContent(), primitive.isString());
    }

    /** JsonArray. */
    final class Array extends AbstractList<xx0> implements xx0 {
        private final List<xx0> content;

        public Array(List<xx0> content) {
            this.content = content;
        }

        @Override
        public xx0 get(int index) {
            return content.get(index);
        }

        @Override
        public int size() {
            return content.size();
        }

        @Override
        public String toString() {
            return "[" + String.join(",", content.stream().map(String::valueOf).toList()) + "]";
        }
    }
}
