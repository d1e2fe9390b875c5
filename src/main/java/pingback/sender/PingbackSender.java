/*
 * Sends queued analytics sessions to the pingback server. One single-thread scheduled executor
 * backs the NetworkSession inside a PingbackClient built with a ToStringHelper. flushQueue drains
 * pendingSessions from the front and, for each session, builds query parameters and headers. It
 * then fires an asynchronous v2/pingback request whose PingbackCallBack holds this sender and that
 * session.
 */
package pingback.sender;

import analytics.Pingbacks;

import client.PingbackClient;

import config.Constants;

import tuples.Pair2;

import android.net.Uri;

import maps.BundleFactory;

import network.NetworkSession;

import sdkinfo.SdkInfo;

import com.giphy.sdk.analytics.models.Session;
import com.giphy.sdk.analytics.models.SessionsRequestData;
import com.giphy.sdk.analytics.network.response.PingbackResponse;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public final class PingbackSender {
    /**
     * One thread serves both NetworkSession arguments and the SenderTask work that RetryTask
     * submits, so that work runs one task at a time.
     */
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    public final PingbackClient pingbackService;

    public final LinkedList<Session> pendingSessions = new LinkedList<>();

    public int retryCount;

    public ScheduledFuture scheduledFlush;

    public final SenderTask flushTask = new SenderTask(this, 0);

    public PingbackSender(boolean isProductionEnvironment, boolean enableVerificationMode, String giphyUrl) {
        Object companion = NetworkSession.Companion;

        NetworkSession networkSession = new NetworkSession(this.executor, this.executor);

        // With this constructor ToStringHelper generates two ids; a false isProductionEnvironment
        // prefixes them with giphyUrl and an underscore.
        ToStringHelper uUIDGenerator = new ToStringHelper(isProductionEnvironment, enableVerificationMode, giphyUrl);

        pingbackService = new PingbackClient(giphyUrl, networkSession, uUIDGenerator);
    }

    public final void flushQueue() {
        // Loops until the queue is empty; each pass removes one entry, and a null entry is dropped
        // without a request.
        while (true) {
            LinkedList<Session> pendingSessions2 = pendingSessions;

            if (pendingSessions2.isEmpty())
                return;

            Session session = (Session) pendingSessions2.pollFirst();
            if (session != null) {

                PingbackCallBack callBack = new PingbackCallBack(0, this, session);

                PingbackClient pingbackService = this.pingbackService;

                Pair2[] pairArr = new Pair2[2];

                String apiKeyParam = Constants.API_KEY_PARAM;
                String apiKey = pingbackService.apiKey;

                Pair2 pair2 = new Pair2(apiKeyParam, apiKey);

                pairArr[0] = pair2;

                Pair2 pair22 = new Pair2(Constants.PINGBACK_ID_PARAM, (String) Pingbacks.getInstance().idProvider.randomId);

                pairArr[1] = pair22;

                HashMap map = BundleFactory.hashMapOf(pairArr);

                Pair2[] pairArr2 = new Pair2[1];

                Pair2 pair23 = new Pair2(Constants.ANALYTICS_ID_HEADER, pingbackService.analyticsId);

                pairArr2[0] = pair23;

                LinkedHashMap map3 = BundleFactory.toLinkedHashMap(BundleFactory.merge(BundleFactory.hashMapOf(pairArr2), Pingbacks.defaultHeaders));
                // Put after the merge, so this User-Agent replaces any from the default headers;
                // e.g. name Foo and version 1.2 give "Android Pingback Foo v1.2".
                map3.put("User-Agent", "Android Pingback " + SdkInfo.name + " v" + SdkInfo.version);

                Uri uri = Constants.PINGBACK_SERVER_URL;

                SessionsRequestData requestData = new SessionsRequestData(session);

                NetworkSession serviceHelper = (NetworkSession) pingbackService.networkSession;

                // executeAsync returns without waiting, so one call dispatches every queued
                // session, and results arrive through each session's own callback.
                serviceHelper.request(uri, "v2/pingback",
                        2, PingbackResponse.class, map, map3, requestData).executeAsync(callBack);
            }
        }
    }
}
