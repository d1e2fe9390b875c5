/*
 * Maps numeric token-standard codes to their display names, which the constants above also expose.
 */
package com.zenlevo.mercury.model

object NFTStandard {
    const val ERC20 = 1
    const val ERC1155 = 2
    const val ERC721 = 3
    const val ZRC20 = 11
    const val ZRC1155 = 12
    const val ZRC721 = 13

    fun getStdString(std: Int): String {
        when (std) {
            1 -> return "ERC20"
            2 -> return "ERC1155"
            3 -> return "ERC721"
            11 -> return "ZRC20"
            12 -> return "ZRC1155"
            13 -> return "ZRC721"
        }
        // Unlisted codes such as 4 fall through the when and yield a question mark.
        return "?"
    }
}
