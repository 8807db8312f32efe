// Stand-in for the measurement SDK's network response listener.
package com.gardavio.mypolice;

import java.util.List;
import java.util.Map;

public interface ResponseListener {
    void onResponse(String url, int statusCode, Throwable error, byte[] body, Map<String, List<String>> headers);
}
