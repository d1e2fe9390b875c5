// Stand-in for Firebase Performance Monitoring's OkHttp wrapper (firebase-perf, not served by
// Maven Central): runs the call as OkHttp does, without recording network metrics.
package com.google.firebase.perf.network;

import java.io.IOException;
import okhttp3.Call;
import okhttp3.Response;

public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {}

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
