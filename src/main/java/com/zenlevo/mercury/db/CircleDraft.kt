/*
 * Holds the editable, in-progress state of a circle as a Draft: its appearance media and colours,
 * language and tags, category, and access settings, plus the draft's id, owner and timestamps.
 */
package com.zenlevo.mercury.db

import com.zenlevo.mercury.model.Category

/**
 * Every property has a default, so an empty draft can be built with no arguments; privacy and
 * visibility start at 1, the other numbers at 0.
 */
data class CircleDraft(
    var circleId: Long = 0,

    var name: String? = null,
    var tagline: String? = null,
    var background: EditingMedia? = null,
    var backgroundColor: String? = null,
    var icon: EditingMedia? = null,

    var language: String? = null,
    var tagStrList: List<String>? = null,

    var category: Category? = null,
    var contentRegion: Int = 0,
    var categorySetTime: Long = 0,

    var themeColor: String? = null,
    var privacy: Int = 1,
    var joinPasscode: String? = null,
    var visibility: Int = 1,
    var question: String? = null,
    var circleIcon: EditingMedia? = null,

    override var draftId: String = "",
    override var ownerId: Long = 0,
    override var createdTime: Long = 0,
    override var modifiedTime: Long = 0
) : Draft
