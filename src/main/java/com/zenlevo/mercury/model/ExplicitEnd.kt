/*
 * Declares one read-only flag, isEnd, that implementing types must provide.
 */
package com.zenlevo.mercury.model

interface ExplicitEnd {
    val isEnd: Boolean
}
