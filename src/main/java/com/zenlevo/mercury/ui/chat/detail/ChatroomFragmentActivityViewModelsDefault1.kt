package com.zenlevo.mercury.ui.chat.detail

class ChatroomFragmentActivityViewModelsDefault1(private val keyPrefix: String) : () -> String {
    /**
     * Returns the key prefix fixed at construction, unchanged on every call.
     */
    override fun invoke(): String {
        return keyPrefix
    }

}
