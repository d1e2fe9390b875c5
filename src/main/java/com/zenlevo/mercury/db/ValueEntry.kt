/*
 * Row holding one value as JSON text, identified by valueId, owner and type together.
 */
package com.zenlevo.mercury.db

import androidx.room.Entity

@Entity(primaryKeys = ["valueId", "ownerId", "type"])
data class ValueEntry(
    val updatedTime: Long,
    val valueId: String,
    val ownerId: Long,
    val type: String,
    val jsonString: String
)
