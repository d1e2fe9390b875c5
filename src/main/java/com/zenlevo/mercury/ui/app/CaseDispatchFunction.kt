/*
 * Wraps a long, an untyped argument and a case number in one callable object, so one class can
 * serve as five different single-value callbacks.
 */
package com.zenlevo.mercury.ui.app

import com.zenlevo.hermes.telemetry.TelemetryParamBuilder
import com.zenlevo.mercury.databinding.ModerationAppealBinding
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.ui.common.onMessageChanged
import com.zenlevo.mercury.ui.user.detail.joinChatTelemetry
import com.zenlevo.mercurymodel.User
import kotlin.jvm.internal.Ref

// Function1 that forwards its value to one of several handlers, chosen by caseIndex
class CaseDispatchFunction(
    val longArg: Long,
    val argument: Any?,
    val caseIndex: Int,
) : (Any?) -> Any? {
    /**
     * Builds the same object as the primary constructor but takes argument before longArg.
     */
    constructor(argument: Any?, longArg: Long, caseIndex: Int) : this(longArg, argument, caseIndex)

    /**
     * Each branch casts argument and value to the types its handler needs, and a wrong type
     * throws. Any caseIndex other than 0 to 3 goes to joinChatTelemetry.
     */
    override fun invoke(value: Any?): Any? =
        when (caseIndex) {
            // Only this case lets argument be null.
            0 -> ApiActiveUserReporter.logLogOutParams(argument as Long?, longArg, value as TelemetryParamBuilder)
            // Reads the LongRef's element when invoked, so it sees changes made after
            // construction.
            1 -> ApiActiveUserReporter.logResignBgActiveParams(
                longArg,
                (argument as Ref.LongRef).element,
                value as TelemetryParamBuilder,
            )
            2 -> (argument as TheApplication).saveUserSession(longArg, value as User)
            3 -> onMessageChanged(longArg, argument as ModerationAppealBinding, value as Pair<*, *>)
            else -> joinChatTelemetry(argument as Chat, longArg, value as TelemetryParamBuilder)
        }
}
