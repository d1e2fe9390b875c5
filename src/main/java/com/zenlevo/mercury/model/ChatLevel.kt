package com.zenlevo.mercury.model

public interface ChatLevel {
    public val hostUid: Long

    public val type: Int

    public val coHostUids: List<Long>?

    public fun getUserLevel(uid: Long): Int {
        // Type 1 chats and the host get host level; listed co-hosts get co-host level
        val userLevel =  if (type == 1 || uid == hostUid) 20 else coHostUids?.let {
            if (uid in it) 10 else null
        } ?: 1
        return userLevel
    }

    /**
     * Privileged means level 10 or more: co-hosts, the host, or anyone in type 1 chats.
     */
    public fun isUserPrivilege(uid: Long): Boolean = getUserLevel(uid) >= 10
}
