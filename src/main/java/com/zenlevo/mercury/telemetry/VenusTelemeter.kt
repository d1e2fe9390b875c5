/*
 * Stores telemetry events in a local table and uploads them in batches, and separately uploads a
 * small set of user settings. Each log call builds an EventLog and writes it with a retry count of
 * 0, then pings a throttled signal. That signal, and the app's start and stop, run sendEventLogNow
 * on one worker thread. The worker reads the table 100 rows at a time, drops rows older than a day
 * and groups the rest by experiment id. A batch that is accepted is deleted, and a failed one is
 * retried with a growing delay. User properties are merged into a locked map, sent after a
 * debounce, and cleared once sent. setUserId must be called first, since updateUserProperties
 * ignores any other uid.
 */
package com.zenlevo.mercury.telemetry

import timber.log.Timber
import com.zenlevo.hermes.utils.segment
import com.zenlevo.mercury.model.EventLogBatch
import com.zenlevo.mercury.ui.common.UserExtraInfo
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import com.zenlevo.hermes.telemetry.Telemeter.ParamMap
import com.zenlevo.hermes.telemetry.TelemeterAdapter
import com.zenlevo.hermes.utils.debounce
import com.zenlevo.hermes.utils.throttle
import com.zenlevo.mercury.db.AppDatabase
import com.zenlevo.mercury.db.EventLogEntry
import com.zenlevo.mercury.model.EventLog
import com.zenlevo.mercury.repository.API
import com.zenlevo.mercury.ui.app.pageId
import com.zenlevo.mercury.ui.common.days
import com.zenlevo.mercury.ui.common.seconds
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

private const val RETRY_COUNT = 3

/**
 * Order is kept and only neighbouring logs are merged, so expIds [a, a, b, a] give three calls:
 * [a, a], [b] and [a].
 */
internal fun List<RetriedLog>.toBatchCalls(): List<EventLogBatchCall> {
    return this
        // Group consecutive logs that share the same experiment id
        .segment { l, r -> l.log.expId == r.log.expId }
        .map { segmentLogs ->
            if (segmentLogs.isEmpty()) {
                throw Exception("AF")
            }
            // Only logs that have failed before appear in the map, keyed by event id, so a fresh
            // batch carries an empty map.
            val retriedCounts: Map<String, Int> = segmentLogs
                .mapNotNull {
                    if (it.retryTimes > 0) {
                        Pair(it.log.eventId, it.retryTimes)
                    } else {
                        null
                    }
                }
                .toMap()
            val logContent = EventLogBatch(
                segmentLogs.map { it.log },
                retriedCounts
            )
            // Every log in a segment shares one expId, so taking it from the first log covers the
            // whole batch.
            EventLogBatchCall(
                logContent,
                segmentLogs.firstOrNull()?.log?.expId
            )
        }
}

/**
 * Booleans are turned into 1 or 0, while bio_auth_mode counts only if it is stored as an Int. A
 * value of any other type is treated as absent.
 */
fun Map<String, Any?>.toUserExtraInfo(): UserExtraInfo? {
    val params = toMap()
    val pushEnabled = (params["push_enabled"] as? Boolean)?.let { if (it) 1 else 0 }
    val widgetEnabled = (params["widget_enabled"] as? Boolean)?.let { if (it) 1 else 0 }
    val bioAuthSwitch = params["bio_auth_mode"] as? Int
    // If none of the three keys is usable, the result is null, and sendUserPropertiesNow then
    // stops without calling the server.
    return if (pushEnabled != null || widgetEnabled != null || bioAuthSwitch != null) {
        UserExtraInfo(
            pushEnabled = pushEnabled,
            widgetEnabled = widgetEnabled,
            bioAuthSwitch = bioAuthSwitch
        )
    } else {
        null
    }
}

internal class VenusTelemeter(
    private val client: API,
    private val db: AppDatabase,
    private val logBuilder: (String, Long?) -> EventLog,
    private val eventDataBuilder: (ParamMap) -> String
) : TelemeterAdapter {
    /**
     * This is read when an event is built and compared in updateUserProperties, so changing it
     * switches whose properties are accepted.
     */
    private var _userId: Long? = null

    /**
     * Both signals start out holding Unit, so they already carry a value when the observers below
     * are attached.
     */
    private val _needsSendEventLogs = MutableLiveData<Unit>(Unit)
    private val _needsSendUserProperties = MutableLiveData<Unit>(Unit)

    /**
     * A single thread runs flushes one after another, so two flushes never read and send the same
     * rows at once.
     */
    private val executor = Executors.newSingleThreadExecutor()

    /**
     * These are pending user properties not yet confirmed by the server. Every read and write
     * takes this map's own lock, because the map is touched from IO coroutines and from the
     * caller's thread.
     */
    private val _userProperties = mutableMapOf<String, Any>()

    init {
        MainScope().launch {
            _needsSendEventLogs.throttle(10.seconds).observeForever {
                sendEventLogNow()
            }

            _needsSendUserProperties.debounce(2.seconds).observeForever {
                sendUserPropertiesNow()
            }

            ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_START -> {
                        MainScope().launch {
                            // The flush on start waits 200 ms, while the flush on stop runs at
                            // once so that queued logs go out before the app is backgrounded.
                            delay(200)
                            sendEventLogNow()
                        }
                    }

                    Lifecycle.Event.ON_STOP -> {
                        sendEventLogNow()
                        sendUserPropertiesNow()
                    }

                    else -> {}
                }
            })
        }
    }

    /**
     * Only keys whose value actually changed are stored, and the upload signal fires only then.
     * Repeating the same params therefore does not cause another send.
     */
    private fun dockUserProperties(params: ParamMap) {
        MainScope().launch(Dispatchers.IO) {
            var needUpdates = false
            synchronized(_userProperties) {
                params.forEach { (key, value) ->
                    if (_userProperties[key] != value) {
                        needUpdates = true
                        _userProperties[key] = value
                    }
                }
            }
            if (needUpdates) {
                // postValue is used because this runs on an IO thread rather than the main thread.
                _needsSendUserProperties.postValue(Unit)
            }
        }
    }

    private fun logInternal(event: String, params: ParamMap) {
        // The builder runs on the caller's thread, so the event is stamped with the user id
        // current at the time of the call.
        val eventLog = logBuilder(event, _userId)
        MainScope().launch(Dispatchers.Default) {
            try {
                val eventData = eventDataBuilder(params)
                // An exp_id that is not a String is stored as null and falls into a batch with no
                // experiment.
                val expId = params["exp_id"] as? String
                val newEventLog = eventLog.copy(
                    eventData = eventData,
                    expId = expId
                )

                // Any failure while building or storing the event ends in the empty catch below,
                // and that event is never queued.
                db.eventLogEntryDao()
                    .update(EventLogEntry(newEventLog.eventId, newEventLog.eventTimeMs, newEventLog, 0))

                _needsSendEventLogs.postValue(Unit)
            } catch (ignored: Exception) {
            }
        }
    }

    private fun sendEventLogNow() {
        executor.submit {
            var stopped = false
            while (!stopped) {
                // Each pass reads at most 100 rows. The loop ends when the table is empty or after
                // a batch has failed its third attempt.
                val entries = db.eventLogEntryDao().get(100)
                if (entries.isEmpty()) {
                    break
                }

                val now = System.currentTimeMillis()
                val logs = mutableListOf<RetriedLog>()
                val success = mutableMapOf<String, EventLogEntry>()
                entries.forEach { entry ->
                    // Logs older than a day are dropped instead of sent
                    if (now - entry.eventTimeMs < 1.days) {
                        logs.add(RetriedLog(entry.eventLog, entry.retryTimes))
                        success[entry.eventId] = entry
                    } else {
                        db.eventLogEntryDao().delete(entry.eventId)
                        Timber.d("DEPRECATE LOG id=${entry.eventId}")
                    }
                }
                if (logs.isNotEmpty()) {
                    val calls = logs.toBatchCalls()
                    for (call in calls) {
                        // Each batch gets up to three attempts. A success deletes its rows and
                        // breaks out, so the retry count is raised only after a failure.
                        for (retry in 0..2) {
                            try {
                                runBlocking {
                                    client.eventLog(call.batch, call.expId)
                                }
                                Timber.d("SENT LOGS ${call.batch.list}")
                                call.batch.list.forEach {
                                    db.eventLogEntryDao().delete(it.eventId)
                                }
                                break
                            } catch (e: Exception) {
                                Timber.d("Failed to sync event log")
                            }

                            call.batch.list.forEach {
                                // The count is raised from the row as it was read in this pass.
                                success[it.eventId]?.let { entry ->
                                    db.eventLogEntryDao()
                                        .update(entry.copy(retryTimes = entry.retryTimes + 1))
                                }
                            }
                            if (retry < 2) {
                                runBlocking {
                                    // The delay grows with each attempt: 10 seconds after the
                                    // first failure and 20 seconds after the second.
                                    delay(10.seconds * (retry + 1))
                                }
                            } else {
                                // After the third failure no new page is read once this pass ends,
                                // and the rows stay stored for the next flush.
                                stopped = true
                            }
                        }
                    }
                }
            }
        }
    }

    private fun sendUserPropertiesNow() {
        MainScope().launch(Dispatchers.IO) {
            // There are up to three attempts with no wait between them, and a missing
            // UserExtraInfo ends the loop at once.
            for (i in 0..2) {
                try {
                    val sent = synchronized(_userProperties) { _userProperties.toMap() }
                    val userExtraInfo = sent.toUserExtraInfo() ?: break
                    client.updateUserExtraInfo(userExtraInfo)
                    // A key is removed only if its value still equals the value that was sent. A
                    // newer value docked during the request therefore stays in the map for the
                    // next upload.
                    synchronized(_userProperties) {
                        sent.forEach { (key, value) ->
                            if (_userProperties[key] == value) {
                                _userProperties.remove(key)
                            }
                        }
                    }
                    Timber.d("SENT User properties $userExtraInfo")
                    break
                } catch (e: Exception) {
                    Timber.d("Failed to sync user properties. Try again $e")
                }
            }
        }
    }

    override fun logPageView(pageName: String, pageId: String?, params: ParamMap) {
        logInternal(pageName, params.pageId(pageId))
    }

    override fun logDebugPage(className: String, pageName: String?) {
        Timber.d("logDebugPage $className $pageName")
    }

    override fun log(event: String, params: ParamMap) {
        logInternal(event, params)
    }

    override fun logError(tag: String, params: ParamMap, exception: Throwable?) {
        // For example, tag "db" with an IOException whose message is null adds tag=db,
        // exception="null" and the full stack trace text.
        val newParams = params.toMutableMap()
        newParams["tag"] = tag
        if (exception != null) {
            newParams["exception"] = exception.message ?: "null"
            newParams["stacktrace"] = exception.stackTraceToString()
        }
        logInternal("wtf_error", ParamMap(newParams))
    }

    override fun updateUserProperties(uid: Long, params: ParamMap) {
        // Properties for any uid other than the current user are discarded.
        if (uid == _userId) {
            dockUserProperties(params)
        }
    }

    override fun onReceiveAppsflyerConversionData(data: Map<String, Any?>) {
        val params = buildMap<String, Any> {
            data.forEach { (key, value) ->
                // Null values have no place in a ParamMap and are left out.
                if (T.appsflyers.contains(key) && value != null) {
                    put(key, value)
                }
            }
        }
        logInternal("appsflyer_conversion", ParamMap(params))
    }

    override fun setUserId(uid: Long?, maskedUid: String?, params: ParamMap?) {
        if (_userId != uid) {
            // Cleared here, not on a pool thread, so it cannot run after the new user's
            // properties below are docked.
            synchronized(_userProperties) { _userProperties.clear() }
        }
        // The id is set before docking, so the params passed here are stored for the new user.
        _userId = uid
        if (params != null) {
            dockUserProperties(params)
        }
    }
}
