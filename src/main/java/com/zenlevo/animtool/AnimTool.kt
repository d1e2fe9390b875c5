/*
 * Kotlin entry points to a native library, which loads the first time AnimTool is used; both
 * functions run in native code.
 */
package com.zenlevo.animtool

object AnimTool {

    init {
        System.loadLibrary("animtool_jni")
    }

    external fun interceptStdIO()

    external fun dropFrames(
        inputPath: String,
        outputPath: String,
        targetFrameRate: Int,
        targetTotalDuration: Int,
        srcLeft: Int, srcTop: Int, srcWidth: Int, srcHeight: Int,
        dstWidth: Int, dstHeight: Int
    ) : Unit

}
