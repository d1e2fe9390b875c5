package com.zenlevo.mercurysafe

import android.content.Context

// JNI bindings into native-lib; class and method names must match the native symbols.
object jc {

    /**
     * Runs on first access to jc, before any external call.
     */
    init {
        // Throws UnsatisfiedLinkError if native-lib is absent for the device ABI.
        System.loadLibrary("native-lib")
    }

    external fun f(context: Context, m: String) : ByteArray
    external fun u(context: Context, m: String, b: ByteArray)
    external fun u2(context: Context, m: String, b: ByteArray, start: Int, len: Int)
    external fun m(context: Context, offset: Int, length: Int) : String
    external fun ss(context: Context, obf: String, offset: Int, length: Int) : String
}
