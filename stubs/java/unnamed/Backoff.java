package unnamed;

import kotlinx.serialization.modules.SerializersModule;

/** Stands in for kotlinx.serialization.modules.SerializersModule (Binding's second argument). */
public final class Backoff {
    public final SerializersModule module;

    public Backoff(SerializersModule module) {
        this.module = module;
    }
}
