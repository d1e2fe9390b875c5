package com.zenlevo.mercury.ui.home

/**
 * Each value equals its constant's name, keeping the two keys distinct.
 */
const val LATER_OPEN_LINK_DIALOG = "LATER_OPEN_LINK_DIALOG"
const val LATER_OPEN_LINK = "LATER_OPEN_LINK"
