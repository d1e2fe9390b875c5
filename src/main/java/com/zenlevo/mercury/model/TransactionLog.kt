package com.zenlevo.mercury.model

import android.os.Parcelable
import com.zenlevo.mercurymodel.Currency
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code, so NFT, Currency, TransferOrder and AssetOrder must be
 * types it can write. Every field defaults to null, so readers must handle any field being absent.
 */
@Parcelize
data class TransactionLog(
    val txId : Long? = null, //transaction id

    val fromAccountId : Long? = null, //재화를 뺀/보낸 account id
    val toAccountId : Long? = null, //재화를 받은 account id
    val nftId : Long? = null,
    val newExpiresTime : Long? = null,

    val nft : NFT? = null,
    val createdTime : Long? = null,
    val amount : String? = null, //거래 바뀐 재화 금액
    val txReason : Int? = null,
    val interval : Int? = null, //주기
    val membershipType : Int? = null,
    val membershipSource : Int? = null,
    val vendorType : Int? = null,
    val currencyType : Int? = null,
    val currency : Currency? = null,
    val txAmountType : Int? = null,
    val isTrial : Boolean? = null, // 트라이얼 이용 트렌젝션 여부
    val transferOrder : TransferOrder? = null,
    val assetOrder : AssetOrder? = null,
    val externalRelatedId : String? = null,

) : Parcelable
