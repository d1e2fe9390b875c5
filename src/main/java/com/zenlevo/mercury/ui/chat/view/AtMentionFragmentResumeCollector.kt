package com.zenlevo.mercury.ui.chat.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

// Кодоген (collectWhenResumed launcher)

internal suspend fun AtMentionFragment.collectWhenResumed() {
    // Restarts the block each time the fragment reaches RESUMED and cancels it when it leaves that state
    this.repeatOnLifecycle(Lifecycle.State.RESUMED) { AtMentionFragmentResumeBlock(this@collectWhenResumed) }
}
