/*
 * Labels an existing candidate by passing on its service, id and position objects, so writes
 * through either one are seen by both.
 */
package com.zenlevo.mercury.ui.post.detail


class ExoPlayerCandidateWrapper(val label: String, val candidate: ExoPlayerCandidate) :
        ExoPlayerCandidate(candidate.service, candidate.id, candidate.position) {
    fun printLabel(): String = label.take(10)
}
