package com.zenlevo.mercury.ui.chat

/**
 * Conversation container, builds on [ThreadWrapper].
 */
interface ConversationContainer : ThreadWrapper
