/*
 * Data holder for one vote record, with every field optional and defaulted.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.mercurymodel.User

class Voter(val author: User? = null,
            val circleId: Long? = 0,
            val createdTime: Long? = 0,
            val objectId: Long? = 0,
            val objectType: Int? = 0)
