package com.zenlevo.mercury.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so it can be passed through an Intent or Bundle.
 */
@Parcelize
data class SmartContractInfo(
    val chainType: Int, // Scan 链类型
    val contractAddress: String, // 合约地址
    val contractId: Long, // 合约 id
    val name: String, // 合约名称
    val etherscanLink: String, // etherscan 连接
) : Parcelable
