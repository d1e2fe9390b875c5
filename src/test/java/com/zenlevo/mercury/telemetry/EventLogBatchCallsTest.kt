/*
 * toBatchCalls splits logs into calls by runs of consecutive equal expId values.
 */
package com.zenlevo.mercury.telemetry

import com.zenlevo.mercury.model.EventLog
import org.junit.Assert.assertEquals
import org.junit.Test

class EventLogBatchCallsTest {

    @Test
    fun eachRunOfOneExperimentIsOneCallInOrderWithOnlyTheRetriedCounts() {
        // retryTimes is i % 2: a=0, b=1, c=0, d=1. The runs are A(a,b), null(c), A(d). d is not
        // merged with a and b because c lies between them. Only nonzero counts reach a call's
        // retryTimes map.
        val logs = listOf("a" to "A", "b" to "A", "c" to null, "d" to "A").mapIndexed { i, (id, exp) ->
            RetriedLog(EventLog(eventId = id, expId = exp), retryTimes = i % 2)
        }

        val calls = logs.toBatchCalls()

        assertEquals(listOf("A", null, "A"), calls.map { it.expId })
        assertEquals(listOf(listOf("a", "b"), listOf("c"), listOf("d")), calls.map { call -> call.batch.list.map { it.eventId } })
        assertEquals(listOf(mapOf("b" to 1), emptyMap(), mapOf("d" to 1)), calls.map { it.batch.retryTimes })
    }
}
