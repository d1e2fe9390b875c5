/*
 * Integer chat type codes; 5 is skipped, so CHARACTER is 6.
 */
package com.zenlevo.mercury.model

object ChatType {
    const val UNKNOWN = 0
    const val DIRECT = 1
    const val GROUP = 2
    const val PUBLIC = 3
    const val MATCH = 4
    const val CHARACTER = 6
}
