package com.zenlevo.mercury.model

/**
 * The vote status of a thread is the QiVoteStatus the vote API returns.
 */
typealias VoteStatus = QiVoteStatus
