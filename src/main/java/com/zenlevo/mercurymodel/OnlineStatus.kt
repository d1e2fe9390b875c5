package com.zenlevo.mercurymodel

object OnlineStatus {
    //same as [Mood.UserMoodType]
    const val ONLINE = 1
    /**
     * Keep equal to Mood.UserMoodType.OFFLINE, as ONLINE is kept equal above.
     */
    const val OFFLINE = 2
}
