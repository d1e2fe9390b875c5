/*
 * Contract for drafts: mutable identity, owner and creation/modification timestamps.
 */
package com.zenlevo.mercury.db

interface Draft {
    var draftId : String
    var ownerId : Long
    var modifiedTime : Long
    var createdTime : Long
}
