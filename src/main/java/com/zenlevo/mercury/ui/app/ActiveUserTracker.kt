/*
 * Times how long each user id stays active: the first becomeActive records a start time, and
 * resignActive returns the elapsed milliseconds and clears it, or 0 if none was recorded.
 */
package com.zenlevo.mercury.ui.app

class ActiveUserTracker {
   private val activeStartTime = mutableMapOf<Long, Long>()

   fun becomeActive(userId: Long) {
       if (activeStartTime[userId] == null) {
           activeStartTime[userId] = System.currentTimeMillis()
       }
   }

   /**
    * return the duration in ms
    */
   fun resignActive(userId: Long): Long {
       return activeStartTime[userId]?.let {
           activeStartTime.remove(userId)
           System.currentTimeMillis() - it
       } ?: 0
   }
}
