/*
 * Stores the given user data as the database record for userId.
 */
package com.zenlevo.mercury.ui.app

import com.zenlevo.mercury.db.UserRecord
import com.zenlevo.mercurymodel.User

suspend fun TheApplication.updateUserRecord(userId: Long, userData: User) {
    database.userRecordDao().update(UserRecord(userId, userData))
}
