/*
 * Suspending extension that hands the given Intent unchanged to addAudioToPlayList.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.content.Intent

suspend fun ManagePlayListFragment.addLocalAudio(intent: Intent) { addAudioToPlayList(intent) }
