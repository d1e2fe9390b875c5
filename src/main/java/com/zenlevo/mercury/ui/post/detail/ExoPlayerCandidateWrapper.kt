package com.zenlevo.mercury.ui.post.detail

import zpdsrmI7LstT.nFEmUcwKKs8VrArNSSpkdmwjq4eCF

/**
 * Reuses the wrapped candidate's service, id and position, so changes through either object reach
 * both.
 */
class ExoPlayerCandidateWrapper(val label: String, val candidate: ExoPlayerCandidate) :
        ExoPlayerCandidate(candidate.service, candidate.id, candidate.position) {
    fun printLabel(): String = nFEmUcwKKs8VrArNSSpkdmwjq4eCF.RRZBLWsOU49tPubLQnBN8rlN(10, label)
}
