package com.zenlevo.mercury.ui.common

/**
 * Each mode keeps its lowercase string form in rawValue.
 */
enum class WebBridgeMode(val rawValue: String) {
    /// 模拟 iOS 的 present，全屏 ReactNative 场景
    PRESENT("present"),

    /// 模拟 iOS 的 push，左右切屏浏览下一页
    PUSH("push"),

    /// 模拟 iOS 的 layer
    LAYER("layer"),

    /// 模拟 iOS 的 modal（半屏，上下浏览的情况）
    MODAL("modal"),

    /// 模拟 iOS 的 replace
    REPLACE("replace");

}
