package com.zenlevo.hermes.utils

/**
 * Assigns each registered type an index, so that the index
 * can be used as a key instead of the type itself
 */
class TypeIndexer<TypeT> {
    private val registeredTypes = arrayListOf<TypeT>()
    
    private val typeToIndexMap = mutableMapOf<TypeT, Int>()
    
    fun hasTypeAtIndex(index: Int): Boolean {
        return index >= 0 && index < registeredTypes.size
    }
    
    /**
     * Unknown types are registered on first lookup, so indices are dense and fixed: the first type
     * gets 0, the next 1.
     */
    fun indexOfType(type: TypeT): Int {
        return if(typeToIndexMap.containsKey(type)) typeToIndexMap[type]!!
        else registeredTypes.size.also {
            registeredTypes.add(type)
            typeToIndexMap[type] = it
        }
    }
    
    fun typeAtIndex(index: Int): TypeT = registeredTypes[index]
}
