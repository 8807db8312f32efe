package com.gardavio.mypolice;

import java.lang.reflect.Type;

/**
 * Wraps the raw JSON value in RegionsConfig without checking its type or nullness.
 */
public class ResponseDeserializer implements ValueDeserializer<RegionsConfig> {
    @Override
    public RegionsConfig deserialize(JsonValue json, Type typeOfT, DeserializeContext context) {
        return new RegionsConfig(json.getValue());
    }
}
