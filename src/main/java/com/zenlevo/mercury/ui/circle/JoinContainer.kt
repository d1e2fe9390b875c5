/*
 * Derives join-transition signals from chat and circle LiveData, and performs a join from a
 * fragment. The two extension functions map each value to a join status, pair the previous and
 * current status with toDiff, drop pairs with no usable previous value, and emit whether the
 * change is into the joined state. joinContainer has two paths: an open-join container joins at
 * once, and any other container joins with the invite link held in the view model. On that second
 * path, the model's state flag blocks overlapping attempts. Both paths run action and then
 * callback, and hide any button progress in finally.
 */
package com.zenlevo.mercury.ui.circle

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import android.view.View
import com.zenlevo.hermes.nav.EventBroadcasterContainer
import com.zenlevo.hermes.nav.FragmentResultRequestIdOwner
import com.zenlevo.hermes.utils.filterNull
import com.zenlevo.hermes.utils.toDiff
import com.zenlevo.hermes.view.ProgressTextButton
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.Circle
import com.zenlevo.mercury.repository.isAPIError
import com.zenlevo.mercury.ui.common.Container
import com.zenlevo.mercury.ui.common.getHumanReadableMessage
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.infoHud
import com.zenlevo.mercury.ui.common.StateValueViewModel
import com.zenlevo.mercury.ui.user.detail.joinChatAndNotificationEnableToast
import kotlinx.coroutines.delay

// Emits true when the sender goes from not joined to joined.
fun LiveData<Chat>.chatJoinTransition(): LiveData<Boolean> {
    // The first diff has no previous value, so it is dropped; for example false then true emits
    // true, while true then true emits false.
    return this
        .map { it.isSenderJoined }
        .toDiff()
        .map { (a, b) ->
            if (a === null) null else Pair(a, b!!)
        }.filterNull()
        .map { (oldValue, newValue) -> !oldValue && newValue }
}

// Emits true when the joined status changes to 1 from any other value.
fun LiveData<Circle>.circleJoinTransition(): LiveData<Boolean> {
    return this
        .map { it.joinedStatus }
        .toDiff()
        .map { (a, b) ->
            if (a === null || b === null) {
                // A null on either side emits nothing, so an unknown status never counts as
                // joining; for example 0 then 1 emits true, and 1 then 1 emits false.
                null
            } else {
                Pair(a, b)
            }
        }
        .filterNull()
        .map { (oldValue, newValue) -> oldValue != 1 && newValue == 1 }
}

/**
 * The type bounds let the body call Fragment members such as requireContext alongside the other
 * two capabilities.
 */
suspend fun <FragmentT> FragmentT.joinContainer(
    container: Container,
    joinButton: View,
    inviteLinkEdtModel: StateValueViewModel<String>?,
    action: suspend () -> Unit = {},
    callback: () -> Unit,
) where
    FragmentT: Fragment,
    FragmentT: EventBroadcasterContainer,
    FragmentT: FragmentResultRequestIdOwner
{
    // Buttons of any other view type get no progress indicator.
    val progressTextButton = joinButton as? ProgressTextButton
    if (container.isOpenJoin()) {
        // 1. join open channel
        progressTextButton?.showProgress()
        try {
            // Only Chat containers whose type is not 5 call the join helper; action and callback
            // still run for every type.
            if (container.type() != 5) {
                if (container is com.zenlevo.mercury.model.Chat) {
                    joinChatAndNotificationEnableToast(container, joinButton)
                }
            }
            action()
            callback()
        } catch (e: Exception) {
            handleError(e)
        } finally {
            progressTextButton?.hideProgress()
        }
        return
    }

    val targetContainerHashedInvitationLink = inviteLinkEdtModel?.content?.value
    val isJoining = inviteLinkEdtModel?.state?.value

    // Returns silently while an attempt is running or when no link is entered; a null model also
    // ends here, because its link is then null.
    if (isJoining == true || targetContainerHashedInvitationLink.isNullOrEmpty()) return

    // 2. join with invite link

    inviteLinkEdtModel?.state?.value = true
    // The state flag was just set to true, so a second tap reaching the check above returns early.
    progressTextButton?.showProgress()
    try {
        if (container.type() != 5) {
            if (container is com.zenlevo.mercury.model.Chat) {
                joinChatAndNotificationEnableToast(
                    container,
                    joinButton,
                    com.zenlevo.mercury.model.Circle.JoinCircleBody(
                        com.zenlevo.mercury.model.Circle.JoinCircleMethod.USEINVITELINK,
                        targetContainerHashedInvitationLink
                    )
                )
            }
        }
        action()
        callback()
    } catch (e: Exception) {
        val message = (e as Throwable).getHumanReadableMessage(this.requireContext())
        infoHud(message)

        // For any error other than API error 4013, it waits 200 ms before finally clears the flag,
        // keeping the button locked briefly.
        if (!e.isAPIError(4013))
            delay(200)
    } finally {
        progressTextButton?.hideProgress()
        inviteLinkEdtModel?.state?.value = false
    }
}
