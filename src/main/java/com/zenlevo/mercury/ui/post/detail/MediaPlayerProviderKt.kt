/*
 * Creates ExoPlayer instances and looks up the MediaPlayerProvider kept per activity.
 * createExoPlayer builds on the application's defaultMediaSourceFactory and loops playback only
 * when repeat is true. requireMediaPlayerProvider casts the activity to NavActivity, which throws
 * for any other activity, and asks it for the object stored under media_player_provider.
 */
@file:JvmName("MediaPlayerProviderKt")

package com.zenlevo.mercury.ui.post.detail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ExoPlayer
import com.zenlevo.hermes.nav.NavActivity
import com.zenlevo.mercury.R
import com.zenlevo.mercury.ui.app.TheApplication

fun TheApplication.createExoPlayer(repeat: Boolean): ExoPlayer {
    val player = ExoPlayer.Builder(this)
        .setMediaSourceFactory(defaultMediaSourceFactory)
        .build()
    if (repeat) {
        player.repeatMode = Player.REPEAT_MODE_ALL
    }
    return player
}

fun FragmentActivity.requireMediaPlayerProvider(): MediaPlayerProvider =
    (this as NavActivity).requireAssociatedObject(R.id.media_player_provider) {
        MediaPlayerProvider(this, this)
    }

fun Fragment.requireMediaPlayerProvider() = requireActivity().requireMediaPlayerProvider()
