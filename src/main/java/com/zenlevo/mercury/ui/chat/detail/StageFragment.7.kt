package com.zenlevo.mercury.ui.chat.detail

import aiWAn2MZDvyG.lSirAEKGrBInkv1qo9AvZCvGpgpo
import android.content.res.ColorStateList
import b0HzTNJNpq.VuUgQJWdVRJ9lCNTIESHfsZZ
import com.zenlevo.hermes.utils.getDrawableCompat
import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.hermes.utils.setVisibleOrInvisible
import com.zenlevo.hermes.viewmodel.ManualListAdapter
import com.zenlevo.mercury.R
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercury.rtc.TalkingMember
import com.zenlevo.mercury.ui.chat.view.BubbleTheme
import com.zenlevo.mercury.ui.common.orZero
import com.zenlevo.mercury.ui.common.view.loadMediaAsCircle
import com.zenlevo.mercury.ui.common.view.loadMediaAsTakedRole
import com.zenlevo.mercurymodel.Media
import kotlin.math.ceil
import kotlin.math.min

class StageFragment : RtcFragment() {

    companion object {
        // Pages hold up to 8 items; 4 or fewer items fit in a single row.
        private fun applyTalkMembers(
            fragment: StageFragment,
            adapter: ManualListAdapter,
            pagerAdapter: RolePageAdapter,
            it: List<TalkingMember>?
        ) {
            // A null list leaves the current pages and live status as they are.
            if (it == null) return

            // The indicator is only needed once there is more than one page. Invisible rather than
            // gone keeps its layout space.
            fragment.binding.pageIndicator.setVisibleOrInvisible(it.size > 8)

            // An empty stage still produces one pager page holding a single placeholder, so the
            // pager never ends up with zero pages.
            if (it.isEmpty()) {
                // False when chat is null or the privilege check returns null.
                val onlyHost =
                    (fragment.chat?.type == 1) || (fragment.chat?.isUserPrivilege(
                        fragment.senderId
                    ) ?: false)
                val itemHolders = listOf(
                    EmptyStageHolder(
                        emptyRolePlay = false,
                        onlyHost = onlyHost,
                        isRolePlay = false,
                    )
                )
                adapter.updateItemHolders(itemHolders)
                pagerAdapter.updateRolePages(listOf(itemHolders), false, 1)
            } else {
                val verifiedHit = fragment.chat?.hostUid.orZero()
                val showUid = fragment.chat?.type != 1

                val items = it.hostFirst(verifiedHit).toMutableList()
                val size = items.size
                // Eight items per page, rounded up: 11 members give 2 pages, holding 8 and 3
                // items.
                val pages = ceil(size / 8.toFloat()).toInt()

                val pages2 = mutableListOf<ListItemHolder>().apply {
                    addAll(items.map { fragment.freeTalkItemHolder(showUid, it, 0) })
                }
                adapter.updateItemHolders(pages2)

                // The end index is clamped to size so the last page takes only the remainder, e.g.
                // subList(8, 11) for 11 items.
                val pages1 = (0 until pages).map { page ->
                    val singlePageItems =
                        items.subList(
                            page * 8,
                            min(size, (page + 1) * 8)
                        )
                    return@map singlePageItems.map { fragment.freeTalkItemHolder(showUid, it, size) }
                }

                // Up to 4 members fit in a single row.
                pagerAdapter.updateRolePages(pages1, size <= 4)
            }
            fragment.renderItemLiveStatus()
        }

        private fun applyRoles(
            fragment: StageFragment,
            adapter: ManualListAdapter,
            pagerAdapter: RolePageAdapter,
            roles: List<Role>?
        ) {
            if (roles == null) return

            // Sorting is stable, so the later sortedBy makes sort the primary key and weight
            // (descending) only orders roles with equal sort values. Unavailable roles are dropped
            // after sorting, so they never count toward pages or the indicator.
            val unavailableRemoved = roles
                .sortedByDescending { it.weight }
                .sortedBy { it.sort }
                .filter { !it.logicalUnavailable }

            fragment.binding.pageIndicator
                .setVisibleOrInvisible(unavailableRemoved.size > 8)

            if (unavailableRemoved.isEmpty()) {
                val onlyHost =
                    (fragment.chat?.type == 1) || (fragment.chat?.isUserPrivilege(
                        fragment.senderId
                    ) ?: false)

                val pageItemHolders = listOf(
                    EmptyStageHolder(
                        emptyRolePlay = true,
                        onlyHost = onlyHost,
                        isRolePlay = false
                    )
                )
                adapter.updateItemHolders(pageItemHolders)
                pagerAdapter.updateRolePages(listOf(pageItemHolders), false, 1)
            } else {
                val size = unavailableRemoved.size
                val pages = ceil(size / 8.toFloat()).toInt()
                val fullItems = mutableListOf<ListItemHolder>().apply {
                    addAll(unavailableRemoved.map {
                        // Apply the admin mute state to the sender's own role
                        if (it.playerUid == fragment.senderId) {
                            // This runs on every roles update. If the sender's role is unavailable
                            // it is filtered out above, so the admin mute state is left unchanged.
                            fragment.rtcClient.setLocalMutedByAdmin(it.isMute)
                        }
                        fragment.rolePlayItemHolder(it, 0)
                    })
                }
                adapter.updateItemHolders(fullItems)

                val pageItemHolders = (0 until pages).map { page ->
                    val singlePageItems =
                        unavailableRemoved.subList(
                            page * 8,
                            min(size, (page + 1) * 8)
                        )
                    singlePageItems.map { fragment.rolePlayItemHolder(it, size) }
                }

                pagerAdapter.updateRolePages(pageItemHolders, isSingleRow = size <= 4)
            }

            fragment.renderItemLiveStatus()
        }

        private fun applyPartyMembers(
            fragment: StageFragment,
            adapter: ManualListAdapter,
            it: lSirAEKGrBInkv1qo9AvZCvGpgpo<*, *>
        ) {
            // A null value returns without touching the adapter. A non-null value that is not a
            // Chat throws here.
            val chat = it.vLGjIoD0iiTovg7TtHv4 as Chat? ?: return
            val title = fragment.getString(
                chat.specialStringForParty(
                    R.string.all_members_in_live_chat,
                    R.string.party_on_all_members_in_this_party
                )
            )
            val partyMemberHolders = fragment.talkMemberHolders(it, chat, title)
            val updatedItems = VuUgQJWdVRJ9lCNTIESHfsZZ.fHKGjRR1irEj0HD(partyMemberHolders)
            adapter.updateItemHolders(updatedItems)
        }

        private fun applyRecentVisitors(
            fragment: StageFragment,
            adapter: ManualListAdapter,
            it: lSirAEKGrBInkv1qo9AvZCvGpgpo<*, *>
        ) {
            val chat = it.vLGjIoD0iiTovg7TtHv4 as Chat? ?: return
            val title = fragment.getString(R.string.recent_visitors)
            val partyMemberHolders = fragment.talkMemberHolders(it, chat, title)
            val updatedItems = VuUgQJWdVRJ9lCNTIESHfsZZ.fHKGjRR1irEj0HD(partyMemberHolders)
            adapter.updateItemHolders(updatedItems)
        }
    }

    private fun setupRolePlayHeadIcon(currentAvatar: Media?) {
        // Outside role play the head icons are left as they are.
        if (!rtmThreadModel.isRolePlay) return

        val role = rtmThreadModel.currentActiveRole
        if (role != null) {
            binding.foreIcon.loadMediaAsTakedRole(role.displayIcon)
            // A disabled sender gets the generic disabled icon instead of their avatar.
            if (sender.value?.isObjectOrContentDisabled == true) {
                binding.backIcon.setImageResource(R.drawable.icon_disable_common)
            } else {
                binding.backIcon.loadMediaAsCircle(currentAvatar)
            }
            val bubbleColor = BubbleTheme.safeParseColor(role.extensions?.bubbleColor)
            binding.foreIcon.foregroundTintList = ColorStateList.valueOf(bubbleColor)

            // A solid mask marks a role that has a player, and a dashed mask marks one that does
            // not.
            if (role.player != null) {
                binding.foreIcon.foreground = getDrawableCompat(R.drawable.mask_role_foreground)
            } else {
                binding.foreIcon.foreground = getDrawableCompat(R.drawable.mask_role_dash_foreground)
            }

            // Mic controls appear only when rolePlayMode is 2, and exactly one of the two is
            // visible, depending on isOnMic_2.
            binding.rolePlayControlMic.setVisibleOrGone(rtmThreadModel.rolePlayMode.value == 2 && rtmThreadModel.isOnMic_2)
            binding.rolePlayStartMic.setVisibleOrGone(rtmThreadModel.rolePlayMode.value == 2 && !rtmThreadModel.isOnMic_2)
        } else {
            val availableRole =
                VuUgQJWdVRJ9lCNTIESHfsZZ.jRjsr1MQWIL4HcWk7J(rtmThreadModel.currentSenderRoles)

            // Non role play area show user's icon
            if (sender.value?.isObjectOrContentDisabled == true) {
                binding.foreIcon.setImageResource(R.drawable.icon_disable_common)
            } else {
                binding.foreIcon.loadMediaAsCircle(currentAvatar)
            }

            if (availableRole == null) {
                binding.backIcon.setImageResource(R.drawable.ic_role_placeholder)
            } else {
                binding.backIcon.loadMediaAsTakedRole(availableRole.displayIcon)
            }

            // The other branch sets a role mask on this view, so it is cleared here to keep it
            // from lingering after the active role goes away.
            binding.foreIcon.foreground = null
            binding.rolePlayControlMic.setVisibleOrGone(false)
            binding.rolePlayStartMic.setVisibleOrGone(false)
        }
    }

}
