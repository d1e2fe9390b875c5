package com.zenlevo.mercury.ui.chat

import android.content.Intent
import com.zenlevo.hermes.nav.NavActivity
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.Circle
import com.zenlevo.mercury.repository.getRepoDep
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A room of a circle: a plain chat member takes the role the circle gives (host 20, co-host 10),
 * looked up in the session's object pool as the chat screens do; a chat role stands as it is.
 */
@RunWith(RobolectricTestRunner::class)
class ChatPermissionCheckTest {
    @Test
    fun aCircleRoomGivesAChatMemberTheCircleRole() {
        val intent = Intent(RuntimeEnvironment.getApplication(), NavActivity::class.java)
            .putExtra("NAV_FRAGMENT_CLASS", NavFragment::class.java.name)
        val screen = Robolectric.buildActivity(NavActivity::class.java, intent).setup().get().currentNavFragment as NavFragment
        screen.getRepoDep().objectPool.update(Circle(circleId = 30L, adminIdList = listOf(1L), coAdminIdList = listOf(2L, 4L)))
        val room = Chat(type = 2, threadId = 40L, hostUid = 3L, coHostUids = listOf(4L), extensions = Chat.Extensions(parentCircleId = 30L))

        val levels = (1L..5L).map { screen.getUserLevelCompat(room, it) }
        assertEquals(listOf(20, 10, 20, 10, 1), levels)
        // A circle the pool doesn't hold, and a chat outside any circle, give the chat's own level.
        val elsewhere = room.copy(extensions = Chat.Extensions(parentCircleId = 31L))
        assertEquals(listOf(1, 1, 20, 10, 1), (1L..5L).map { screen.getUserLevelCompat(elsewhere, it) })
        assertEquals(listOf(1, 1, 20, 10, 1), (1L..5L).map { screen.getUserLevelCompat(room.copy(extensions = null), it) })
    }
}
