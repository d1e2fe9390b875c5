package com.zenlevo.hermes.utils

/**
 * A TypeTag2 has nothing but its generic types
 */
class TypeTag2<A, B>
