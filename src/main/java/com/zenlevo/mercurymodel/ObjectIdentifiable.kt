/*
 * Gives implementing types a single Long unique id.
 */
package com.zenlevo.mercurymodel

interface ObjectIdentifiable {
    val objectUniqueId: Long
}
