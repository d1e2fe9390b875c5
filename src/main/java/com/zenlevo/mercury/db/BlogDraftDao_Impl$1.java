package com.zenlevo.mercury.db;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import lJQNi6g7ZRlabZ.BWXwc1qqaW5JuKyUDZvERJ3ZKWd8;

/**
 * Insert adapter for BlogDrafts. A row that conflicts on a unique key is replaced rather than
 * rejected.
 */
class BlogDraftDao_Impl$1 extends EntityInsertionAdapter {
    final BlogDraftDao_Impl this$0;

    public BlogDraftDao_Impl$1(BlogDraftDao_Impl blogDraftDao_Impl, RoomDatabase database) {
        super(database);
        this.this$0 = blogDraftDao_Impl;
    }

    @Override
    public void bind(BWXwc1qqaW5JuKyUDZvERJ3ZKWd8 statement, Object entity) {
        // Untyped entry point. An entity that is not a BlogDraft fails the cast with
        // ClassCastException.
        bind(statement, (BlogDraft) entity);
    }

    // Binds each column of the draft in the order of the insert query; nullable values bind as NULL
    public void bind(BWXwc1qqaW5JuKyUDZvERJ3ZKWd8 statement, BlogDraft draft) {
        // Indexes are 1-based and must follow the column order in createQuery, 1 to 28. A shift
        // misplaces every later value.
        statement.E5fli5OYDDhFdf8t25jZQ(1, draft.getBlogId());
        if (draft.getTitle() != null) {
            statement.beL5nKBXTJoJex(2, draft.getTitle());
        } else {
            statement.nT1CLdWVPemqg69bN5XPeSFAIXrE(2);
        }
        statement.E5fli5OYDDhFdf8t25jZQ(3, draft.getThreadId());
        statement.E5fli5OYDDhFdf8t25jZQ(4, draft.getCircleId());
        if (draft.getContent() != null) {
            statement.beL5nKBXTJoJex(5, draft.getContent());
        } else {
            statement.nT1CLdWVPemqg69bN5XPeSFAIXrE(5);
        }
        // Converted columns are stored as JSON text. A null from a converter is written as NULL,
        // not as an empty string.
        String richFormatJson = Converters.convertRichFormatToJson(draft.getRichFormat());
        if (richFormatJson != null) {
            statement.beL5nKBXTJoJex(6, richFormatJson);
        } else {
            statement.nT1CLdWVPemqg69bN5XPeSFAIXrE(6);
        }
        String editingMediaMapJson = EditingMediaMapConverters.toJson(draft.getEditingMediaMap());
        if (editingMediaMapJson != null) {
            statement.beL5nKBXTJoJex(7, editingMediaMapJson);
        } else {
            statement.nT1CLdWVPemqg69bN5XPeSFAIXrE(7);
        }
        String editingMediaIdsJson = ListOfStringsConverters.toJson(draft.getEditingMediaIds());
        if (editingMediaIdsJson != null) {
            statement.beL5nKBXTJoJex(8, editingMediaIdsJson);
        } else {
            statement.nT1CLdWVPemqg69bN5XPeSFAIXrE(8);
        }
        String editingPollMapJson = EditPollMapConverters.toJson(draft.getEditingPollMap());
        if (editingPollMapJson != null) {
            statement.beL5nKBXTJoJex(9, editingPollMapJson);
        } else {
            statement.nT1CLdWVPemqg69bN5XPeSFAIXrE(9);
        }
        String uploadedPollMapJson = EditPollMapConverters.toJson(draft.getUploadedPollMap());
        if (uploadedPollMapJson != null) {
            statement.beL5nKBXTJoJex(10, uploadedPollMapJson);
        } else {
            statement.nT1CLdWVPemqg69bN5XPeSFAIXrE(10);
        }
        String circleListJson = ListOfCircleSnippetConverters.toJson(draft.getCircleList());
        if (circleListJson != null) {
            statement.beL5nKBXTJoJex(11, circleListJson);
        } else {
            statement.nT1CLdWVPemqg69bN5XPeSFAIXrE(11);
        }
        String sharedChatJson = ChatConverters.toJson(draft.getSharedChat());
        if (sharedChatJson != null) {
            statement.beL5nKBXTJoJex(12, sharedChatJson);
        } else {
            statement.nT1CLdWVPemqg69bN5XPeSFAIXrE(12);
        }
        statement.E5fli5OYDDhFdf8t25jZQ(13, draft.getVisibility());
        String backgroundJson = EditingMediaConverters.toJson(draft.getBackground());
        if (backgroundJson != null) {
            statement.beL5nKBXTJoJex(14, backgroundJson);
        } else {
            statement.nT1CLdWVPemqg69bN5XPeSFAIXrE(14);
        }
        if (draft.getBackgroundColor() != null) {
            statement.beL5nKBXTJoJex(15, draft.getBackgroundColor());
        } else {
            statement.nT1CLdWVPemqg69bN5XPeSFAIXrE(15);
        }
        String coverJson = EditingMediaConverters.toJson(draft.getCover());
        if (coverJson != null) {
            statement.beL5nKBXTJoJex(16, coverJson);
        } else {
            statement.nT1CLdWVPemqg69bN5XPeSFAIXrE(16);
        }
        // The boolean is stored as an integer: true is 1, false is 0.
        statement.E5fli5OYDDhFdf8t25jZQ(17, (long) (draft.isDescription() ? 1 : 0));
        statement.E5fli5OYDDhFdf8t25jZQ(18, draft.getCommentPermissionType());
        statement.beL5nKBXTJoJex(19, draft.getDraftId());
        statement.E5fli5OYDDhFdf8t25jZQ(20, draft.getOwnerId());
        statement.E5fli5OYDDhFdf8t25jZQ(21, draft.getCreatedTime());
        statement.E5fli5OYDDhFdf8t25jZQ(22, draft.getModifiedTime());
        String shareMerchJson = NftConverters.toJson(draft.getShareMerch());
        if (shareMerchJson != null) {
            statement.beL5nKBXTJoJex(23, shareMerchJson);
        } else {
            statement.nT1CLdWVPemqg69bN5XPeSFAIXrE(23);
        }
        String shareNftJson = NftConverters.toJson(draft.getShareNFT());
        if (shareNftJson != null) {
            statement.beL5nKBXTJoJex(24, shareNftJson);
        } else {
            statement.nT1CLdWVPemqg69bN5XPeSFAIXrE(24);
        }
        String shareMyTreasuresJson = ListMyTreasureConverters.toJson(draft.getShareMyTreasures());
        if (shareMyTreasuresJson != null) {
            statement.beL5nKBXTJoJex(25, shareMyTreasuresJson);
        } else {
            statement.nT1CLdWVPemqg69bN5XPeSFAIXrE(25);
        }
        String shareMyTreasuresOwnerJson = UserConverters.toJson(draft.getShareMyTreasuresOwner());
        if (shareMyTreasuresOwnerJson != null) {
            statement.beL5nKBXTJoJex(26, shareMyTreasuresOwnerJson);
        } else {
            statement.nT1CLdWVPemqg69bN5XPeSFAIXrE(26);
        }
        // shareObjectType is a boxed Integer. When present it is widened to long, for example 3
        // becomes 3L.
        if (draft.getShareObjectType() != null) {
            statement.E5fli5OYDDhFdf8t25jZQ(27, ((long) draft.getShareObjectType().intValue()));
        } else {
            statement.nT1CLdWVPemqg69bN5XPeSFAIXrE(27);
        }
        if (draft.getShareObjectId() != null) {
            statement.E5fli5OYDDhFdf8t25jZQ(28, draft.getShareObjectId());
        } else {
            statement.nT1CLdWVPemqg69bN5XPeSFAIXrE(28);
        }
    }

    @Override
    public String createQuery() {
        // Adding or removing a column here needs a matching placeholder and bind index. There are
        // 28 of each now.
        return "INSERT OR REPLACE INTO `BlogDrafts` (`blogId`,`title`,`threadId`,`circleId`,`content`,`richFormat`,`editingMediaMap`,`editingMediaIds`,`editingPollMap`,`uploadedPollMap`,`circleList`,`sharedChat`,`visibility`,`background`,`backgroundColor`,`cover`,`isDescription`,`commentPermissionType`,`draftId`,`ownerId`,`createdTime`,`modifiedTime`,`shareMerch`,`shareNFT`,`shareMyTreasures`,`shareMyTreasuresOwner`,`shareObjectType`,`shareObjectId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
