package com.zenlevo.hermes.utils

/**
 * A TypeTag has nothing but its generic type
 */
class TypeTag<A> @PublishedApi internal constructor()
