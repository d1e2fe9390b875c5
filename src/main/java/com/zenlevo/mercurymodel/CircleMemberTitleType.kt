/*
 * Int codes for the kind of a member title; built-in kinds run 1 to 4, and customized titles use
 * 100.
 */
package com.zenlevo.mercurymodel

object CircleMemberTitleType {
    const val CircleMemberTitleTypeAdmin =1  //管理
    const val CircleMemberTitleTypeCoAdmin =2  //协作
    const val CircleMemberTitleTypeCurator =3  //策展
    const val CircleMemberTitleTypeWelcomeTeam =4  //招待
    const val CircleMemberTitleTypeCustomized =100  //自定义样貌
}
