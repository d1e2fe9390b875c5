/*
 * Integer codes for follow state: followed, not followed or favourite.
 */
package com.zenlevo.mercurymodel

object FollowStatus {
    const val FOLLOWED = 1;
    const val NOT_FOLLOWED = 2;
    const val FAVOURITE = 3;
}
