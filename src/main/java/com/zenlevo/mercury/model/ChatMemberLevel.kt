/*
 * Level values 1, 10 and 20, the same numbers ChatLevel.getUserLevel returns.
 */
package com.zenlevo.mercury.model

public object ChatMemberLevel {
    public const val Member: Int = 1

    public const val CoHost: Int = 10

    public const val Host: Int = 20

}
