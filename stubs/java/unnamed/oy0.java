package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/** Stands in for kotlinx.serialization.json.JsonObject (see xx0): a read-only map of its members. */
public final class oy0 extends AbstractMap<String, xx0> implements xx0 {
    private final Map<String, xx0> content;

    public oy0(Map<String, xx0> content) {
        this.content = content;
    }

    @Override
    public Set<Map.Entry<String, xx0>> entrySet() {
        return Collections.unmodifiableMap(content).entrySet();
    }

    @Override
    public xx0 get(Object key) {
        return content.get(key);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, xx0> entry : content.entrySet()) {
            if (sb.length() > 1) {
                sb.append(',');
            }
            Quoting.appendQuoted(sb, entry.getKey());
            sb.append(':').append(entry.getValue());
        }
        return sb.append('}').toString();
    }
}
