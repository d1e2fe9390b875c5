/*
 * An empty abstract class carrying nothing but its type parameter.
 */
package com.zenlevo.hermes.utils

abstract class TypeToken<T>
