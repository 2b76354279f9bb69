package unnamed;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

/**
 * Stands in for kotlinx.serialization.json.Json (see JsonFormat), built from a configuration (ox0)
 * and a serializers module (Backoff). d is Json.Default; c is parseToJsonElement, answered in the
 * xx0 tree.
 */
public abstract class gx0 extends JsonFormat {
    public static final gx0 d = new Binding(new ox0(Json.Default), new Backoff(Json.Default.getSerializersModule()));

    public gx0(ox0 configuration, Backoff module) {
        super(configuration.json.getSerializersModule() == module.module
                ? configuration.json
                : JsonKt.Json(configuration.json, builder -> {
                    builder.setSerializersModule(module.module);
                    return kotlin.Unit.INSTANCE;
                }));
    }

    public final xx0 c(String string) {
        return xx0.of(json.parseToJsonElement(string));
    }
}
