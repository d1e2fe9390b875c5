/*
 * Holds an account record whose fields are all nullable, with three groups of integer codes, and
 * flattens it to an Android Parcel by hand. writeToParcel writes the fields in declaration order.
 * Each nullable number is written as an int flag (0 for null, 1 for present) followed by its
 * value. Strings go through writeString, and the list is written as a flag, a count, then its
 * elements. CREATOR.createFromParcel reads everything back in the same order, so the two methods
 * must stay in step: adding, dropping or reordering a field in only one of them shifts every later
 * read.
 */
package com.zenlevo.mercury.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

/**
 * Every constructor parameter defaults to null, so an instance can be built with any subset of
 * fields. As a data class, its equality and copy cover all thirteen fields, including
 * currencyList.
 */
data class AssetAccount(
    val accountId:Long? = null,
    val accountType:Int? = null,
    val status:Int? = null,
    val createdTime:Long? = null,
    val walletId:Long? = null,
    val walletAccountId:Long? = null,
    val ownerId:Long? = null,
    val ownerType:Int? = null,
    val name:String? = null,
    val chainType:Int? = null,
    val address:String? = null,
    val addressType:Int? = null,
    val currencyList:List<CurrencyHolder>? = null
):Parcelable{

    /**
     * Integer codes meant for accountType. Neither the constructor nor createFromParcel checks
     * that a value is one of them.
     */
    object AccountType{
        const val LegalCurrency = 1
        const val OnChain = 2
        const val RegularAccount = 3
        const val ExternalOnChain = 4
        const val Temporary = 5
        const val CashBRL = 6
        const val CashMXN = 7
    }
    /**
     * Integer codes meant for chainType. Like the other code groups, they are plain constants, and
     * any int passes through the parcel unchanged.
     */
    object ChainType{
        const val ETHMainnet = 1
        const val Solana = 2
        const val Merlin = 4200
        const val BTC = 10000

        const val ETHRopsten = 900001
        const val Rinkeby = 900002
        const val Goerli = 900003
        const val BTCTestnet = 900004
        const val BTCSignet = 900005

        const val SolanaTestnet = 900007
        const val MerlinTestnet = 900006
    }
    /**
     * Integer codes meant for addressType, also unchecked on write or read.
     */
    object AddressType{
        const val Legacy = 1
        const val Segwit = 2
        const val NativeSegwit = 3
        const val Taproot = 4
    }
    /**
     * 0 means the flattened form carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Example: with accountId = null and accountType = 3, the parcel receives the ints 0, then
        // 1 and 3. A null writes only its flag, with no placeholder value.
        if(accountId == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeLong(accountId)
        }

        if(accountType == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(accountType)
        }

        if(status == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(status)
        }

        if(createdTime == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeLong(createdTime)
        }

        if(walletId == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeLong(walletId)
        }

        if(walletAccountId == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeLong(walletAccountId)
        }

        if(ownerId == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeLong(ownerId)
        }

        if(ownerType == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(ownerType)
        }

        // writeString records null by itself, so name and address need no separate flag.
        // readString returns the null back.
        dest.writeString(name)

        if(chainType == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(chainType)
        }

        dest.writeString(address)

        if(addressType == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(addressType)
        }


        if(currencyList == null){
            dest.writeInt(0)
        }else{
            // presence flag, element count, then each element without its own flag
            dest.writeInt(1)
            dest.writeInt(currencyList.size)
            for(currency in currencyList){
                // Elements are written back to back with no per-element flag. A null element here
                // would throw rather than be recorded.
                currency.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<AssetAccount> {
        /**
         * Reads in exactly the order writeToParcel writes. Each readInt consumes a presence flag
         * before the value it guards. Any flag other than 0 counts as present.
         */
        override fun createFromParcel(parcel: Parcel): AssetAccount {
            val accountId:Long?
            val accountType:Int?
            val status:Int?
            val createdTime:Long?
            val walletId:Long?
            val walletAccountId:Long?
            val ownerId:Long?
            val ownerType:Int?
            val name:String?
            val chainType:Int?
            val address:String?
            val addressType:Int?

            val currencyList:MutableList<CurrencyHolder>?



            if(parcel.readInt() == 0){
                accountId = null
            }else{
                accountId = parcel.readLong()
            }

            if(parcel.readInt() == 0){
                accountType = null
            }else{
                accountType = parcel.readInt()
            }

            if(parcel.readInt() == 0){
                status = null
            }else{
                status = parcel.readInt()
            }

            if(parcel.readInt() == 0){
               createdTime = null
            }else{
               createdTime = parcel.readLong()
            }

            if(parcel.readInt() == 0){
                walletId = null
            }else{
                walletId = parcel.readLong()
            }

            if(parcel.readInt() == 0){
                walletAccountId = null
            }else{
                walletAccountId = parcel.readLong()
            }

            if(parcel.readInt() == 0){
               ownerId = null
            }else{
               ownerId = parcel.readLong()
            }

            if(parcel.readInt() == 0){
              ownerType = null
            }else{
              ownerType = parcel.readInt()
            }

            name = parcel.readString()

            if(parcel.readInt() == 0){
                chainType = null
            }else{
                chainType = parcel.readInt()
            }

            address = parcel.readString()

            if(parcel.readInt() == 0){
                addressType = null
            }else{
                addressType = parcel.readInt()
            }


            if(parcel.readInt() == 0){
                currencyList = null
            }else{
                // A present list with size 0 becomes an empty list, not null, so empty and null
                // survive the round trip as distinct values.
                val size = parcel.readInt()
                val list = ArrayList<CurrencyHolder>(size)
                repeat(size){
                    // parcelableCreator fetches CurrencyHolder's Parcelable creator. Each call
                    // must consume exactly what that element's writeToParcel produced, or every
                    // later element is misread.
                    list.add(parcelableCreator<CurrencyHolder>().createFromParcel(parcel))
                }
                currencyList = list
            }

            return AssetAccount(
                accountId,
                accountType,
                status,
                createdTime,
                walletId,
                walletAccountId,
                ownerId,
                ownerType,
                name,
                chainType,
                address,
                addressType,
                currencyList
            )
        }

        /**
         * The standard creator hook for arrays; slots start null and are filled by the framework.
         */
        override fun newArray(size: Int): Array<AssetAccount?> {
            return arrayOfNulls(size)
        }
    }
}
