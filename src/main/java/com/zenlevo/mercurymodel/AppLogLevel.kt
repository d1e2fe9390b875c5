/*
 * Two Int log levels: NONE is 0 and DETAIL is 1.
 */
package com.zenlevo.mercurymodel

object AppLogLevel {
    const val NONE = 0
    const val DETAIL = 1
}
