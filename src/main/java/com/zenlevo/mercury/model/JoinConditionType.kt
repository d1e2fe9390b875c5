/*
 * Holds the numeric code for a join condition that needs a membership card.
 */
package com.zenlevo.mercury.model

object JoinConditionType {
    const val NEED_MEMBERSHIP_CARD = 1
}
