package com.zenlevo.hermes.utils

/**
 * holds result of grid layout calculation
 */
internal data class LayoutResult(
    val spanCount: Int,
    val totalRows: Int,
    val row: Int,
    val col: Int
)
