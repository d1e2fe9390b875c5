/*
 * Holds process-wide mutable start and end positions for sticker label categories. Every field
 * starts at 0 and keeps whatever value other code last assigned.
 */
package com.zenlevo.mercury.ui.chat.detail

object StickerAnchor{
    var PEOPLE_ANCHOR = 0 //people类表情标签(人物类)起点
    var PEOPLE_END = 0 //people类表情标签(人物类)终点

    var LIFE_ANCHOR = 0 //people类表情标签(生活类)起点
    var LIFE_END = 0 //people类表情标签(生活类)终点

    var ANIMALS_ANCHOR = 0 //people类表情标签(动物类)起点
    var ANIMALS_END = 0 //people类表情标签(动物类)终点

    var OBJECTS_ANCHOR = 0 //people类表情标签(其他类)起点
    var OBJECTS_ANCHOR_END = 0
    var OBJECTS_END = 0 //people类表情标签(其他类)终点
}
