/*
 * Room table of draft records keyed by draftId, with nullable string userId.
 */
package com.zenlevo.mercury.db

import androidx.room.Entity

@Entity(primaryKeys = ["draftId"])
class DraftEntry {
    var draftId : String = ""
    var userId : String? = null
    var modifiedTime : Long = 0
    var createdTime : Long = 0
}
