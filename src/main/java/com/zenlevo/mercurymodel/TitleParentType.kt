/*
 * Integer codes naming whether a title's parent is a circle or a member.
 */
package com.zenlevo.mercurymodel

object TitleParentType {
    const val Circle = 1
    const val Member = 2
}
