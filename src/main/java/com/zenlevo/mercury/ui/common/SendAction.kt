/*
 * Callable action that starts sending from the given poll edit fragment.
 */
package com.zenlevo.mercury.ui.common

class SendAction {
    suspend operator fun invoke(fragment: EditPollFragment) {
        fragment.doSend()
    }
}
