/*
 * Holds the editable settings of a chat while it is still a draft, as a mutable data class that
 * also supplies the Draft id, owner and timestamp fields. Every field has a default, so an empty
 * instance can be built and filled in step by step.
 */
package com.zenlevo.mercury.db

import com.zenlevo.mercury.model.Category

/**
 * Nullable fields such as title, icon and joinPermission stay null until set, while
 * enableMembersInvite starts true and senderAllowListEnabled starts false.
 */
data class ChatDraft(
  var threadId: Long = 0,
  var type: Int = 0,
  var title: String? = null,
  var background: EditingMedia? = null,
  var icon: EditingMedia? = null,
  var tagStrList: List<String>? = null,
  var category: Category? = null,
  var contentRegion: Int = 0,
  var categorySetTime: Long = 0,
  var backgroundColor: String? = null,
  var language: String? = null,
  var languageSetTime: Long = 0,
  var senderAllowListEnabled: Boolean = false,
  var joinPermission: Int? = null,
  var joinPasscode: String? = null,
  var discoverability: Int? = null,
  var joinQuestion: String? = null,
  var parentCircleId: Long = 0,
  var enableMembersInvite: Boolean = true,
  override var draftId: String = "",
  override var ownerId: Long = 0,
  override var createdTime: Long = 0,
  override var modifiedTime: Long = 0
) : Draft
