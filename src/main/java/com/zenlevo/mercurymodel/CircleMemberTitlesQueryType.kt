/*
 * Int codes, 0 to 3, that choose which set of member titles a query asks for.
 */
package com.zenlevo.mercurymodel

object CircleMemberTitlesQueryType {
    const val MANAGER_TITLES         =0 //管理员样貌
    const val REORDER_CIRCLE_TITLES  =1 //圈的所有样貌排序
    const val REORDER_MY_TITLES      =2 //己方所拥有的样貌排序
    const val MEMBER_VISIBLE_TITLES  =3 //成员可见的样貌
}
