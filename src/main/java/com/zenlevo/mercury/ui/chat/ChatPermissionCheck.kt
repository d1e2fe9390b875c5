package com.zenlevo.mercury.ui.chat

import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.Circle
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercury.repository.getRepoDep

/**
 * 统一的 Circle 级权限检查函数
 *
 * 这些函数集中处理了 Chat 级与 Circle 级两套权限数据的回退逻辑。
 *
 * 注意：默认参数 [circle] = null 时，仅检查 Chat 级。
 * 如果 chat.isCircleRoom 为 true 但未传入 circle，则只会检查 Chat 级权限。
 */

// ──────────────────────────────────────────────
//  基础等级获取
// ──────────────────────────────────────────────

/**
 * 获取用户权限等级（兼容 Chat 与 Circle 两套数据）。
 *
 * 逻辑：
 * 1. 先从 [Chat.getUserLevel] 取。
 * 2. 如果 level == 1，且当前聊天室属于 Circle（isCircleRoom），
 *    则回退到 [Circle.getUserLevel]，并将 Circle 的等级（10=Co-Host, 20=Host）映射为 Chat 的等级。
 *
 * @param circle 可选的 [Circle] 对象，用于 Circle 级权限回退。
 */
fun Chat.getUserLevelCompat(senderUid: Long, circle: Circle? = null): Int {
    // Any chat level other than 1 is returned as is; only level 1 may be raised by the circle.
    val chatLevel = getUserLevel(senderUid)
    if (chatLevel != 1) return chatLevel
    // Without a circle, or outside a circle room, level 1 stands even if the circle would grant
    // more.
    if (!isCircleRoom || circle == null) return chatLevel
    // Circle levels other than 20 and 10 fall back to 1, so no other circle value reaches the
    // caller.
    return when (circle.getUserLevel(senderUid)) {
        20 -> 20
        10 -> 10
        else -> 1
    }
}

/**
 * [Chat.getUserLevelCompat] 的便捷重载：自动通过 ObjectPool.getExisting 获取 [Circle]。
 *
 * 适用于 `Chat.isCircleRoom` 和 `Chat.parentCircleId` 已知的场景。
 */
fun Chat.getUserLevelCompatByRepoDep(senderUid: Long, repoDep: com.zenlevo.mercury.repository.RepoDep): Int {
    // A null or 0 parentCircleId skips the pool lookup; a circle missing from the pool also gives
    // null, leaving the Chat-level answer.
    val circle = if (isCircleRoom && parentCircleId != null && parentCircleId != 0L) {
        repoDep.objectPool.getExisting(Circle::class, parentCircleId!!)
    } else {
        null
    }
    return getUserLevelCompat(senderUid, circle)
}

// ──────────────────────────────────────────────
//  角色判断快捷函数
// ──────────────────────────────────────────────

/**
 * 兼容判断用户是否为管理员。
 * 同时检查 Chat 级与 Circle 级权限。
 */
fun Chat.isAdminCompat(senderUid: Long, circle: Circle? = null): Boolean {
    // The circle role counts only in a circle room, so a circle passed with a non-circle chat is
    // ignored.
    return isAdmin(senderUid) || (isCircleRoom && circle?.isAdmin(senderUid) == true)
}

/**
 * 兼容判断用户是否为管理员或协同管理员。
 * 同时检查 Chat 级与 Circle 级权限。
 */
fun Chat.isAdminOrCoAdminCompat(senderUid: Long, circle: Circle? = null): Boolean {
    return isAdminOrCoAdmin(senderUid) || (isCircleRoom && circle?.isAdminOrCoAdmin(senderUid) == true)
}

/**
 * 兼容判断用户是否为协同管理员。
 * 同时检查 Chat 级与 Circle 级权限。
 */
fun Chat.isCoAdminCompat(senderUid: Long, circle: Circle? = null): Boolean {
    return isCoAdmin(senderUid) || (isCircleRoom && circle?.isCoAdmin(senderUid) == true)
}

// ──────────────────────────────────────────────
//  RepoDep 便捷重载
// ──────────────────────────────────────────────

/**
 * [Chat.isAdminCompat] 的便捷重载：自动通过 ObjectPool.getExisting 获取 [Circle]。
 */
fun Chat.isAdminCompatByRepoDep(senderUid: Long, repoDep: com.zenlevo.mercury.repository.RepoDep): Boolean {
    // Same lookup rule as getUserLevelCompatByRepoDep; a missing circle means only the Chat-level
    // check applies.
    val circle = if (isCircleRoom && parentCircleId != null && parentCircleId != 0L) {
        repoDep.objectPool.getExisting(Circle::class, parentCircleId!!)
    } else {
        null
    }
    return isAdminCompat(senderUid, circle)
}

/**
 * [Chat.isAdminOrCoAdminCompat] 的便捷重载：自动通过 ObjectPool.getExisting 获取 [Circle]。
 */
fun Chat.isAdminOrCoAdminCompatByRepoDep(senderUid: Long, repoDep: com.zenlevo.mercury.repository.RepoDep): Boolean {
    val circle = if (isCircleRoom && parentCircleId != null && parentCircleId != 0L) {
        repoDep.objectPool.getExisting(Circle::class, parentCircleId!!)
    } else {
        null
    }
    return isAdminOrCoAdminCompat(senderUid, circle)
}

/**
 * [Chat.isCoAdminCompat] 的便捷重载：自动通过 ObjectPool.getExisting 获取 [Circle]。
 */
fun Chat.isCoAdminCompatByRepoDep(senderUid: Long, repoDep: com.zenlevo.mercury.repository.RepoDep): Boolean {
    val circle = if (isCircleRoom && parentCircleId != null && parentCircleId != 0L) {
        repoDep.objectPool.getExisting(Circle::class, parentCircleId!!)
    } else {
        null
    }
    return isCoAdminCompat(senderUid, circle)
}

/**
 * [NavFragment] 扩展：获取用户兼容权限等级。
 *
 * 优先使用 Chat 级等级；如果为 1 且聊天室属于 Circle，
 * 则通过 ObjectPool.getExisting 获取对应的 Circle 对象来回退到 Circle 级等级。
 */
fun com.zenlevo.hermes.nav.NavFragment.getUserLevelCompat(chat: Chat, senderUid: Long): Int {
    // Uses the fragment's own RepoDep, so the result depends on what its object pool already
    // holds.
    return chat.getUserLevelCompatByRepoDep(senderUid, getRepoDep())
}
