/*
 * Extension helpers for NSFW media. They record viewed media IDs in LiveData, wrap an
 * `ImageProvider` in `NSFWImageProvider`, read the logged-in user's show-NSFW preference, and get
 * a `NSFWContainer` through `requireAssociatedObject`.
 */
package com.zenlevo.mercury.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.mercury.R
import com.zenlevo.mercury.ui.common.requireLoggedInUser
import com.zenlevo.mercury.ui.common.view.ImageProvider

fun MutableLiveData<List<Long>>.addNSFWMediaId(l: Long) {
    val media = this.value ?: emptyList()
    // Duplicates are ignored, so the list stays distinct and no new value is posted.
    if (l in media) return
    // A new list is assigned instead of mutating the old one, so observers receive a fresh value.
    this.value = media + l
}

fun ImageProvider.convertToNSFW(viewNSFWContentMediaList: List<Long>, authorIsMe: Boolean, uid: Long, showNSFWContent: Boolean): NSFWImageProvider =
    NSFWImageProvider(this, viewNSFWContentMediaList, authorIsMe, uid, showNSFWContent)

fun Fragment.showNSFWContentDirectly(): Boolean {
    val user = requireLoggedInUser()?.value
    // Returns false when there is no logged-in user or the user has no extensions.
    return user?.extensions?.showNSFWContent == true
}

fun NavFragment.tempNsfwContainer(): NSFWContainer =
    requireAssociatedObject(R.id.nsfw_container) { NSFWContainer() }
