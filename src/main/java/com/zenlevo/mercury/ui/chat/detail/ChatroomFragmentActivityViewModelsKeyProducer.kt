/*
 * Returns the keyPrefix given at construction, unchanged, on every call.
 */
package com.zenlevo.mercury.ui.chat.detail

class ChatroomFragmentActivityViewModelsKeyProducer(private val keyPrefix: String) : () -> String {
    override fun invoke(): String {
        return keyPrefix
    }

}
