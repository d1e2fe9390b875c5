/*
 * Callbacks for match-rate cards: a tap on a card avatar, and a new match-rate value.
 */
package com.zenlevo.mercury.ui.chat.detail.message_holder

interface MatchRateCardReceiver {

    fun onClickMatchCardUserAvatar()

    fun updateMatchRate(matchRate: Float)
}
