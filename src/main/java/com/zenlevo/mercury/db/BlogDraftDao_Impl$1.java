/*
 * Writes one BlogDraft as a row of the BlogDrafts table through Room. createQuery supplies an
 * INSERT OR REPLACE statement with 28 placeholders, and bind fills them from a draft. Scalar
 * fields are bound directly and booleans as 0 or 1. Collections, media and other nested objects
 * are first turned into JSON text by converter classes. The untyped bind casts the entity and
 * delegates to the typed one. Under SQLite's OR REPLACE, an insert that conflicts with an existing
 * row's unique constraint deletes that row and writes the new one.
 */
package com.zenlevo.mercury.db;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

class BlogDraftDao_Impl$1 extends EntityInsertionAdapter {
    final BlogDraftDao_Impl this$0;

    /**
     * The database is handed to the superclass, which prepares the insert statement against it.
     */
    public BlogDraftDao_Impl$1(BlogDraftDao_Impl blogDraftDao_Impl, RoomDatabase database) {
        super(database);
        this.this$0 = blogDraftDao_Impl;
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        // An entity that is not a BlogDraft fails the cast with a ClassCastException.
        bind(statement, (BlogDraft) entity);
    }

    // Binds each column of the draft in the order of the insert query; nullable values bind as NULL
    public void bind(SupportSQLiteStatement statement, BlogDraft draft) {
        // Indices are 1-based and follow the column list in createQuery, so blogId is 1 and
        // shareObjectId is 28. Adding or moving a column means changing both places.
        statement.bindLong(1, draft.getBlogId());
        if (draft.getTitle() != null) {
            statement.bindString(2, draft.getTitle());
        } else {
            statement.bindNull(2);
        }
        statement.bindLong(3, draft.getThreadId());
        statement.bindLong(4, draft.getCircleId());
        if (draft.getContent() != null) {
            statement.bindString(5, draft.getContent());
        } else {
            statement.bindNull(5);
        }
        // Rich format is stored as JSON text in column 6. A null result from the converter is what
        // leads to the NULL branch.
        String richFormatJson = Converters.convertRichFormatToJson(draft.getRichFormat());
        if (richFormatJson != null) {
            statement.bindString(6, richFormatJson);
        } else {
            statement.bindNull(6);
        }
        String editingMediaMapJson = EditingMediaMapConverters.toJson(draft.getEditingMediaMap());
        if (editingMediaMapJson != null) {
            statement.bindString(7, editingMediaMapJson);
        } else {
            statement.bindNull(7);
        }
        String editingMediaIdsJson = ListOfStringsConverters.toJson(draft.getEditingMediaIds());
        if (editingMediaIdsJson != null) {
            statement.bindString(8, editingMediaIdsJson);
        } else {
            statement.bindNull(8);
        }
        // The editing and uploaded poll maps go through the same converter, into columns 9 and 10.
        String editingPollMapJson = EditPollMapConverters.toJson(draft.getEditingPollMap());
        if (editingPollMapJson != null) {
            statement.bindString(9, editingPollMapJson);
        } else {
            statement.bindNull(9);
        }
        String uploadedPollMapJson = EditPollMapConverters.toJson(draft.getUploadedPollMap());
        if (uploadedPollMapJson != null) {
            statement.bindString(10, uploadedPollMapJson);
        } else {
            statement.bindNull(10);
        }
        String circleListJson = ListOfCircleSnippetConverters.toJson(draft.getCircleList());
        if (circleListJson != null) {
            statement.bindString(11, circleListJson);
        } else {
            statement.bindNull(11);
        }
        String sharedChatJson = ChatConverters.toJson(draft.getSharedChat());
        if (sharedChatJson != null) {
            statement.bindString(12, sharedChatJson);
        } else {
            statement.bindNull(12);
        }
        // Primitive values such as visibility are bound without a null check.
        statement.bindLong(13, draft.getVisibility());
        String backgroundJson = EditingMediaConverters.toJson(draft.getBackground());
        if (backgroundJson != null) {
            statement.bindString(14, backgroundJson);
        } else {
            statement.bindNull(14);
        }
        if (draft.getBackgroundColor() != null) {
            statement.bindString(15, draft.getBackgroundColor());
        } else {
            statement.bindNull(15);
        }
        String coverJson = EditingMediaConverters.toJson(draft.getCover());
        if (coverJson != null) {
            statement.bindString(16, coverJson);
        } else {
            statement.bindNull(16);
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        statement.bindLong(17, (long) (draft.isDescription() ? 1 : 0));
        statement.bindLong(18, draft.getCommentPermissionType());
        // draftId is bound with no null check, so it must be non-null here.
        statement.bindString(19, draft.getDraftId());
        statement.bindLong(20, draft.getOwnerId());
        statement.bindLong(21, draft.getCreatedTime());
        statement.bindLong(22, draft.getModifiedTime());
        String shareMerchJson = NftConverters.toJson(draft.getShareMerch());
        if (shareMerchJson != null) {
            statement.bindString(23, shareMerchJson);
        } else {
            statement.bindNull(23);
        }
        // Merch and NFT shares use the same converter, for columns 23 and 24.
        String shareNftJson = NftConverters.toJson(draft.getShareNFT());
        if (shareNftJson != null) {
            statement.bindString(24, shareNftJson);
        } else {
            statement.bindNull(24);
        }
        String shareMyTreasuresJson = ListMyTreasureConverters.toJson(draft.getShareMyTreasures());
        if (shareMyTreasuresJson != null) {
            statement.bindString(25, shareMyTreasuresJson);
        } else {
            statement.bindNull(25);
        }
        String shareMyTreasuresOwnerJson = UserConverters.toJson(draft.getShareMyTreasuresOwner());
        if (shareMyTreasuresOwnerJson != null) {
            statement.bindString(26, shareMyTreasuresOwnerJson);
        } else {
            statement.bindNull(26);
        }
        if (draft.getShareObjectType() != null) {
            // The Integer is unboxed and widened to a long; for example, 3 becomes 3L.
            statement.bindLong(27, ((long) draft.getShareObjectType().intValue()));
        } else {
            statement.bindNull(27);
        }
        if (draft.getShareObjectId() != null) {
            statement.bindLong(28, draft.getShareObjectId());
        } else {
            statement.bindNull(28);
        }
    }

    @Override
    public String createQuery() {
        // The column order here fixes the meaning of each index used in bind.
        return "INSERT OR REPLACE INTO `BlogDrafts` (`blogId`,`title`,`threadId`,`circleId`,`content`,`richFormat`,`editingMediaMap`,`editingMediaIds`,`editingPollMap`,`uploadedPollMap`,`circleList`,`sharedChat`,`visibility`,`background`,`backgroundColor`,`cover`,`isDescription`,`commentPermissionType`,`draftId`,`ownerId`,`createdTime`,`modifiedTime`,`shareMerch`,`shareNFT`,`shareMyTreasures`,`shareMyTreasuresOwner`,`shareObjectType`,`shareObjectId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
