package com.zenlevo.hermes.utils

/**
 * Marker interface with no members; only its type argument carries information.
 */
interface TypeToken<T>
