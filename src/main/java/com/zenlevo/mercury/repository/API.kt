/*
 * Declares the Retrofit service the app uses to reach its backend for chat threads, live-room
 * activities (free talk, role play, screening room), circles, users, wallet purchases, blogs,
 * polls, votes, reactions and playlists. Retrofit turns each suspend method into one HTTP request
 * built from its annotations and returns the decoded response body, or Unit when nothing is read
 * back. Calls share no client-side state and need no set order. The interface also fulfils
 * MediaUploadEndpoint and AbstractAPI through its overridden upload and general* methods, which
 * other code can depend on without seeing the rest of these endpoints.
 */
package com.zenlevo.mercury.repository

import com.zenlevo.mercury.model.ActivityType
import com.zenlevo.mercury.model.Appeal
import com.zenlevo.mercury.model.AssetOrder
import com.zenlevo.mercury.model.Blocking
import com.zenlevo.mercury.model.Blog
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.Circle
import com.zenlevo.mercury.model.CommonReaction
import com.zenlevo.mercury.model.DiceObject
import com.zenlevo.mercury.model.EventLogBatch
import com.zenlevo.mercury.model.Flag
import com.zenlevo.mercury.model.ForwardMessage
import com.zenlevo.mercury.model.JoinedThreadsPayload
import com.zenlevo.mercury.model.LinkRes
import com.zenlevo.mercury.model.ListPayload
import com.zenlevo.mercury.model.Membership
import com.zenlevo.mercury.model.MentionCandidate
import com.zenlevo.mercury.model.MentionListPayload
import com.zenlevo.mercury.model.Merch
import com.zenlevo.mercury.model.NFT
import com.zenlevo.mercury.model.ObjectTrait
import com.zenlevo.mercury.model.PlayItem
import com.zenlevo.mercury.model.PlayItemFrame
import com.zenlevo.mercury.model.Player
import com.zenlevo.mercury.model.Poll
import com.zenlevo.mercury.model.ProductPayload
import com.zenlevo.mercury.model.PurchaseReceiptList
import com.zenlevo.mercury.model.PurchasesAckResults
import com.zenlevo.mercury.model.QiVote
import com.zenlevo.mercury.model.QiVoteStatus
import com.zenlevo.mercury.model.RandomParty
import com.zenlevo.mercury.model.ReactionUser
import com.zenlevo.mercury.model.RewardedInfo
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercury.model.RtmMessage
import com.zenlevo.mercury.model.SubscribeObjectUpdateModel
import com.zenlevo.mercury.model.ThreadMarkAsReadType
import com.zenlevo.mercury.model.UnprocessedTransferOrder
import com.zenlevo.mercury.model.UpdatePartyStatusBody
import com.zenlevo.mercury.model.UpdateRoleRequest
import com.zenlevo.mercury.model.UserCollection
import com.zenlevo.mercury.model.VerifyLinkResp
import com.zenlevo.mercury.model.Vote
import com.zenlevo.mercury.model.Wallet
import com.zenlevo.mercury.rtc.RtcTicket
import com.zenlevo.mercury.ui.app.PushToken
import com.zenlevo.mercury.ui.chat.detail.MessageReactionBody
import com.zenlevo.mercury.ui.chat.detail.Voter
import com.zenlevo.mercury.ui.common.ContainerObject
import com.zenlevo.mercury.ui.common.UserExtraInfo
import com.zenlevo.mercury.ui.onboarding.AuthBody
import com.zenlevo.mercury.utils.AbstractAPI
import com.zenlevo.mercury.utils.MediaUploadEndpoint
import com.zenlevo.mercurymodel.Auth
import com.zenlevo.mercurymodel.CircleInvitedUids
import com.zenlevo.mercurymodel.FavouriteFollowingRequest
import com.zenlevo.mercurymodel.InvitedUids
import com.zenlevo.mercurymodel.Media
import com.zenlevo.mercurymodel.PlayListReorder
import com.zenlevo.mercurymodel.StickerPackage
import com.zenlevo.mercurymodel.StickerVersion
import com.zenlevo.mercurymodel.Tag
import com.zenlevo.mercurymodel.ThirdPartyPurchaseResponse
import com.zenlevo.mercurymodel.User
import com.zenlevo.mercurymodel.UserMembership
import com.zenlevo.mercurymodel.UserStrike
import com.zenlevo.mercurymodel.Visibility

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface API : MediaUploadEndpoint, AbstractAPI {

    @GET("/v1/circles/{circleId}")
    suspend fun getCircle(@Path("circleId") circleId: Long): Circle

    /**
     * Both query parameters default to null, so randomParty() with no arguments requests the bare
     * path; a non-null threadId or pageToken is added only when given.
     */
    @GET("/v1/chat/random-party")
    suspend fun randomParty(@Query("threadId") threadId: Long? = null, @Query("pageToken") pageToken: String? = null): RandomParty

    /**
     * The UpdatePartyStatusBody is serialized as the JSON request body; the response body is not
     * decoded.
     */
    @POST("/v1/chat/threads/{threadId}/party-online-status")
    suspend fun updatePartyStatus(@Path("threadId") threadId: Long, @Body body: UpdatePartyStatusBody)

    /**
     * disableMic and enableMic differ only in the last path segment; neither sends a body.
     */
    @POST("/v1/chat/threads/{threadId}/disable-mic")
    suspend fun disableMic(@Path("threadId") threadId: Long)

    @POST("/v1/chat/threads/{threadId}/enable-mic")
    suspend fun enableMic(@Path("threadId") threadId: Long)

    /**
     * The ActivityType value travels as the POST body, not as a query. unmuteUser below has the
     * same shape and differs only in the final path segment.
     */
    @POST("/v1/chat/threads/{threadId}/members/{memberUid}/mute")
    suspend fun muteUser(@Path("threadId") threadId: Long, @Path("memberUid") memberUid: Long, @Body type: ActivityType)

    @POST("/v1/chat/threads/{threadId}/members/{memberUid}/unmute")
    suspend fun unmuteUser(@Path("threadId") threadId: Long, @Path("memberUid") memberUid: Long, @Body type: ActivityType)

    /**
     * The free-talk calls that take {memberUid} name a target member in the path; the others
     * identify only the thread.
     */
    @POST("/v1/chat/threads/{threadId}/free-talk/{memberUid}/invite")
    suspend fun inviteToFreeTalk(@Path("threadId") threadId: Long, @Path("memberUid") memberUid: Long)

    @POST("/v1/chat/threads/{threadId}/free-talk-apply")
    suspend fun applyAsPresenter(@Path("threadId") threadId: Long)

    @POST("/v1/chat/threads/{threadId}/free-talk-cancel-apply")
    suspend fun cancelFreeTalkApply(@Path("threadId") threadId: Long)

    @POST("/v1/chat/threads/{threadId}/free-talk-cancel")
    suspend fun cancelFreeTalkSuccessConfirm(@Path("threadId") threadId: Long)

    @POST("/v1/chat/threads/{threadId}/free-talk-confirm")
    suspend fun confirmFreeTalk(@Path("threadId") threadId: Long)

    @DELETE("/v1/chat/threads/{threadId}/free-talk/{memberUid}")
    suspend fun quitAsPresenter(@Path("threadId") threadId: Long, @Path("memberUid") memberUid: Long)

    /**
     * The Int is written into the path as decimal text, so activityPermissionMode = 2 requests
     * .../free-talk-permission-mode/2. Nothing is checked on the client side.
     */
    @POST("/v1/chat/threads/{threadId}/free-talk-permission-mode/{activityPermissionMode}")
    suspend fun freeTalkActivityPermissionMode(@Path("threadId") threadId: Long, @Path("activityPermissionMode") activityPermissionMode: Int)

    /**
     * This call uses the /v2/ prefix and returns a plain List, so there is no page token and all
     * applicants come back in one response.
     */
    @GET("/v2/chat/threads/{threadId}/free-talk-apply-members")
    suspend fun freeTalkApplyMembers(@Path("threadId") threadId: Long): List<Player>

    @POST("/v1/chat/threads/{threadId}/free-talk/{memberUid}/reject-apply")
    suspend fun freeTalkRejectApply(@Path("threadId") threadId: Long, @Path("memberUid") memberUid: Long)

    @POST("/v1/chat/threads/{threadId}/free-talk/{memberUid}/accept-apply")
    suspend fun acceptFreeTalkApply(@Path("threadId") threadId: Long, @Path("memberUid") memberUid: Long)

    /**
     * activityAutomaticEnded defaults to false and is not nullable, so the query
     * activityAutomaticEnded=false is sent unless a caller passes true.
     */
    @POST("/v1/chat/threads/{threadId}/end-role-play")
    suspend fun endRolePlay(@Path("threadId") threadId: Long, @Query("activityAutomaticEnded") activityAutomaticEnded: Boolean = false)

    /**
     * Same path-encoded Int pattern as the free-talk permission mode, under a screen-room path.
     */
    @POST("/v1/chat/threads/{threadId}/screen-room-permission-mode/{activityPermissionMode}")
    suspend fun screeningRoomActivityPermissionMode(@Path("threadId") threadId: Long, @Path("activityPermissionMode") activityPermissionMode: Int)

    @POST("/v1/chat/threads/{threadId}/roles/{roleId}/apply")
    suspend fun applyToTakeRole(@Path("threadId") threadId: Long, @Path("roleId") roleId: Long)

    @POST("/v1/chat/threads/{threadId}/roles/{roleId}/cancel-take-role")
    suspend fun cancelRolePlaySuccessConfirm(@Path("threadId") threadId: Long, @Path("roleId") roleId: Long)

    /**
     * takeRole (POST) and quiteAsRolePlayer (DELETE) share this exact URL; only the HTTP method
     * decides whether the role is taken or released.
     */
    @POST("/v1/chat/threads/{threadId}/roles/{roleId}/player")
    suspend fun takeRole(@Path("threadId") threadId: Long, @Path("roleId") roleId: Long)

    @DELETE("/v1/chat/threads/{threadId}/roles/{roleId}/player")
    suspend fun quiteAsRolePlayer(@Path("threadId") threadId: Long, @Path("roleId") roleId: Long)

    /**
     * Separate path from takeRole; the request has no body, so only roleId and threadId tell the
     * server which role gets the ai-player.
     */
    @POST("/v1/chat/threads/{threadId}/roles/{roleId}/ai-player")
    suspend fun aiTakeRole(@Path("threadId") threadId: Long, @Path("roleId") roleId: Long)

    /**
     * This is the v1 accept endpoint. acceptRolePlayV2Apply further down has the same path shape
     * under /v2/, so callers must choose the version explicitly.
     */
    @POST("/v1/chat/threads/{threadId}/roles/{roleId}/player/{playerUid}/accept-apply")
    suspend fun acceptRolePlayApply(@Path("threadId") threadId: Long, @Path("roleId") roleId: Long, @Path("playerUid") playerUid: Long)

    @POST("/v1/chat/threads/{threadId}/roles/{roleId}/player/{playerUid}/reject-apply")
    suspend fun rolePlayRejectApply(@Path("threadId") threadId: Long, @Path("roleId") roleId: Long, @Path("playerUid") playerUid: Long)

    @POST("/v1/chat/threads/{threadId}/role-play-permission-mode/{activityPermissionMode}")
    suspend fun rolePlayActivityPermissionMode(@Path("threadId") threadId: Long, @Path("activityPermissionMode") activityPermissionMode: Int)

    /**
     * Like freeTalkApplyMembers, this returns an unpaged List<Player>.
     */
    @GET("/v1/chat/threads/{threadId}/roles-apply-list")
    suspend fun rolePlayApplyMembers(@Path("threadId") threadId: Long): List<Player>

    /**
     * The request body and the decoded response are both ForwardMessage, so the returned object
     * reflects what the server stored, not the argument.
     */
    @POST("/v1/chat/threads/{threadId}/forward-messages")
    suspend fun forwardMessage(@Path("threadId") threadId: Long, @Body message: ForwardMessage): ForwardMessage

    @DELETE("/v1/chat/threads/{threadId}")
    suspend fun deleteChat(@Path("threadId") threadId: Long)

    @DELETE("/v1/chat/threads/{threadId}/messages/{messageId}")
    suspend fun deleteMessage(@Path("threadId") threadId: Long, @Path("messageId") messageId: Long)

    @HTTP(method = "DELETE", path = "/v1/chat/threads/{threadId}/messages/{messageId}/reaction-delete-by-admin", hasBody = true)
    suspend fun deleteMessageReaction(
        @Path("threadId") threadId: Long,
        @Path("messageId") messageId: Long,
        @Body body: MessageReactionBody
    )

    /**
     * fillChatBubble defaults to true and is always sent; pass false to send fillChatBubble=false.
     */
    @GET("/v1/chat/threads/{threadId}")
    suspend fun getChat(@Path("threadId") threadId: Long, @Query("fillChatBubble") fillChatBubble: Boolean = true): Chat

    /**
     * pageToken is nullable and is omitted when null, while size is always sent.
     */
    @GET("/v1/users/{uid}/treasure")
    suspend fun getUserCollection(
        @Path("uid") uid: Long,
        @Query("pageToken") pageToken: String?,
        @Query("size") size: Int
    ): ListPayload<UserCollection>

    /**
     * Unlike getUserCollection, pageToken here is a non-null String, so a token value must be
     * supplied for every page. A null expId sends no expId header at all.
     */
    @GET("/v1/chat/hot-threads")
    suspend fun getHotChats(
        @Query("pageToken") pageToken: String,
        @Query("size") size: Int,
        @Header("expId") expId: String? = null
    ): ListPayload<Chat>

    /**
     * withUserList is always sent and defaults to "true". A null pageToken (the first page) drops it
     * from the query.
     */
    @GET("/v1/chat/threads/{threadId}/messages")
    suspend fun getMessage(@Path("threadId") threadId: Long, @Query("size") size: Int, @Query("pageToken") pageToken: String?, @Query("withUserList") withUserList: Boolean = true): ListPayload<RtmMessage>

    /**
     * Posts a whole RtmMessage as JSON to the control-messages path; nothing is read back.
     */
    @POST("/v1/chat/threads/{threadId}/control-messages")
    suspend fun sendControl(@Path("threadId") threadId: Long, @Body message: RtmMessage)

    /**
     * The two filters are nullable Booleans that default to false, so they are sent as false by
     * default and are dropped only if a caller passes null explicitly.
     */
    @GET("/v1/chat/threads/{threadId}/members")
    suspend fun threadMembers(
        @Path("threadId") threadId: Long,
        @Query("pageToken") pageToken: String?,
        @Query("size") size: Int,
        @Query("onlyActiveMember") onlyActiveMember: Boolean? = false,
        @Query("isExcludeManger") isExcludeManger: Boolean? = false
    ): ListPayload<User>

    /**
     * No paging parameters are sent, although the response is wrapped in ListPayload.
     */
    @GET("/v1/chat/threads/{threadId}/online-members")
    suspend fun onlineMembers(@Path("threadId") threadId: Long): ListPayload<User>

    /**
     * Returns an unpaged List<Role>; threadAllRoles below is the paged v2 counterpart.
     */
    @GET("/v1/chat/threads/{threadId}/roles")
    suspend fun currentRoles(@Path("threadId") threadId: Long): List<Role>

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's path. The
     * other endpoints start with "/" and replace any base path. If the base URL ever gains a path
     * segment, only this call would keep it.
     */
    @GET("v2/chat/threads/{threadId}/roles")
    suspend fun threadAllRoles(
        @Path("threadId") threadId: Long,
        @Query("pageToken") pageToken: String?,
        @Query("size") size: Int
    ): ListPayload<Role>

    @GET("/v1/chat/threads/{threadId}/in-use-roles")
    suspend fun getInUseRoles(@Path("threadId") threadId: Long): List<Role>

    @GET("/v1/chat/threads/{threadId}/roles/{roleId}")
    suspend fun getRole(@Path("threadId") threadId: Long, @Path("roleId") roleId: Long): Role

    /**
     * Issues DELETE on the thread's /users/{uid} path; only threadId and uid identify the target.
     */
    @DELETE("/v1/chat/threads/{threadId}/users/{uid}")
    suspend fun deleteAllRole(@Path("threadId") threadId: Long, @Path("uid") uid: Long)

    @DELETE("/v1/chat/threads/{threadId}/roles/{roleId}")
    suspend fun deleteRole(@Path("threadId") threadId: Long, @Path("roleId") roleId: Long)

    /**
     * Sends UpdateRoleRequest as the body and returns the Role decoded from the response.
     */
    @POST("/v1/chat/threads/{threadId}/roles/{roleId}")
    suspend fun updateUsingMiniRole(@Path("threadId") threadId: Long, @Path("roleId") roleId: Long, @Body role: UpdateRoleRequest): Role

    /**
     * Chat is used both as the JSON request body and as the decoded response.
     */
    @POST("/v1/chat/threads")
    suspend fun createChat(@Body body: Chat): Chat

    /**
     * The body type is Circle.JoinCircleBody even though the target is a chat thread; the result
     * is decoded as Membership. leaveChat below uses the same path with DELETE and no body.
     */
    @POST("/v1/chat/threads/{threadId}/members")
    suspend fun joinChat(@Path("threadId") threadId: Long, @Body joinBody: Circle.JoinCircleBody): Membership

    @DELETE("/v1/chat/threads/{threadId}/members")
    suspend fun leaveChat(@Path("threadId") threadId: Long)

    @POST("/v1/chat/threads/{threadId}/share-to-thread")
    suspend fun shareObjectToThread(
        @Path("threadId") threadId: Long,
        @Body shareObject: Chat.ShareObject
    )

    /**
     * block and removeContent are non-null Booleans with no defaults, so both are always sent, for
     * example block=true&removeContent=false.
     */
    @DELETE("/v1/chat/threads/{threadId}/members/{memberUid}")
    suspend fun kickOutMember(
        @Path("threadId") threadId: Long,
        @Path("memberUid") memberUid: Long,
        @Query("block") block: Boolean,
        @Query("removeContent") removeContent: Boolean
    )

    /**
     * Paging here is offset based: start plus size, not a page token. type and word are omitted
     * when null, and the result comes back in JoinedThreadsPayload instead of ListPayload.
     */
    @GET("/v1/chat/joined-threads")
    suspend fun getJoinedChats(
        @Query("start") start: Int,
        @Query("size") size: Int,
        @Query("type") type: String? = null,
        @Query("word") word: String? = null
    ): JoinedThreadsPayload<Chat>

    /**
     * word is required, so every search sends it; only pageToken may be dropped.
     */
    @GET("/v1/chat/search-joined-threads")
    suspend fun searchJoinedChats(
        @Query("word") word: String,
        @Query("pageToken") pageToken: String?,
        @Query("size") size: Int
    ): ListPayload<Chat>


    /**
     * In the host and admin groups below, accepting uses POST and rejecting uses DELETE. The
     * circle admin and co-admin pairs share one URL each and differ only by method.
     */
    @POST("/v1/chat/threads/{threadId}/accept-as-co-host")
    suspend fun acceptAsCoHost(@Path("threadId") threadId: Long)

    @POST("/v1/chat/threads/{threadId}/accept-as-host")
    suspend fun acceptAsHost(@Path("threadId") threadId: Long)

    @POST("/v1/chat/threads/{threadId}/accept-invitation")
    suspend fun acceptInvitation(@Path("threadId") threadId: Long)

    /**
     * Declining a circle invite is a DELETE on the circle's members collection with no uid, so the
     * server must infer the member from the request itself.
     */
    @DELETE("/v1/circles/{circleId}/members")
    suspend fun declineCircleJoinInvite(@Path("circleId") circleId: Long)

    @DELETE("/v1/chat/threads/{threadId}/host")
    suspend fun rejectAsHost(@Path("threadId") threadId: Long)

    @POST("/v1/circles/{circleId}/admins")
    suspend fun acceptCircleAdmin(@Path("circleId") circleId: Long)

    @DELETE("/v1/circles/{circleId}/admins")
    suspend fun rejectCircleAdmin(@Path("circleId") circleId: Long)

    @POST("/v1/circles/{circleId}/co-admins")
    suspend fun acceptCircleCoAdmin(@Path("circleId") circleId: Long)

    @DELETE("/v1/circles/{circleId}/co-admins")
    suspend fun rejectCircleCoAdmin(@Path("circleId") circleId: Long)

    @DELETE("/v1/chat/threads/{threadId}/co-host")
    suspend fun rejectCoHost(@Path("threadId") threadId: Long)

    /**
     * deleteUserReaction and deleteAllReaction hit the same URL. Only the presence of uid, sent
     * under the query name "uid" from the Kotlin parameter userId, separates removing one user's
     * reaction from removing every reaction with that stickerId.
     */
    @DELETE("/v1/reactions/by-admin")
    suspend fun deleteUserReaction(
        @Query("objectId") objectId: Long,
        @Query("objectType") objectType: Int,
        @Query("stickerId") stickerId: Long,
        @Query("uid") userId: Long
    )

    @DELETE("/v1/reactions/by-admin")
    suspend fun deleteAllReaction(
        @Query("objectId") objectId: Long,
        @Query("objectType") objectType: Int,
        @Query("stickerId") stickerId: Long
    )

    @GET("/v1/stickers-version")
    suspend fun stickerVersion(): ListPayload<StickerVersion>

    /**
     * Kotlin parameter names differ from the wire names: currency is sent as cType and vendor as
     * vType. Renaming the Kotlin parameters does not change the request.
     */
    @GET("/biz/v1/wallet/0/in-app-product-list")
    suspend fun getPurchaseProducts(
        @Query("cType") currency: Int,
        @Query("productType") productType: Int,
        @Query("vType") vendor: Int
    ): ProductPayload

    @POST("/biz/v1/wallet/0/in-app-purchase")
    suspend fun verifyPurchaseProduct(@Body receipts: PurchaseReceiptList): PurchasesAckResults

    /**
     * productId is a String here, while checkCanPurchaseProduct identifies a product by a Long
     * productGuid.
     */
    @GET("/biz/v1/wallet/0/third-party-purchase-link")
    suspend fun startThirdPartyPurchase(@Query("productId") productId: String): ThirdPartyPurchaseResponse

    /**
     * Nothing is decoded, so the answer is carried only by the HTTP status. A refusal arrives as
     * an HttpException that the caller must catch.
     */
    @GET("/biz/v1/wallet/0/can-purchase")
    suspend fun checkCanPurchaseProduct(
        @Query("vendorType") vendorType: Int,
        @Query("productGuid") productGuid: Long
    )

    @GET("/biz/v1/wallet/0/unprocessed-transfer-order-list")
    suspend fun unprocessedTransferOrder(): UnprocessedTransferOrder

    @GET("/biz/v1/wallet")
    suspend fun getWallet(): Wallet

    @GET("/biz/v1/wallet/0/rewarded-info")
    suspend fun rewardedInfo(): RewardedInfo

    /**
     * The return type is fully qualified because Kotlin on the JVM imports java.lang.* by default,
     * and a bare Character would refer to java.lang.Character.
     */
    @GET("/v1/characters/{characterId}")
    suspend fun getCharacter(@Path("characterId") characterId: Long): com.zenlevo.mercurymodel.Character

    /**
     * type has a non-null default, so the type query parameter is included even when the caller
     * passes no argument.
     */
    @GET("/v1/dices")
    suspend fun getDice(@Query("type") type: String = ""): DiceObject

    @POST("/v1/attend-log/manager")
    suspend fun managerAttendLog(@Body body: ContainerObject)

    /**
     * expId (header) and rcmdBlogLabel (query) are optional trailing parameters, and each is
     * dropped when null. pageToken is non-null and always sent.
     */
    @GET("/v1/blogs")
    suspend fun getBlogs(
        @Query("type") type: String,
        @Query("pageToken") pageToken: String,
        @Query("size") size: Int,
        @Header("expId") expId: String? = null,
        @Query("rcmdBlogLabel") rcmdBlogLabel: String? = null
    ): ListPayload<Blog>

    /**
     * objectType is required for a single blog fetch and is sent as a query next to the path id.
     */
    @GET("/v1/blogs/{blogId}")
    suspend fun getBlog(
        @Path("blogId") blogId: Long,
        @Query("objectType") objectType: Int
    ): Blog

    /**
     * All three values are non-null Strings, oid and otype included, so numeric ids must be
     * converted to text before calling.
     */
    @GET("/v1/blacklist/verify-link")
    suspend fun checkLink(
        @Query("link") link: String,
        @Query("oid") oid: String,
        @Query("otype") otype: String
    ): VerifyLinkResp

    /**
     * The expId header is optional, as in getHotChats and getBlogs.
     */
    @POST("/v1/eventlog")
    suspend fun eventLog(
        @Body body: EventLogBatch,
        @Header("expId") expId: String? = null
    )

    @POST("/v1/auth/login")
    suspend fun login(@Body body: AuthBody): Auth

    /**
     * logOut sends no body yet still decodes an Auth from the response.
     */
    @POST("/v1/auth/logout")
    suspend fun logOut(): Auth

    @POST("/v1/auth/update-push-token")
    suspend fun updatePushToken(@Body body: PushToken)

    @GET("/v1/chat/one-on-one-chat/{targetUid}")
    suspend fun getDirectChat(@Path("targetUid") targetUid: Long): Chat

    /**
     * orderId defaults to null and is then left out, so getNFT(id) requests just /biz/v1/nft/{id}.
     */
    @GET("/biz/v1/nft/{nftId}")
    suspend fun getNFT(@Path("nftId") nftId: Long, @Query("orderId") orderId: Long? = null): NFT

    /**
     * nftType is optional and omitted when null.
     */
    @POST("/biz/v1/nfts/{nftId}/create-proto-nft")
    suspend fun createProtoNft(@Path("nftId") nftId: Long, @Query("nftType") nftType: Int? = null): NFT

    @GET("/biz/v1/asset-orders/{orderId}")
    suspend fun getUserAssetOrder(@Path("orderId") orderId: Long): AssetOrder

    @GET("/biz/v1/stores/{storeId}/merch/{merchId}")
    suspend fun getMerch(@Path("storeId") storeId: Long, @Path("merchId") merchId: Long): Merch

    /**
     * Overrides MediaUploadEndpoint. duration and scene travel as URL query parameters, not as
     * multipart parts. A null thumb part is skipped by Retrofit, so a file-only upload sends a
     * single part. The Media describing the stored file comes from the response.
     */
    @POST("/v1/media/upload")
    @Multipart
    override suspend fun upload(
        @Query("duration") duration: Long,
        @Query("scene") scene: String,
        @Part file: MultipartBody.Part,
        @Part thumb: MultipartBody.Part?
    ): Media

    @DELETE
    override suspend fun generalDelete(@Url url: String): ResponseBody

    @HTTP(method = "DELETE", hasBody = true)
    override suspend fun generalDeleteWithBody(@Url url: String, @Body body: RequestBody): ResponseBody

    @GET
    override suspend fun generalGet(@Url url: String): ResponseBody

    @POST
    override suspend fun generalPost(@Url url: String, @Body body: RequestBody): ResponseBody


    @GET("/v1/users/profile/{userId}")
    suspend fun getUser(@Path("userId") userId: Long): User

    /**
     * The updated UserExtraInfo is decoded from the response, so callers can use the server's copy
     * instead of their own.
     */
    @POST("/v1/users/extra-info")
    suspend fun updateUserExtraInfo(@Body uerExtraInfo: UserExtraInfo): UserExtraInfo

    @GET("/v1/users/extra-info")
    suspend fun getUserExtraInfo(@Header("expId") expId: String? = null): UserExtraInfo

    @GET("/v1/users/block-uids")
    suspend fun getBlocking(): Blocking

    /**
     * Block and follow each use one URL per user: POST adds the relation and DELETE removes it.
     */
    @DELETE("/v1/users/block/{userId}")
    suspend fun unblockUser(@Path("userId") userId: Long)

    @POST("/v1/users/block/{userId}")
    suspend fun blockUser(@Path("userId") userId: Long)

    @POST("/v1/users/membership/{userId}")
    suspend fun follow(@Path("userId") userId: Long)

    @DELETE("/v1/users/membership/{userId}")
    suspend fun unfollow(@Path("userId") userId: Long)

    /**
     * Disable and enable differ only in the last path segment; the uid comes from the path.
     */
    @POST("/v1/users/profile/{uid}/hide-push-detail/disable")
    suspend fun pushHideDetailDisable(@Path("uid") userId: Long)

    @POST("/v1/users/profile/{uid}/hide-push-detail/enable")
    suspend fun pushHideDetailEnable(@Path("uid") userId: Long)

    /**
     * The User.Extensions body is posted, and the full User is decoded from the response.
     */
    @POST("/v1/users/profile/{uid}/update-profile")
    suspend fun updateProfilePrivacy(@Path("uid") userId: Long, @Body visibility: User.Extensions): User

    @GET("/v1/users/members")
    suspend fun getUserMembership(): UserMembership

    @GET("/v1/users/profile/{uid}/strike")
    suspend fun getStrike(@Path("uid") uid: Long): UserStrike

    /**
     * The new order goes in the PlayListReorder body, and a single PlayItem is decoded from the
     * response.
     */
    @POST("/v1/chat/threads/{threadId}/playlist/reorder")
    suspend fun reorderPlaylist(@Path("threadId") threadId: Long, @Body playItemIdList: PlayListReorder): PlayItem

    @POST("/v1/chat/threads/{threadId}/playitem-frame")
    suspend fun playItemFrame(@Path("threadId") threadId: Long, @Body frame: PlayItemFrame)

    /**
     * getSocialUsers and getSocialUsersInCircle hit the same endpoint. The first adds threadId and
     * the second adds circleId. Both ids and sortType are non-null with default 0, so they are
     * sent as 0 unless a caller passes another value. keyword is sent under the query name "word"
     * and is dropped when null.
     */
    @GET("/v1/users/membership/{userId}")
    suspend fun getSocialUsers(
        @Path("userId") userId: Long,
        @Query("type") type: String,
        @Query("pageToken") pageToken: String?,
        @Query("size") size: Int,
        @Query("threadId") threadId: Long = 0,
        @Query("word") keyword: String? = null,
        @Query("sortType") sortType: Int = 0
    ): ListPayload<User>

    @GET("/v1/users/membership/{userId}")
    suspend fun getSocialUsersInCircle(
        @Path("userId") userId: Long,
        @Query("type") type: String,
        @Query("pageToken") pageToken: String?,
        @Query("size") size: Int,
        @Query("circleId") circleId: Long = 0,
        @Query("word") keyword: String? = null,
        @Query("sortType") sortType: Int = 0
    ): ListPayload<User>

    /**
     * Adding a favourite sends a FavouriteFollowingRequest body, while removing one puts the uid
     * in the path of a DELETE.
     */
    @POST("/v1/users/membership/favorites")
    suspend fun addToFollowingFavourites(@Body request: FavouriteFollowingRequest)

    @DELETE("/v1/users/membership/{uid}/favorites")
    suspend fun removeFromFollowingFavourites(@Path("uid") uid: Long)

    @POST("/v1/flags")
    suspend fun flag(@Body body: Flag)

    /**
     * Resolves a link by POSTing LinkRes and decoding the ObjectTrait the server returns.
     */
    @POST("/v1/links/path")
    suspend fun getPathFromLink(@Body body: LinkRes): ObjectTrait

    /**
     * threadId, pageToken and word are nullable, and passing null drops them from the query; size
     * is always sent.
     */
    @GET("/v1/search/users/mention-candidates")
    suspend fun mentionCandidates(
        @Query("threadId") threadId: Long?,
        @Query("pageToken") pageToken: String?,
        @Query("size") size: Int,
        @Query("word") keyword: String?
    ): MentionListPayload<MentionCandidate>

    @POST("/v1/appeals")
    suspend fun appeal(@Body body: Appeal)

    /**
     * The three ticket calls differ only in their final path segment and all decode into the same
     * RtcTicket type. The caller picks the one that matches the media engine in use.
     */
    @GET("/v1/chat/threads/{threadId}/agora-info")
    suspend fun getAgoraTicket(@Path("threadId") threadId: Long): RtcTicket

    @GET("/v1/chat/threads/{threadId}/volc-info")
    suspend fun getVolcTicket(@Path("threadId") threadId: Long): RtcTicket

    @GET("/v1/chat/threads/{threadId}/zego-info")
    suspend fun getZegoTicket(@Path("threadId") threadId: Long): RtcTicket

    /**
     * The playlist is paged by pageToken and size. addPlayItem and deletePlayItem below share the
     * base path, and even the DELETE decodes a PlayItem from its response.
     */
    @GET("/v1/chat/threads/{threadId}/playlist")
    suspend fun getPlayList(
        @Path("threadId") threadId: Long,
        @Query("pageToken") pageToken: String?,
        @Query("size") size: Int
    ): ListPayload<PlayItem>

    @POST("/v1/chat/threads/{threadId}/playlist")
    suspend fun addPlayItem(
        @Path("threadId") threadId: Long,
        @Body playItem: PlayItem
    ): PlayItem

    @DELETE("/v1/chat/threads/{threadId}/playlist/{playItemId}")
    suspend fun deletePlayItem(
        @Path("threadId") threadId: Long,
        @Path("playItemId") playItemId: Long
    ): PlayItem

    /**
     * pollVote posts a Vote and returns the stored one. deletePollVote removes a vote by objectId
     * and objectType query parameters, not by a vote id.
     */
    @POST("/v1/votes")
    suspend fun pollVote(@Body vote: Vote): Vote

    /**
     * Returns voters for objectId page by page. A null pageToken (the first page) drops it; size is always required.
     */
    @GET("/v1/votes")
    suspend fun getVote(
        @Query("objectId") objectId: Long,
        @Query("pageToken") pageToken: String?,
        @Query("size") size: Int
    ): ListPayload<Voter>

    @DELETE("/v1/votes")
    suspend fun deletePollVote(
        @Query("objectId") objectId: Long,
        @Query("objectType") objectType: Int
    )

    @POST("/v1/users/visible-circle/{circleId}")
    suspend fun updateMyCircleVisibility(
        @Path("circleId") circleId: Long, @Body visibility: Visibility
    )

    /**
     * Chat invites use InvitedUids while circle invites use CircleInvitedUids, so the two bodies
     * are separate types.
     */
    @POST("/v1/chat/threads/{threadId}/members-invite")
    suspend fun inviteChatMembers(
        @Path("threadId") threadId: Long,
        @Body uids: InvitedUids
    )

    @POST("/v1/circles/{circleId}/members-invite")
    suspend fun inviteCircleMembers(
        @Path("circleId") circleId: Long, @Body uids: CircleInvitedUids
    )

    @POST("/v1/chat/threads/{threadId}/role-player/{playerUid}/invite")
    suspend fun inviteToRolePlay(
        @Path("threadId") threadId: Long, @Path("playerUid") playerUid: Long
    )

    /**
     * timezone is sent as an Int query next to objectId; the client does not check its value.
     */
    @GET("/v1/qivotes")
    suspend fun getVoteStatus(@Query("objectId") objectId: Long, @Query("timezone") timezone: Int): QiVoteStatus

    @POST("/v1/qivotes")
    suspend fun sendVote(@Body vote: QiVote): QiVote

    /**
     * Adding a common reaction sends a JSON body. deleteCommonReaction at the end removes one by
     * the same objectId, objectType and stickerId triple, sent as DELETE query parameters.
     */
    @POST("/v1/reactions")
    suspend fun addCommonReaction(
        @Body body: CommonReaction
    )

    /**
     * Paged list of users for one sticker on an object, with a nullable pageToken that is omitted
     * on the first page.
     */
    @GET("/v1/reaction-users")
    suspend fun getCommonReactionUsers(
        @Query("objectId") objectId: Long,
        @Query("objectType") objectType: Int,
        @Query("pageToken") pageToken: String?,
        @Query("size") size: Int,
        @Query("stickerId") stickerId: Long
    ): ListPayload<User>

    /**
     * Message reactions use a thread/message path and return an unpaged List<ReactionUser>, unlike
     * getCommonReactionUsers.
     */
    @GET("/v1/chat/threads/{threadId}/messages/{messageId}/reaction-users")
    suspend fun reactionUsers(
        @Path("threadId") threadId: Long,
        @Path("messageId") messageId: Long,
        @Query("stickerId") stickerId: Long
    ): List<ReactionUser>

    @POST("/v1/chat/threads/{threadId}/take-over")
    suspend fun takeOverChatManager(@Path("threadId") threadId: Long)

    @POST("/v1/circles/{circleId}/take-over")
    suspend fun takeOverCircleManager(@Path("circleId") circleId: Long)

    /**
     * Creating a poll posts to /v1/polls. updatePoll posts a full Poll to /v1/polls/{pollId}, and
     * both return the Poll the server holds.
     */
    @POST("/v1/polls")
    suspend fun sendPoll(@Body body: Poll): Poll

    @POST("/v1/polls/{pollId}")
    suspend fun updatePoll(@Path("pollId") pollId: Long, @Body body: Poll): Poll

    @POST("/v1/smallnotes/{noteId}/mark-as-read")
    suspend fun markNoteAsRead(@Path("noteId") noteId: Long)

    @DELETE("/v1/smallnotes/{noteId}")
    suspend fun deleteNote(@Path("noteId") noteId: Long)

    /**
     * The ThreadMarkAsReadType value is sent as the JSON body.
     */
    @POST("/v1/chat/threads/{threadId}/mark-as-read")
    suspend fun markThreadAsRead(@Path("threadId") threadId: Long, @Body type: ThreadMarkAsReadType)

    @POST("/v1/notifications/subscribe")
    suspend fun subscribeObject(@Body body: SubscribeObjectUpdateModel)

    /**
     * rolePlayMode is written into the path as decimal text, in the same way as the
     * permission-mode calls.
     */
    @POST("/v1/chat/threads/{threadId}/role-play-mode/{rolePlayMode}")
    suspend fun switchRolePlayMode(@Path("threadId") threadId: Long, @Path("rolePlayMode") rolePlayMode: Int)

    /**
     * The v2 start call has no v1 counterpart in this interface; it sends only the thread id.
     */
    @POST("/v2/chat/threads/{threadId}/start-role-play")
    suspend fun startRolePlayV2(@Path("threadId") threadId: Long)

    @POST("/v2/chat/threads/{threadId}/roles/{roleId}/player/{playerUid}/accept-apply")
    suspend fun acceptRolePlayV2Apply(@Path("threadId") threadId: Long, @Path("roleId") roleId: Long, @Path("playerUid") playerUid: Long)

    @GET("/v1/stickers")
    suspend fun stickers(
        @Query("type") type: String
    ): StickerPackage

    /**
     * Both parameters are nullable, and each is dropped when null, so a lookup can send tagId,
     * tagName, both or neither.
     */
    @GET("/v1/tags")
    suspend fun getTags(@Query("tagId") tagId: Long?, @Query("tagName") tagName: String?): Tag

    /**
     * Same triple as deleteAllReaction but on /v1/reactions instead of /v1/reactions/by-admin.
     */
    @DELETE("/v1/reactions")
    suspend fun deleteCommonReaction(
        @Query("objectId") objectId: Long,
        @Query("objectType") objectType: Int,
        @Query("stickerId") stickerId: Long
    )
}
