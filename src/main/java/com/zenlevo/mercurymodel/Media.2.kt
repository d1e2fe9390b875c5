package com.zenlevo.mercurymodel

/**
 * A null Media reads as false; otherwise the Media's own exists is returned.
 */
val Media?.exists: Boolean
    get() = when(this){
        null ->false
        else -> this.exists
    }
