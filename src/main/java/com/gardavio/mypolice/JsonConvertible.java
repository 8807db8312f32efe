/*
 * Declares one contract: build a JSONObject from JsonSourceData, given a boolean flag.
 */
package com.gardavio.mypolice;

import org.json.JSONObject;

public interface JsonConvertible {
    JSONObject toJson(JsonSourceData data, boolean flag);
}
