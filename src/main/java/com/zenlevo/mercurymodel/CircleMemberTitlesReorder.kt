/*
 * Carries title ids split into invisible and visible lists, plus an optional parent type; every
 * field defaults to null.
 */
package com.zenlevo.mercurymodel

/**
 * Plain class, so it has no generated equals or copy.
 */
class CircleMemberTitlesReorder(
    val inVisibleTitleIds:List<Long>?=null,
    val visibleTitleIds  :List<Long>?=null,
    val titleParentType  :Int?=null
)
