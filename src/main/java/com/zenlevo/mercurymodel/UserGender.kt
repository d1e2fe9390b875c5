/*
 * Named Int codes for gender, compiled inline wherever they are used.
 */
package com.zenlevo.mercurymodel

object UserGender {
    const val NONE = 0
    const val MALE = 1
    const val FEMALE = 2
    const val Customized = 3
    const val NA = 4
    const val SECRET = 100
}
