/*
 * Pairs the visibleCircleIds list with the inVisibleCircleIds list of Long ids.
 */
package com.zenlevo.mercury.model

class CirclesVisibilityReorder(val visibleCircleIds: List<Long>, val inVisibleCircleIds: List<Long>)
