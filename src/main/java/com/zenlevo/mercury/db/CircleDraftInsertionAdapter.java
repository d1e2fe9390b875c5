/*
 * Turns a CircleDraft into the 21 bound parameters of an insert-or-replace into CircleDrafts. It
 * is used through EntityInsertionAdapter, which acquires the compiled statement, calls bind,
 * executes it and releases it. Media, tag list and category fields are first serialized to JSON
 * text, and a null text value or a null JSON result is bound as SQL NULL.
 */
package com.zenlevo.mercury.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.zenlevo.mercury.model.Category;

import java.util.List;


/**
 * Created by CircleDraftDao_Impl and used for its update path.
 */
class CircleDraftInsertionAdapter extends EntityInsertionAdapter<CircleDraft> {

	final CircleDraftDao_Impl dao;

	public CircleDraftInsertionAdapter(CircleDraftDao_Impl impl, RoomDatabase database) {
		super(database);
		this.dao = impl;
	}


	@Override
	public void bind(SupportSQLiteStatement statement, CircleDraft draft) {
		statement.bindLong(1, draft.getCircleId());
		if (draft.getName() == null) {
			statement.bindNull(2);
		} else {
			statement.bindString(2, draft.getName());
		}
		if (draft.getTagline() == null) {
			statement.bindNull(3);
		} else {
			statement.bindString(3, draft.getTagline());
		}
		EditingMedia background = draft.getBackground();
		// The NULL decision rests on the JSON string rather than the object, so whatever the
		// converter returns null for is stored as NULL.
		String jsonBackground = EditingMediaConverters.toJson(background);
		if (jsonBackground == null) {
			statement.bindNull(4);
		} else {
			statement.bindString(4, jsonBackground);
		}
		if (draft.getBackgroundColor() == null) {
			statement.bindNull(5);
		} else {
			statement.bindString(5, draft.getBackgroundColor());
		}
		EditingMedia icon = draft.getIcon();
		String jsonIcon = EditingMediaConverters.toJson(icon);
		if (jsonIcon == null) {
			statement.bindNull(6);
		} else {
			statement.bindString(6, jsonIcon);
		}
		if (draft.getLanguage() == null) {
			statement.bindNull(7);
		} else {
			statement.bindString(7, draft.getLanguage());
		}
		List<String> tagStrList = draft.getTagStrList();

		String jsonTagStrList = ListOfStringsConverters.toJson(tagStrList);
		if (jsonTagStrList == null) {
			statement.bindNull(8);
		} else {
			statement.bindString(8, jsonTagStrList);
		}
		Category category = draft.getCategory();
		String jsonCategory = Converters.convertCategoryToJson(category);
		if (jsonCategory == null) {
			statement.bindNull(9);
		} else {
			statement.bindString(9, jsonCategory);
		}
		// Numeric fields are bound with bindLong, and the DAO reads them back with getInt or
		// getLong.
		statement.bindLong(10, draft.getContentRegion());
		statement.bindLong(11, draft.getCategorySetTime());
		if (draft.getThemeColor() == null) {
			statement.bindNull(12);
		} else {
			statement.bindString(12, draft.getThemeColor());
		}
		statement.bindLong(13, draft.getPrivacy());
		if (draft.getJoinPasscode() == null) {
			statement.bindNull(14);
		} else {
			statement.bindString(14, draft.getJoinPasscode());
		}
		statement.bindLong(15, draft.getVisibility());
		if (draft.getQuestion() == null) {
			statement.bindNull(16);
		} else {
			statement.bindString(16, draft.getQuestion());
		}
		EditingMedia circleIcon = draft.getCircleIcon();
		String jsonCircleIcon = EditingMediaConverters.toJson(circleIcon);
		if (jsonCircleIcon == null) {
			statement.bindNull(17);
		} else {
			statement.bindString(17, jsonCircleIcon);
		}
		statement.bindString(18, draft.getDraftId());
		statement.bindLong(19, draft.getOwnerId());
		statement.bindLong(20, draft.getCreatedTime());
		statement.bindLong(21, draft.getModifiedTime());
	}

	/**
	 * INSERT OR REPLACE replaces an existing row that conflicts on a unique key instead of
	 * failing, which lets the DAO's update also insert new drafts.
	 */
	@Override
	public String createQuery() {
		return "INSERT OR REPLACE INTO `CircleDrafts` (`circleId`,`name`,`tagline`,`background`,`backgroundColor`,`icon`,`language`,`tagStrList`,`category`,`contentRegion`,`categorySetTime`,`themeColor`,`privacy`,`joinPasscode`,`visibility`,`question`,`circleIcon`,`draftId`,`ownerId`,`createdTime`,`modifiedTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	}
}
