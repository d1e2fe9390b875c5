/*
 * Collects the numeric error codes the server returns, as constants that callers compare with
 * APIException.code through isAPIError and isOneOfAPIError. Codes cluster by range: the 1000s
 * general and content errors, the 2000s login and linked accounts, the 3000s two match and
 * invitation codes, the 4000s circles, the 6000s chat and comments, the 7000s media and input
 * checks, and the 1000000 band wallet, merch, store, gift box and NFT cases. Every value is
 * distinct, and declarations are not in numeric order, so search for a value before adding one.
 */
package com.zenlevo.mercury.repository

object APIError {
    /**
     * Codes below 2000 are general request errors, grouped with the blog, announcement, content
     * and poll codes further down.
     */
    const val BAD_REQUEST = 1001
    const val NEEDS_IDENTIFY = 1008
    const val BAD_SIGNATURE = 1006
    /**
     * The 1000000 band begins here; wallet, payment, merch, store, gift box, NFT and treasure
     * codes all share it.
     */
    const val WALLET_NOT_ACTIVATED = 1000004
    const val WALLET_DEACTIVATED = 1000006
    const val WALLET_ACCOUNT_DISABLED = 1000008
    const val PAYMENT_PASSWORD_WRONG = 1000005
    const val NEED_SWAP_CURRENCY = 1000049
    const val NOT_ENOUGH_DIAMONDS = 1000051
    const val PAYMENT_PASSWORD_TOO_NAIVE = 1000023
    const val APICodeMerchBeDisabled = 1000053
    const val CAN_NOT_BUY_OWN_MERCH = 1000060 //不可购买自己创造的
    const val APICodeStoreBeDisabled = 1000069
    const val ExceedStoreMaximumMerchPrice = 1000129
    const val WithdrawServiceFeeNotEnough = 1000062 //余额不足以支付提现手续费
    const val MERCH_PRICE_CHANGED = 1000067 //merch价格变化,需要重新请求
    const val MERCH_NOT_FOUND = 1000068 //merch不存在
    const val StoreNotSupportDiamond = 1000089 //钻石钱包无法使用该Store的功能
    const val GiftBoxExpired = 1000104 //礼物盒过期
    const val GiftBoxWithdrawn = 1000105//礼物盒无法领取
    const val GiftBoxDone = 1000106 //礼物盒已被消耗
    const val ACCESS_DENIED = 1000083 //当前token 权限不够
    const val NFT_DELETED = 1000090 //用户的nft被删除了
    /**
     * A small code placed among the 1000000 band; its counterpart HAS_VOTED, one lower at 1502,
     * sits at the end of the object.
     */
    const val HAS_NOT_VOTED = 1503 //未投票
    const val TreasureNotFound = 1000115 // 宝箱不存在
    const val MINT_NO_DIAMOND = 1000087 // mint失败，钻石不足
    const val GiftBoxYouHaveClaimed = 1000111 // Gift Claimed
    const val DO_NOT_HAVE_CURRENCY =  1000014
    const val DO_NOT_HAVE_THIS_NFT =  1000015
    const val CHECK_IN_BUT_NO_REWARDS = 1000075 // 签到了，但没奖励




    const val MERCH_OPERATION_FAILED = 1000031
    /**
     * Only two codes fall in the 3000s: this one and INVITATION_CODE_INVALID.
     */
    const val USER_MATCH_STRIKE = 3604
    const val INVITATION_CODE_INVALID = 3301
    /**
     * The 2000s cover verification, phone, email, passwords and linked Google, Facebook and Huawei
     * accounts, plus ACCOUNT_DELETED_CAN_BE_REACTIVATED near the end.
     */
    const val CODE_VERIFICATION_ERROR = 2005
    const val CODE_PASSWORD_ERROR = 2006
    const val CODE_PASSWORD_WRONG = 2010 // 验证码错误
    const val PHONE_NUMBER_NOT_EXIST = 2016
    const val GOOGLE_TOKEN_ILLEGAL = 2018
    const val GOOGLE_ACCOUNT_NOT_EXIST = 2019
    const val INVALID_PHONE_NUMBER = 2013 // phone number incorrect format
    const val PHONE_NUMBER_ALREADY_REGISTERED = 2014 // phone number already registered
    const val INVALID_EMAIL_FORMAT = 2022
    const val INVALID_PTOKEN = 2023
    const val GOOGLE_ACCOUNT_ALREADY_ASSOCIATED = 2046 //google账号已经绑定过了
    const val GOOGLE_ACCOUNT_NOT_ASSOCIATED = 2047//google账号还没绑定
    const val GOOGLE_ACCOUNT_NOT_ASSOCIATED_BUT_GMAIL_ASSOCIATED = 2050//google账号还没绑定，但是其他邮箱绑定过了
    const val USER_NOT_FOUND = 2034
    const val USER_ACCOUNT_CAN_NOT_DELETE = 2075
    const val EMAIL_ALREADY_REGISTERED = 2038 // email already registered
    const val EMAIL_NOT_EXIST = 2009
    const val ShadowAccountUnauthorized = 2069
    const val FACEBOOK_EMAIL_NULL = 2053
    const val FACEBOOK_TOKEN_NULL = 2072
    const val GOOGLE_TOKEN_USED_TOO_LATE = 2065
    const val HUAWEI_ACCOUNT_NOT_ASSOCIATED = 2084 //华为账号还未绑定
    const val HUAWEI_ACCOUNT_UNVERIFIED_EMAIL = 2082 //email 未验证
    const val HUAWEI_ACCOUNT_MISSING_EMAIL = 2081 //缺少email
    const val HUAWEI_ACCOUNT_NOT_ASSOCIATED_BUT_GMAIL_ASSOCIATED = 2085 //华为账号还未绑定，但是其他邮箱绑定过了

    /**
     * The 4000s are mostly circle membership and moderation codes, with a few link, card and push
     * codes mixed in.
     */
    const val USER_BE_BANNED = 4031
    const val CIRCLE_NOT_FOUND = 4008 // 无效圈子
    const val CIRCLE_DELETED_OR_DISABLE = 4010 //圈子不可加入 （e.g. 被圈主删除）
    const val CIRCLE_BLOCKED_YOU = 4013
    const val CIRCLE_RELATION_IS_NOT_INVITED = 4050
    const val EncodeError = 4015
    const val INVALID_LINK = 4604
    const val TWITTER_ACCOUNT_ALREADY_ASSOCIATED = 4070
    const val SHOULD_OWN_CARD = 4066
    const val CANCEL_PUSH_FAILED = 4044
    const val APPROVAL_REQUIRED = 4028
    const val INVALID_PASSCODE = 4048
    const val TITLE_REPEAT_ERROR = 4053

    const val CIRCLE_JOIN_REQUEST_HAS_BEEN_HANDLED = 4045 // 审核完毕！加入圈子请求的状态无需改变
    const val BLOG_NOT_FOUND = 1202
    const val BLOG_DISABLED = 1203


    const val ANNOUNCEMENT_NOT_FOUND = 1260

    const val CONTENT_NOT_AVAILABLE = 1401

    /**
     * The 7000s cover upload size limits and several input checks; callers match each exact value,
     * never a range.
     */
    const val VIDEO_TOO_LARGE = 7004

    const val IMAGE_TOO_LARGE = 7005
    const val AUDIO_TOO_LARGE = 7006

    const val AI_IMAGE_NOT_READY = 7228
    const val Phone_Number_Country_Not_Supported = 7249
    const val INVALID_SOCIAL_LINK = 7227

    // chat
    const val CHAT_NOT_FOUND = 6001
    /**
     * Chat codes sit in the 6000s; CHAT_NOT_FOUND just above is 6001, and the comment code further
     * down is 6100.
     */
    const val CHAT_NOT_JOINED = 6000
    const val CHAT_DELETED_OR_DISABLED = 6011
    const val CHAT_CAN_NOT_JOIN = 6029
    const val PARTY_DELETED_OR_DISABLED = 6046
    const val ROLE_NOT_FOUND = 6003
    const val ROLE_TAKEN_BY_OTHERS = 6007
    const val CHAT_SENDER_NOT_ALLOWED = 6014
    const val CharacterChatWaiting = 6053
    const val HAS_UNJOINED_MATCH = 6036

    // comment
    const val COMMENT_NOT_FOUND = 6100

    // account
    const val ACCOUNT_DELETED_CAN_BE_REACTIVATED = 2071


    // polls
    const val HAS_VOTED = 1502
}
