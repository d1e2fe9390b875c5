package com.zenlevo.mercury.utils.viewmodel.list

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Runs the paging requests of a list one at a time for each [RequestType] and reports the status
 * of all three to its listeners after every change.
 */
class PagingRequestHelper {
    enum class RequestType { INITIAL, BEFORE, AFTER }

    enum class Status { RUNNING, SUCCESS, FAILED }

    /** The status of each request type, and the error of each that failed last. */
    class StatusReport(
        val initial: Status,
        val before: Status,
        val after: Status,
        private val errors: Array<Throwable?>,
    ) {
        fun hasRunning(): Boolean =
            initial == Status.RUNNING || before == Status.RUNNING || after == Status.RUNNING

        fun hasError(): Boolean =
            initial == Status.FAILED || before == Status.FAILED || after == Status.FAILED

        fun getErrorFor(type: RequestType): Throwable? = errors[type.ordinal]
    }

    fun interface Listener {
        fun onStatusChange(report: StatusReport)
    }

    /** The request runs and tells its [Callback] how it ended. */
    fun interface Request {
        fun run(callback: Callback)
    }

    inner class Callback internal constructor(private val type: RequestType) {
        fun recordSuccess() = finish(type, null)

        fun recordFailure(throwable: Throwable) = finish(type, throwable)
    }

    private val lock = Any()
    private val statuses = Array(RequestType.values().size) { Status.SUCCESS }
    private val errors = arrayOfNulls<Throwable>(RequestType.values().size)
    private val listeners = CopyOnWriteArrayList<Listener>()

    fun addListener(listener: Listener): Boolean = listeners.add(listener)

    fun removeListener(listener: Listener): Boolean = listeners.remove(listener)

    /** Runs the request unless one of its type is running; false when it did not run. */
    fun runIfNotRunning(type: RequestType, request: Request): Boolean {
        val report = synchronized(lock) {
            if (statuses[type.ordinal] == Status.RUNNING) return false
            statuses[type.ordinal] = Status.RUNNING
            errors[type.ordinal] = null
            report()
        }
        dispatch(report)
        request.run(Callback(type))
        return true
    }

    private fun finish(type: RequestType, throwable: Throwable?) {
        val report = synchronized(lock) {
            statuses[type.ordinal] = if (throwable == null) Status.SUCCESS else Status.FAILED
            errors[type.ordinal] = throwable
            report()
        }
        dispatch(report)
    }

    private fun report() = StatusReport(
        statuses[RequestType.INITIAL.ordinal],
        statuses[RequestType.BEFORE.ordinal],
        statuses[RequestType.AFTER.ordinal],
        errors.copyOf(),
    )

    private fun dispatch(report: StatusReport) = listeners.forEach { it.onStatusChange(report) }
}
