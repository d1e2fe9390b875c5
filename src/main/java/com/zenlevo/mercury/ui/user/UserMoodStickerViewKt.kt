/*
 * Adds a bind_user extension that assigns UserMoodStickerView.user, running its setter and
 * rebuilding the display.
 */
@file:JvmName("UserMoodStickerViewKt")

package com.zenlevo.mercury.ui.user

import com.zenlevo.mercurymodel.User

fun UserMoodStickerView.bind_user(user: User?) {
    this.user = user
}
