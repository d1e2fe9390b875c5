/*
 * Follows or unfollows a user and joins a chat, then patches the cached User objects in the object
 * pool so follower, friend and following counts and follow status change at once, without a
 * refetch. Following also applies a default subscription read from the logged-in user's
 * preferences: if it asks for user updates and the user isn't yet subscribed, it subscribes to
 * that user. Joining a chat records the membership, stores a ChatThread row on the IO dispatcher
 * and, if system notifications are off, offers the settings screen at most once per five days. The
 * two telemetry helpers fill the parameter blocks of the events logged here.
 */
package com.zenlevo.mercury.ui.user.detail

import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import com.zenlevo.hermes.action.Event
import com.zenlevo.hermes.nav.EventBroadcasterContainer
import com.zenlevo.hermes.nav.FragmentResultRequestIdOwner
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.telemetry.TelemetryParamBuilder
import com.zenlevo.hermes.utils.parcelize
import com.zenlevo.hermes.utils.unparcelize
import com.zenlevo.mercury.R
import com.zenlevo.mercury.db.ChatThread
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.ChatType
import com.zenlevo.mercury.model.Circle
import com.zenlevo.mercury.model.SubscribeObjectUpdateModel
import com.zenlevo.mercury.ui.common.alertAreYouSure
import com.zenlevo.mercury.ui.common.deleteNoteByType
import com.zenlevo.mercury.ui.common.keyboardTap
import com.zenlevo.mercury.ui.common.ON_CHAT_JOINED
import com.zenlevo.mercury.ui.common.ON_CHECK_NEW_USER_GIFT
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.requireDatabase
import com.zenlevo.mercury.ui.common.requireLoggedInUser
import com.zenlevo.mercury.ui.common.requireLoggedInUserId
import com.zenlevo.mercury.ui.common.requireLoggedInUserPrefStore
import com.zenlevo.mercury.ui.common.requireObjectPool
import com.zenlevo.mercury.ui.common.requireRtmVMStore
import com.zenlevo.mercury.ui.common.requireTelemeter
import com.zenlevo.mercurymodel.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Follows userId, then updates the cached target user and logged-in user, then applies the stored
 * default subscription. The receiver supplies the parent fragment, a subscribeType and the toast
 * and tip methods.
 */
suspend fun SubscribeAble.followAndSubscribeAndToast(
    userId: Long,
    sender: View?
) {
    val fragment = subscribeParentFragment
    val key = SubscribeAble.NotificationKey.USER_DEFAULT_SETTINGS
    val store = fragment.requireLoggedInUserPrefStore()
    try {
        fragment.requireClient().follow(userId)
        fragment.requireTelemeter().log("user_followed") {
            followTelemetry(userId, this)
        }

        // delay is cancellable, so if the coroutine is cancelled here the follow has already
        // happened but the pool, subscription and toast steps are skipped.
        delay(1000)
        fragment.broadcaster.broadcast(ON_CHECK_NEW_USER_GIFT, Event(Unit))
        val pool = fragment.requireObjectPool()
        // userLiveData is reassigned after each patch below, so the subscription check further
        // down reads the patched copy rather than the first lookup.
        var userLiveData = pool.get(User::class, userId, null)
        userLiveData.value?.let {
            // A known fans count goes up by one, for example 10 becomes 11.
            val updateFansCount = it.fansCount?.let { origin -> origin + 1 }
            // The friends count goes up only when the target already follows the logged-in user
            // (followMeStatus 1) and the count is known, for example 5 becomes 6.
            val updateFriendCount =
                if (it.followMeStatus == 1 && it.friendsCount != null) {
                    it.friendsCount!! + 1
                } else null
            userLiveData = pool.get(
                User::class,
                it.copy(
                    fansCount = updateFansCount,
                    friendsCount = updateFriendCount,
                    followedByMeStatusV2 = 1
                )
            )
            // Inside apply, `it` still names the target user, so the logged-in user's friends
            // count depends on whether the target follows them.
            fragment.requireLoggedInUser().value?.apply {
                val updateFollowingCount = followingCount?.let { origin -> origin + 1 }
                val updateUserFriendCount =
                    if (it.followMeStatus == 1 && friendsCount != null) {
                        friendsCount!! + 1
                    } else null
                val updateUser = copy(
                    friendsCount = updateUserFriendCount,
                    followingCount = updateFollowingCount
                )
                pool.update(User::class, updateUser, false)
            }
        }
        // The default model is read from preferences. If none is stored, one with objectType 4 and
        // receiveUserUpdate true is built and saved. objectId and objectType inside extensions are
        // then cleared so they never carry over from the stored copy.
        val updateModel =
            (store.pref.getString(key.keyName, null)?.let {
                unparcelize(SubscribeObjectUpdateModel::class.java, it)
            } ?: SubscribeObjectUpdateModel(
                objectType = 4,
                extensions = SubscribeObjectUpdateModel.Extensions(
                    receiveUserUpdate = true
                )
            ).also {
                store.pref.edit().putString(key.keyName, it.parcelize()).apply()
            }).let { model ->
                model.copy(
                    extensions = model.extensions?.copy(objectId = null, objectType = null)
                )
            }
        val extensions = updateModel.extensions
        // Subscribes only when the default wants user updates and the cached user is not already
        // receiving them; otherwise it falls through to the tip branch.
        if (extensions?.receiveUserUpdate == true && userLiveData.value?.notification?.receiveUserUpdate != true) {
            fragment.requireClient()
                .subscribeObject(updateModel.copy(objectId = userId))
            // The user's existing notification settings keep their other fields with
            // receiveUserUpdate replaced; a user without settings gets them built from the
            // extensions.
            userLiveData.value?.let { user ->
                val settings = user.notification?.copy(
                    receiveUserUpdate = extensions?.receiveUserUpdate
                ) ?: extensions?.toSettings()
                userLiveData = pool.get(User::class, user.copy(notification = settings))
            }
            showSubscribeSettingsToast(4, userId)
        } else if (userLiveData.value?.notification?.receiveUserUpdate != true && subscribeType == 4) {
            showSubscribeTipIfNeed(4)
        }

        if (sender != null) {
            sender.keyboardTap()
        }
    } catch (e: InstantiationException) {
        // Reset the stored default subscription settings before rethrowing
        val model = SubscribeObjectUpdateModel(
            objectType = 4,
            extensions = SubscribeObjectUpdateModel.Extensions(
                receiveUserUpdate = true
            )
        )
        store.pref.edit().putString(key.keyName, model.parcelize()).apply()
        throw e
    }
}

/**
 * Joins the chat with the given body, which defaults to the OPEN method. Then it updates
 * membership, telemetry, broadcasts, the local thread table and notes, and ends with the
 * notification reminder. The fragment must be attached, because requireContext throws otherwise.
 */
suspend fun <FragmentT> FragmentT.joinChatAndNotificationEnableToast(
    chat: Chat,
    view: View,
    body: Circle.JoinCircleBody = Circle.JoinCircleBody(Circle.JoinCircleMethod.OPEN)
) where FragmentT : Fragment, FragmentT : EventBroadcasterContainer, FragmentT : FragmentResultRequestIdOwner {
    val id = chat.threadId
    // The member status from the server reply is pushed into the RTM store so that store reflects
    // the join.
    val membership = requireClient().joinChat(id, body)
    requireRtmVMStore().updateMembership(id, membership.chatMemberStatus)
    view.keyboardTap()
    requireTelemeter()
        .log(
            "chatroom_joined"
        ) {
            joinChatTelemetry(chat, id, this)
        }
    broadcaster.broadcast(ON_CHECK_NEW_USER_GIFT, Event(Unit))
    broadcaster.broadcast(ON_CHAT_JOINED, Unit)
    // The source passed to buildChatThread is 3 for public chats and 2 for every other type.
    val source = if (chat.type == ChatType.PUBLIC) {
        3
    } else {
        2
    }
    // The database insert runs on the IO dispatcher, and execution resumes on the caller's context
    // afterwards.
    withContext(Dispatchers.IO) {
        this@joinChatAndNotificationEnableToast.requireDatabase().chatThreadDao().insert(
            ChatThread.buildChatThread(
                chat,
                source,
                this@joinChatAndNotificationEnableToast.requireLoggedInUserId()
            )
        )
    }
    deleteNoteByType(chat, 7)
    // With system notifications enabled the function ends here, so the reminder only concerns
    // users who have them off.
    if (NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
        return
    }
    // With no stored time the default 0 makes the gap huge, so the first check always passes.
    val lastDialogShowTime =
        requireLoggedInUserPrefStore().get(SubscribeAble.LAST_TIME_ENABLE_DIALOG_SHOWTIME, 0L)
    val currentTimeLong = System.currentTimeMillis()
    // Ask again at most once every five days
    if (currentTimeLong - lastDialogShowTime <= 432000000L) {
        return
    }
    // The time is saved before the dialog is shown, so declining it still starts a new five-day
    // wait.
    requireLoggedInUserPrefStore().put(SubscribeAble.LAST_TIME_ENABLE_DIALOG_SHOWTIME, currentTimeLong)
    if (alertAreYouSure(
            R.string.toast_system_push_setting,
            R.string.turn_on
        )
    ) {
        goToSystemNotificationSetting()
    }
}

/**
 * Reverses a follow using the passed user snapshot rather than the pool's current value, so the
 * counts are derived from that snapshot.
 */
suspend fun NavFragment.unFollowAndUpdateObjectPool(
    userId: Long,
    user: User
) {
    requireClient().unfollow(userId)
    delay(1000)
    // Whether the target followed the logged-in user is read before any change; it decides both
    // friends-count decrements below.
    val isFollowMeBefore = user.followMeStatus == 1
    val pool = requireObjectPool()
    // A known fans count drops by one, for example 11 becomes 10.
    val updateFansCount = user.fansCount?.let { origin -> origin - 1 }
    val updateFriendCount = if (isFollowMeBefore && user.friendsCount != null) {
        user.friendsCount!! - 1
    } else null
    // Unfollowing also turns off receiving the user's updates, whether or not the user had
    // notification settings.
    val settings = user.notification?.copy(
        receiveUserUpdate = false
    ) ?: SubscribeObjectUpdateModel.Extensions(false).toSettings()
    val updateUser = user.copy(
        fansCount = updateFansCount,
        friendsCount = updateFriendCount,
        followedByMeStatusV2 = 2,
        notification = settings
    )
    pool.update(User::class, updateUser, false)
    val myUser =
        this@unFollowAndUpdateObjectPool.requireLoggedInUser().value
    // With no logged-in user loaded, only the target user is patched.
    myUser?.let {
        val poolToUpdate = this@unFollowAndUpdateObjectPool.requireObjectPool()
        val followingCount = myUser.followingCount
        poolToUpdate.update(
            User::class,
            myUser.copy(
                friendsCount = if (isFollowMeBefore && myUser.friendsCount != null) {
                    myUser.friendsCount!! - 1
                } else null,
                followingCount = followingCount?.let { origin -> origin - 1 }
            ),
            false
        )
    }
}

/**
 * The parameters of the "user_followed" event. Returns Unit as an object, the value of the event's
 * parameter block.
 */
fun followTelemetry(userId: Long, builder: TelemetryParamBuilder): Any {
    builder.param("object_id", userId)
    // 4: user object type
    builder.param("object_type", 4)
    return Unit
}

/**
 * The parameters of the "chatroom_joined" event. Returns Unit as an object, the value of the
 * event's parameter block.
 */
fun joinChatTelemetry(chat: Chat, id: Long, builder: TelemetryParamBuilder): Any {
    builder.param("type", chat.type)
    builder.param(
        "object_id",
        id
    )
    builder.param("object_type", 1)
    return Unit
}

/**
 * Opens the system screen of this app's notification settings.
 */
fun Fragment.goToSystemNotificationSetting() {
    // EXTRA_APP_PACKAGE names this app's package, so the system opens its own notification page
    // rather than a general one.
    val context = requireContext()
    startActivity(
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
    )
}
