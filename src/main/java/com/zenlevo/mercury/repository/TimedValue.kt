/*
 * Pairs any value with an update timestamp; data-class equality compares both fields.
 */
package com.zenlevo.mercury.repository

data class TimedValue<ValueT>(val value: ValueT, val updatedTime: Long)
