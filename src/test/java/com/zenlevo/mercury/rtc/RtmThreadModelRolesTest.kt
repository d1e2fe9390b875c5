/*
 * Each test builds a model for thread 1 with sender 7, sends a type-90 signal with the given
 * activity type, then adds three roles: 1 (sender's, inactive), 2 (user 8's, active) and 3
 * (sender's, active).
 */
package com.zenlevo.mercury.rtc

import androidx.lifecycle.MutableLiveData
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercury.model.RtmMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RtmThreadModelRolesTest {
    private fun modelWithRoles(activityType: Int): RtmThreadModel {
        val model = RtmThreadModel(1L, 7L, MutableLiveData<Chat?>(null))
        model.onReceiveControlSignal(RtmMessage(type = 90, threadId = 1L, threadActivityType = activityType))
        model.addCurrentRole(Role(roleId = 1, playerUid = 7, isActive = false))
        model.addCurrentRole(Role(roleId = 2, playerUid = 8, isActive = true))
        model.addCurrentRole(Role(roleId = 3, playerUid = 7, isActive = true))
        return model
    }

    @Test
    fun inRolePlayTheSenderHoldsOnlyItsOwnRolesAndTheActiveOneSpeaks() {
        val model = modelWithRoles(2)
        // Role 2 is left out because user 8 plays it. The sender's roles come back as 3 then 1,
        // and the active one, 3, is currentActiveRole.
        assertEquals(listOf(3L, 1L), model.currentSenderRoles.map { it.roleId })
        assertEquals(3L, model.currentActiveRole?.roleId)
    }

    @Test
    fun outsideRolePlayTheSenderHoldsNoRole() {
        // The same roles are added under activity type 1, yet none count for the sender.
        val model = modelWithRoles(1)
        assertEquals(emptyList<Role>(), model.currentSenderRoles)
        assertNull(model.currentActiveRole)
    }
}
