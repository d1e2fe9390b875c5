package com.zenlevo.hermes.utils

/**
 * A TypePairTag has nothing but its generic types
 */
class TypePairTag<A, B>
