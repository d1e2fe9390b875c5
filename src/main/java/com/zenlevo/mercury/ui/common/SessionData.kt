/*
 * Groups the state built for one logged-in user: blocking list, object and value pools, database
 * and in-memory value stores, the RTM view-model store and a lazily created wallet, each keyed by
 * userId. The object pool calls onLoggedInUserUpdate whenever a full User with this id is stored.
 * ensureFull checks that pool first and falls back to a request, whose result it puts back into
 * the pool.
 */
package com.zenlevo.mercury.ui.common

import androidx.lifecycle.LiveData

import com.zenlevo.hermes.telemetry.Telemeter
import com.zenlevo.hermes.utils.PrefStore
import com.zenlevo.mercury.db.AppDatabase
import com.zenlevo.mercury.model.ProductPayload
import com.zenlevo.mercury.model.getCurrentSecondPartyVendor
import com.zenlevo.mercury.repository.API
import com.zenlevo.mercury.repository.BlockingManager
import com.zenlevo.mercury.repository.ObjectPool
import com.zenlevo.mercury.repository.ValuePool
import com.zenlevo.mercury.rtc.RtmClient
import com.zenlevo.mercurymodel.ModelObject
import com.zenlevo.mercurymodel.User
import com.zenlevo.mercurymodel.UserMembership

import kotlin.reflect.KClass

class SessionData(
    val userId: Long,
    val client: API,
    val rtmClient: RtmClient,
    val prefStore: PrefStore,
    val database: AppDatabase,
    mediaFeedback: MediaFeedback,
    telemeter: Telemeter,
    onLoggedInUserUpdate: (User) -> Unit,
) {

    val blockingManager = BlockingManager(client, userId)
    // Reports fully loaded updates of the logged-in user
    val objectPool = ObjectPool { objectId, modelObject, full ->
        if (objectId == userId && modelObject is User && full) {
            onLoggedInUserUpdate(modelObject)
        }
    }
    /**
     * One loader is registered per value type; ProductPayload takes a Param whose currency and
     * product type are passed to the request together with the current vendor.
     */
    val valuePool = ValuePool(userId, database.valueEntryDao()).apply {
        register(UserExtraInfo::class) {
            client.getUserExtraInfo()
        }
        register(UserMembership::class) {
            client.getUserMembership()
        }
        registerWithParam(ProductPayload::class) { it: ProductPayload.Param ->
            client.getPurchaseProducts(
                currency = it.currencyType,
                productType = it.productType,
                vendor = getCurrentSecondPartyVendor(),
            )
        }
    }
    /**
     * Both stores share a type; memoryStore differs only in being given no DAO.
     */
    val localStore = com.zenlevo.mercury.repository.LocalValueStore(userId, database.valueEntryDao())
    val memoryStore = com.zenlevo.mercury.repository.LocalValueStore(userId, null)
    val rtmVMStore = com.zenlevo.mercury.rtc.RtmViewModelStore(
        userId,
        client,
        rtmClient,
        database,
        objectPool,
        mediaFeedback,
        telemeter,
    )
    /**
     * Built on first access, so no wallet exists until a caller asks for one.
     */
    val liveWallet by lazy { WalletViewModel(client, userId, prefStore) }

    val liveUser: LiveData<User>

    get() {
        // A getter, so each read asks the pool again instead of caching the LiveData in a field.
        return objectPool.get(User::class, userId, null)
    }

    suspend fun <ObjectT : ModelObject> ensureFull(
        kClass: KClass<ObjectT>,
        id: Long,
        request: suspend (API, Long) -> ObjectT?,
    ): ObjectT? {
        // A full instance already in the pool short-circuits the request.
        val existingFull = objectPool.getExistingFull(kClass, id)
        if (existingFull != null) {
            return existingFull
        }
        // A null result is returned without touching the pool; a non-null one is stored as full,
        // which for this user's User also fires onLoggedInUserUpdate.
        return request(client, id)?.also {
            objectPool.update(kClass, it, true)
        }
    }
}
