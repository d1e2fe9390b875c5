/*
 * Holds an editable copy of a user's profile fields together with the Draft bookkeeping fields,
 * and every property is mutable with a default.
 */
package com.zenlevo.mercury.db

data class UserDraft(
    var userId: Long = 0,
    var nickname: String? = null,
    var school: String? = null,
    var birthday: String? = null,
    var gender: Int = 0,
    var icon: EditingMedia? = null,
    var tagStrList: List<String>? = null,
    override var draftId: String = "",
    override var ownerId: Long = 0,
    override var createdTime: Long = 0,
    override var modifiedTime: Long = 0
) : Draft
