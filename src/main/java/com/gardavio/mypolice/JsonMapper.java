package com.gardavio.mypolice;

/**
 * The JsonConverter under the name the presenters and adapters use.
 */
public class JsonMapper extends JsonConverter {
}
