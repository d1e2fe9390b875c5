/*
 * Extension functions that let a view inside a fragment open a chatroom or a user profile. Each
 * one finds the hosting fragment, writes the model into the object pool and then navigates.
 * findFragment throws if the view is not attached under a fragment.
 */
package com.zenlevo.mercury.ui.common

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.nav.navPushFragment
import com.zenlevo.hermes.utils.hideKeyboard
import com.zenlevo.mercury.R
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.Circle
import com.zenlevo.mercury.ui.chat.detail.ChatroomFragmentArgs
import com.zenlevo.mercurymodel.User
import com.zenlevo.mercurymodel.isOfficialUid

val View.inflater: LayoutInflater get() = LayoutInflater.from(context)

// Currently does nothing.
fun View.presentCircle(circle: Circle, callback: Function0<Unit>? = null) {
}

fun View.revealChatroom(chat: Chat) {
    // The chat is written to the pool before the push, and the navigation arguments carry only its
    // threadId.
    findFragment<Fragment>().requireObjectPool().update(Chat::class, chat, false).let{
        navPushFragment(
            R.id.navigation_chatroom,
            ChatroomFragmentArgs(chat.threadId).toBundle()
        )
    }

}

fun View.revealUserProfile(user: User){
    (findFragment<Fragment>() as NavFragment).run {
        hideKeyboard()
        // Official uids open a fixed route and skip the pool update.
        if (user.uid.isOfficialUid()){
            openWebBridge("user-official")
        } else {
            // If the activity is detached, nothing is stored and no navigation happens.
            activity?.requireObjectPool()?.let { pool ->
                pool.update(User::class, user, false)
                openWebBridge(
                    "user/" + user.uid,WebBridgeMode.PUSH)
            }
        }

    }

}
