/*
 * Stores chat conversations as rows of one local database table and rebuilds Conversation2 or
 * ChatRoomConversationImpl objects from those rows. Single-conversation lookups match rows on type
 * and target id, plus the target app key for types other than group and chatroom; fetchWhere and
 * buildWhereArgs build that selection and its arguments as a pair. When a row is read,
 * cursorToConversation fills the object and fillConversationInfo picks its title and avatar from
 * the user or group caches. obtainConversation runs under a shared lock and returns a cached
 * conversation or creates one: it builds the keys, runs the per-conversation SQL and then inserts
 * or updates the row. Every column name, SQL fragment and log text is read by fixed index from one
 * static string table.
 */
package cn.jpush.im.android.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.im.android.Globals;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.cache.db.DatabaseManager;
import cn.jpush.im.android.cache.sql.SqlStatements;
import cn.jpush.im.android.impl.ChatRoomConversationImpl;
import cn.jpush.im.android.impl.Conversation2;
import cn.jpush.im.android.impl.InternalMessage;
import cn.jpush.im.android.message.ConfigChecker;
import cn.jpush.im.android.message.ConversationCacheCleaner;
import cn.jpush.im.android.message.Logger;
import cn.jpush.im.android.message.SqlUtils;
import cn.jpush.im.android.tasks.Continuation;
import cn.jpush.im.android.tasks.Task;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ConversationDao {
	/**
	 * Every column name, SQL fragment and log message in this class is read from this table by
	 * fixed index, so moving an entry changes its meaning at every place that uses that index.
	 */
	private final static String[] strings;
	/**
	 * Guards the get-or-create step in obtainConversation, so two callers cannot both miss the
	 * cache and both create tables and rows for one conversation.
	 */
	private static final Object LOCK;

	static {
		// Built once at class load, before any method can use the table, so the array is never
		// changed after initialization.
		String[] decoded = new String[62];
		for (int index = 0; index < decoded.length; index++) {
			decoded[index] = decode("");
		}
		strings = decoded;
		LOCK = new Object();
	}

	// 对字符串表中的一项做异或解码，密钥按五个值循环
	private static String decode(final String encoded) {
		char[] chars = encoded.toCharArray();
		int index = 0;
		do {
			int key;
			switch (index % 5) {
				case 0:
					key = 29;
					break;
				case 1:
					key = 16;
					break;
				case 2:
					key = 55;
					break;
				case 3:
					key = 97;
					break;
				default:
					key = 99;
					break;
			}
			chars[index] = (char) (key ^ chars[index]);
			index++;
		} while (index < chars.length);
		// XOR is its own inverse, so the same key cycle applied again gives back the input;
		// interning lets equal results share one instance.
		return new String(chars).intern();
	}

	/**
	 * 如果没有关联任何会话，返回 0.
	 */
	public static int count(final String whereClause, final String[] whereArgs) {
		Cursor c = null;
		// The where clause is added after a fixed separator only when it is non-empty, so a null
		// or empty clause counts every row; whereArgs must supply one value per placeholder in the
		// clause.
		String sql = strings[40];
		if (!TextUtils.isEmpty(whereClause)) {
			sql += strings[43] + whereClause;
		}
		c = DbExecutor.rawQuery(sql, whereArgs);
		// readCount closes the cursor itself, so the caller does not manage it.
		return readCount(c);
	}

	/**
	 * Reads the count column and always closes the cursor. If several rows come back, the last
	 * row's value wins; a null or empty cursor gives 0.
	 */
	static int readCount(final Cursor c) {
		int result = 0;

		if (c != null && c.getCount() > 0) {
			try {
				while (c.moveToNext()) {
					result = c.getInt(c.getColumnIndex(strings[51]));
				}
			} finally {
				c.close();
			}
		} else if (c != null) {
			c.close();
		}
		Logger.debug(strings[8], strings[50] + result);
		return result;
	}

	/**
	 * Maps one conversation to a full set of column values for insert or update.
	 */
	private static ContentValues toContentValues(final Conversation2 conv) {
		ContentValues values = new ContentValues();

		values.put(strings[28], conv.getId());
		values.put(strings[27], conv.getType()
				.toString());
		values.put(strings[26], conv.getTargetId());
		values.put(strings[22], conv.getUnReadMsgCnt());
		values.put(strings[17], conv.getStorageKey());
		values.put(strings[18], conv.getTitle());
		values.put(strings[25], conv.getTargetAppKey());
		values.put(strings[24], conv.getSavedTimestamp());
		values.put(strings[21], conv.getExtra());

		// The avatar path is stored only when the file exists on disk; otherwise the column is
		// left out, and an update keeps the stored path.
		File avatar = conv.getAvatarFile();
		if (avatar != null && avatar.exists()) {
			values.put(strings[23], avatar.getAbsolutePath());
		}
		
		// With a latest message, the row takes its content type and creation time, and its text
		// only for text messages. Any other type stores an empty text.
		final InternalMessage msg = (InternalMessage) conv.getLatestMessage();
		if (msg != null) {
			values.put(strings[29], msg
					.getContentType().toString());
			if (msg.getContentType().compareTo(ContentType.text) == 0) {
				final TextContent txt = (TextContent) msg.getContent();
				values.put(strings[19], txt.getText());
			} else {
				values.put(strings[19], "");
			}

			values.put(strings[20], msg.getCreateTime());
		} else {
			values.put(strings[29],
					ContentType.text.toString());
			values.put(strings[19], "");
			values.put(strings[20], conv.getLastMsgDate());
		}

		return values;
	}

	/**
	 * 删除一个会话。
	 */
	static Task<Boolean> deleteConversation(final ConversationType type,
			final String targetId, final String targetAppKey, final String userKey) {
		// Returns a false result without touching the database when type or targetId is null;
		// targetAppKey may be null and is only logged.
		if (type == null || targetId == null) {
			Logger.warn(strings[8], strings[16]
					+ type + strings[13] + targetId + strings[14]
					+ targetAppKey);
			return Task.a(false);
		}

		final String table = strings[11];
		// The selection and its arguments are built as a pair so that their placeholders and
		// values line up.
		final String whereClause = fetchWhere(type);
		final String[] args = buildWhereArgs(type, targetId, targetAppKey);

		final String statement = strings[15] + table;

		// If the config check on the delete statement fails, the chain starts from false;
		// otherwise the writer deletes the matching rows.
		return (!ConfigChecker.check(statement) ? Task
				.a(false) : DatabaseManager.getInstance(Globals.appContext).getWriter()
				.deleteAsync(Task.a(null), table, whereClause, args)).c(new Continuation() {
			@Override
			public Object then(Task e) throws Exception {
				
				// Only a delete that returned true, and only when userKey is given, removes the
				// cached user and calls ConversationCacheCleaner.clean for this conversation. The
				// delete result is passed on unchanged.
				if((Boolean)e.c()) {
					if(userKey != null) {
						CachedUser.remove(userKey);
						ConversationCacheCleaner.clean(type, targetId, targetAppKey);
					}
					
			}
			return e.c();}
		});
	}
	
	/**
     * 更新会话的额外字段
     */
	protected static boolean updateExtra(ConversationType cvs_type, String targetId, String targetAppkey, String mExtra) {
		// Writes only the extra column, synchronously through updateValues, unlike the
		// Task-returning update methods.
		ContentValues values = new ContentValues();
        values.put(strings[21], mExtra);

        return updateValues(cvs_type, targetId, targetAppkey, values);
	}
	
	/**
	 * 重置会话中的未读计数
	 */
	protected static Task<Boolean> resetUnreadCount(final ConversationType type,
			final String targetId, final String targetAppKey) {
		// Only the unread column is written; the other columns of the row keep their values.
		final ContentValues values = new ContentValues();
		values.put(strings[22], 0);
		
		return updateConversation(type, targetId, targetAppKey, values);
	}

	/**
	 * Shared asynchronous update for one conversation row. It gives false when the config check
	 * fails or targetId is null; otherwise it writes only the columns present in values, on rows
	 * that match fetchWhere for this type.
	 */
	protected static Task<Boolean> updateConversation(final ConversationType type,
			final String targetId, final String targetAppKey,
			final ContentValues values) {
		if (!ConfigChecker.check(strings[10])) {
			return Task.a(false);
		}
		
		if (targetId == null) {
			Logger.warn(strings[8], strings[12] + type + strings[13] + targetId);
			return Task.a(false);
		}

		return DbExecutor.updateAsync(strings[11], values,
				fetchWhere(type), buildWhereArgs(type, targetId, targetAppKey));
	}

	protected static Task<Boolean> updateLatestMessage(final ConversationType type,
			final String targetId, final String targetAppKey,
			final Message msg) {
		final ContentValues values = new ContentValues();

		// Unlike toContentValues, a prompt message here also stores its prompt text, and any type
		// other than text or prompt stores empty text.
		if (msg != null) {
			values.put(strings[29], msg
					.getContentType().toString());

			String text = "";
			if (ContentType.text == msg.getContentType()) {
				final TextContent txt = (TextContent) msg.getContent();
				text = txt.getText();
			} else if (ContentType.prompt == msg.getContentType()){
				final PromptContent  pc = (PromptContent)msg.getContent();
				text = pc.getPromptText();
			}
			
			values.put(strings[19], text);
			values.put(strings[20], msg.getCreateTime());
		} else {// msg为null
			values.put(strings[29],
					ContentType.text.toString());
			values.put(strings[19], "");
		}

		return updateConversation(type, targetId, targetAppKey, values);

	}

	/**
	 * 获取一个会话的未读消息数量，若不存在 返回0
	 */
	protected static int getUnreadCount(final ConversationType type,
			final String targetId, final String targetAppKey) {
		// Reads only the unread column of the matching row; when no row matches, readUnreadCount
		// returns 0.
		final String table = strings[11];
		final String[] columns = { strings[22] };
		final String selection = fetchWhere(type);
		final String[] selectionArgs = buildWhereArgs(type, targetId,
				targetAppKey);

		final Cursor c = DbExecutor.query(table, columns, selection,
				selectionArgs, null, null);

		return readUnreadCount(c);
	}

	/**
	 * Stores the given path as is, without checking that the file exists, unlike toContentValues.
	 */
	protected static Task<Boolean> updateAvatar(final ConversationType type,
			final String targetId, final String targetAppKey,
			final String avatarPath) {
		final ContentValues values = new ContentValues();
		values.put(strings[23], avatarPath);
		return updateConversation(type, targetId, targetAppKey, values);
	}

	protected static Task<Boolean> updateTitle(final ConversationType type,
			final String targetId, final String targetAppKey, final String title) {
		final ContentValues values = new ContentValues();
		values.put(strings[18], title);
		return updateConversation(type, targetId, targetAppKey, values);
	}

	/*
	 * 获取数据库中所有会话
	 */
	protected static <T extends Conversation> List<T> getConversations(final List<T> list) {
		// Loads every row with no filter, in the table's fixed ordering, and appends them to the
		// caller's list, which is then returned. Each row becomes a Conversation2 or
		// ChatRoomConversationImpl cast to T.
		return readConversations(DbExecutor.query(
				strings[11], null, null, null,
				strings[30], null), list);
	}
	
	/**
	 * Returns the storage-key column, the same column toContentValues fills from getStorageKey,
	 * for every row; an empty table gives an empty list.
	 */
	public static List<String> getAllTargetIds() {
    	return readTargetIds(DbExecutor.query(strings[11], 
    			new String[] {strings[17]}, null, null, null, null));
	}

	private static List<String> readTargetIds(final Cursor c) {
		final List<String> list = new ArrayList<String>();
		if (c != null && c.getCount() > 0) {
			try {
				while (c.moveToNext()) {
					list.add(c.getString(c.getColumnIndex(strings[17])));
				}
			} finally {
				c.close();
			}
		} else if (c != null) {
			c.close();
		}

		return list;
	}

	/**
	 * Synchronous counterpart of updateConversation. It returns false when the config check fails
	 * or targetId is null, and otherwise returns what DbExecutor.update reports.
	 */
	protected static boolean updateValues(final ConversationType type, final String targetId,
			final String targetAppKey, final ContentValues values) {
		if (ConfigChecker.check(strings[53])) {
            if (targetId == null) {
                Logger.warn(strings[8], strings[54] + type + strings[13] + targetId);
                return false;
            } else {
            	Logger.debug(strings[8], strings[52] + values);
            	
				return DbExecutor.update(strings[11], values,
                        fetchWhere(type), buildWhereArgs(type, targetId, targetAppKey));
			}
		}

        return false;
	}

	/**
	 * The cast to T is unchecked, so a list typed to a narrower Conversation subtype can receive a
	 * Conversation2 and fail later when an element is read.
	 */
	private static <T extends Conversation> List<T> readConversations(final Cursor c, List<T> list) {
		if (c != null && c.getCount() > 0) {
			try {
				while (c.moveToNext()) {
					list.add((T) cursorToConversation(c));
				}
			} finally {
				c.close();
			}
		} else if (c != null) {
			c.close();
		}
		return list;
	}

	/**
	 * Group and chatroom rows match on type and target id only; every other type also matches the
	 * target app key. The column order must stay the same as the argument order in buildWhereArgs.
	 */
	private static String fetchWhere(final ConversationType type) {
		String where = null;
		if (ConversationType.group == type || ConversationType.chatroom == type) {
			where = SqlUtils.buildSelection(new String[] {
					strings[27],
					strings[26] });
		} else {
			where = SqlUtils.buildSelection(new String[] {
					strings[27],
					strings[26], strings[25] });
		}
		return where;
	}

	/**
	 * For a group with id "123" this gives {type.toString(), "123"}; for a single chat it adds
	 * targetAppKey as the third value, matching the three placeholders from fetchWhere.
	 */
	private static String[] buildWhereArgs(final ConversationType type, final String targetId, final String targetAppKey) {
		String[] selectionArgs;
		if (ConversationType.group == type || ConversationType.chatroom == type) {
			selectionArgs = new String[] { type.toString(), targetId }; 
		} else {
			selectionArgs = new String[] { type.toString(), targetId,
				targetAppKey };
		}
		return selectionArgs;
	}

	/**
	 * Same cursor handling as readCount: the last row wins, 0 on a null or empty cursor, and the
	 * cursor is always closed.
	 */
	private static int readUnreadCount(final Cursor c) {
		int result = 0;

		if (c != null && c.getCount() > 0) {
			try {
				while (c.moveToNext()) {
					result = c.getInt(c
							.getColumnIndex(strings[22]));
				}
			} finally {
				c.close();
			}
		} else if (c != null) {
			c.close();
		}
		return result;
	}

	/**
	 * Converts only the first row and closes the cursor; returns null when there are no rows.
	 */
	private static Conversation2 firstConversation(final Cursor c) {
		Conversation2 result = null;
		if (c != null && c.getCount() > 0) {
			try {
				if (c.moveToFirst()) {
					result = cursorToConversation(c);
				}
			} finally {
				c.close();
			}
		} else if (c != null) {
			c.close();
		}

		return result;
	}

	/**
	 * Returns null when type or targetId is null (this is logged), when the config check fails, or
	 * when no row matches; if several rows match, only the first in the ordering is used.
	 */
	protected static Conversation2 queryConversation(final ConversationType type,
			final String targetId, final String targetAppKey) {
		Conversation2 result = null;
		if (type != null && targetId != null) {
			final String selection = fetchWhere(type);
			final String[] selectionArgs = buildWhereArgs(type, targetId, targetAppKey);
			if (ConfigChecker.check(strings[33])) {
				result = firstConversation(DbExecutor.query(strings[11], null,
						selection, selectionArgs, strings[30], null));
			}
		} else {
			Logger.warn(strings[8], strings[34] + type + strings[31] + targetId
					+ strings[32] + targetAppKey);
		}
		return result;
	}

	/**
	 * The stored type name goes through ConversationType.valueOf, so a name that no constant has
	 * throws IllegalArgumentException.
	 */
	private static Conversation2 cursorToConversation(final Cursor c) {
		Conversation2 result = null;

		if (c != null) {
			/* assemble Conversation */
			String targetId = c.getString(c
					.getColumnIndex(strings[26]));
			ConversationType type = ConversationType.valueOf(c.getString(c
					.getColumnIndex(strings[27])));
			
			// Only chatrooms carry their stored title forward as the display name; single and
			// group titles are worked out again by fillConversationInfo from the caches.
			String preDisplayName = null;
			if(type == ConversationType.single || type == ConversationType.group) {
				result = new Conversation2();
			} else if (type == ConversationType.chatroom) {
				result = new ChatRoomConversationImpl();
				preDisplayName = c.getString(c.getColumnIndex(strings[18]));
			}
				
			result.setId(c.getString(c
					.getColumnIndex(strings[28])));
			result.setTargetId(targetId);
			result.setType(type);

			ContentType latestContentType = ContentType.valueOf(c.getString(c
					.getColumnIndex(strings[29])));
			result.setLatestType(latestContentType);
			result.setLatestText(c.getString(c
					.getColumnIndex(strings[19])));

			result.setLastMsgDate(c.getLong(c
					.getColumnIndex(strings[20])));
			result.setUnReadMsgCnt(c
					.getInt(c.getColumnIndex(strings[22])));
			result.setStorageKey(c.getString(c
					.getColumnIndex(strings[17])));
			result.setExtra(c.getString(c
					.getColumnIndex(strings[21])));
			
			String targetAppKey = c.getString(c
					.getColumnIndex(strings[25]));
			// A single conversation saved with an empty app key gets the current app key from
			// JCoreInterface, both on the object and, asynchronously, in the database. That update
			// matches on type single and target id only, because the stored key is empty.
			if(TextUtils.isEmpty(targetAppKey) && type == ConversationType.single) {
				targetAppKey = JCoreInterface.getAppKey();
				result.setTargetAppKey(targetAppKey);
				
				if (!ConfigChecker
						.check(strings[58])) {
					Task.a(false);// 操作不成功或异常等情况统一处理
				} else if (targetId != null) {
					final ContentValues values = new ContentValues();
					values.put(strings[25],
							JCoreInterface.getAppKey());
					final String table = strings[11];
					final String whereClause = SqlUtils.buildSelection(new String[] {
							strings[27],
							strings[26] });
					
					DbExecutor.updateAsync(table,
							values, whereClause, 
							new String[] { ConversationType.single.toString(),
									targetId });
					
				} else {
					Logger.warn(strings[8],
							strings[60]);
					Task.a(false);// 操作不成功或异常等情况统一处理
				}
			} else {
				result.setTargetAppKey(targetAppKey);
			}
			
			fillConversationInfo(result, preDisplayName);
			
			// The secondary key is built again with the same prefix and generateKey inputs that
			// obtainConversation used, so it matches the key set at creation. The storage key, by
			// contrast, is read from its column.
			String key = generateKey(result.getTargetId(), result.getTargetAppKey());
			result.setSecondaryKey(strings[38] + key);
			
			result.setSavedTimestamp(c.getLong(c.getColumnIndex(strings[24])));
			Logger.debug(strings[8],
					strings[61] + result.getSecondaryKey());
			Logger.debug(strings[8], strings[59] + String.valueOf(result));
		}

		return result;

	}

	/**
	 * Picks the title in order: the given display name, then cache data, then the target id. The
	 * avatar is set only from an existing file.
	 */
	private static void fillConversationInfo(final Conversation2 result, String displayName) {
		File avatarFile = null;
		ConversationType type = result.getType();
		String targetId = result.getTargetId();
		String targetAppKey = result.getTargetAppKey();
		if (ConversationType.single == type) {
			String username = targetId;
			UserInfo info = UserInfoCache.getInstance().getUserByName(username, targetAppKey);
			if (info != null) {
				avatarFile = info.getAvatarFile();

				if (!TextUtils.isEmpty(displayName)) {
					Logger.debug(strings[8], strings[1] + displayName);
					result.setTitle(displayName);
				} else if (!TextUtils.isEmpty(info.getNotename())) {
                    // 有备注优先显示备注
					Logger.debug(strings[8], strings[0] + info.getNotename());

					result.setTitle(info.getNotename());

				} else if (!TextUtils.isEmpty(info.getNickname())) {
                    // 无备注，再判断昵称，昵称为空则显示JId
					Logger.debug(strings[8], strings[6] + info.getNickname());

					result.setTitle(info.getNickname());
				} else {
					Logger.debug(strings[8], strings[5]);

					result.setTitle(username);
				}
			} else {
				if (!TextUtils.isEmpty(displayName)) {
					Logger.debug(strings[8], strings[1] + displayName);
					result.setTitle(displayName);
				} else {
					Logger.debug(strings[8], strings[9]);
					result.setTitle(username);
				}
			}
		} else if (ConversationType.group == type) {
			// Group ids must parse as a long, or this throws NumberFormatException;
			// obtainConversation rejects non-numeric group ids before it creates a conversation.
			long groupId = Long.parseLong(result.getTargetId());
			GroupInfo groupInfo = GroupInfoCache.getGroupInfo(groupId);
			if (groupInfo != null) {
				avatarFile = groupInfo.getAvatarFile();
			}

			if (!TextUtils.isEmpty(displayName)) {
				Logger.debug(strings[8], strings[1] + displayName);
				result.setTitle(displayName);
			} else if (groupInfo != null
					&& !TextUtils.isEmpty(groupInfo.getGroupName())) {
				Logger.debug(strings[8], strings[7] + groupInfo.getGroupName());

				result.setTitle(String.valueOf(groupInfo.getGroupName()));
			} else if (groupInfo != null) {
				Logger.debug(strings[8], strings[3]);

				// This branch runs only when displayName is empty, so GroupInfoCache decides the
				// title from the group id.
				result.setTitle(GroupInfoCache.getDisplayName(groupId, displayName));
			} else {
				Logger.debug(strings[8], strings[2]);

				result.setTitle(targetId);
			}
		} else if (ConversationType.chatroom == type) {
			if(!TextUtils.isEmpty(displayName)) {
				Logger.debug(strings[8], strings[1] + displayName);
				result.setTitle(displayName);
			} else {
				result.setTitle(targetId);
			}
		}

		// Chatrooms never set avatarFile, so they never get an avatar path here.
		if (avatarFile != null && avatarFile.exists()) {
			Logger.debug(strings[8], strings[4] + avatarFile.getAbsolutePath());
            result.setAvatarPath(avatarFile.getAbsolutePath());
		}
	}

	/**
	 * Key from the absolute value of the hash of targetId and targetAppKey joined as strings. For
	 * example, ("a", "b") becomes "ab", whose hashCode is 97*31+98 = 3105, so the key is "3105";
	 * ("ab", "") gives the same key, and a null part is joined as "null".
	 */
	public static String generateKey(final String targetId,
			final String targetAppKey) {
		Logger.debug(strings[8], strings[56] + targetId + strings[55] + targetAppKey);

		String key = String.valueOf(Math.abs((targetId + targetAppKey)
				.hashCode()));
		Logger.debug(strings[8], strings[57] + key);

		return key;

	}

	/**
	 * Uses the current time as the conversation date and takes the asynchronous existence check
	 * when it writes the row.
	 */
	protected static Conversation2 getOrCreateConversation(final ConversationType type, final String targetId,
			final String targetAppKey) {
		return obtainConversation(type, targetId, targetAppKey, null, ConfigChecker.now(), true);
	}

    protected static Conversation2 obtainConversation(final ConversationType type, final String targetId,
                                                    String targetAppKey, final String preDisplayName, long date, boolean imReceiverMsg) {
		// Returns null without doing anything when the config check fails.
		if (!ConfigChecker.checkWith(strings[47], null)) {
			return null;
		}
		
		if (type == null || TextUtils.isEmpty(targetId)) {
			Logger.error(strings[8],
					strings[37] + type + strings[31] + targetId);
			return null;
		}
		
		// Group and chatroom ids must parse as a long, the same rule fillConversationInfo relies
		// on when it parses group ids.
		if(type == ConversationType.group || type == ConversationType.chatroom) {
			try{
				Long.parseLong(targetId);
			} catch(NumberFormatException e) {
				Logger.logThrowable(strings[8], strings[46], e);
				return null;
			}
		}
		
		// A single conversation with no app key is tied to the current app's key, the same default
		// cursorToConversation applies.
		if((ConversationType.single == type) && TextUtils.isEmpty(targetAppKey)) {
			targetAppKey = JCoreInterface.getAppKey();
		}
		
		Conversation2 conversation = null;
		synchronized(LOCK) {
			// The manager's cache is checked first; a new conversation is built, given tables and
			// written only when this returns null.
			conversation = ConversationManager.getInstance().getOrFetchConversation(type, targetId, targetAppKey);
			if(conversation == null) {
				// Single and group conversations get a storage key and a secondary key, both from
				// generateKey over target id and app key with different prefixes. Two SQL
				// statements are then run: one built around the storage key and one from
				// SqlStatements.build on the secondary key.
				if(type == ConversationType.single || type == ConversationType.group) {
					conversation = new Conversation2();
					conversation.setType(type);
					conversation.setTargetId(targetId);
					conversation.setLastMsgDate(date);
					conversation.setTargetAppKey(targetAppKey);
					
					final String key = generateKey(conversation.getTargetId(), conversation.getTargetAppKey());
					final String appKey = generateKey(conversation.getTargetId(), conversation.getTargetAppKey());
					
					conversation.setStorageKey(strings[49] + key);
					conversation.setSecondaryKey(strings[38] + appKey);
					Logger.debug(strings[8], strings[45] + conversation.getSecondaryKey());
					
					final String storageKey = conversation.getStorageKey();
					DbExecutor.execSql(strings[39] + storageKey + strings[42]);
					DbExecutor.execSql(SqlStatements.build(conversation.getSecondaryKey()));
				} else if (type == ConversationType.chatroom) {
					// Chatrooms get no keys, no extra SQL and no app key.
					conversation = new ChatRoomConversationImpl();
					conversation.setType(type);
					conversation.setTargetId(targetId);
					
					conversation.setLastMsgDate(date);
				}
				
				fillConversationInfo(conversation, preDisplayName);
				
			// When imReceiverMsg is true, the existence check runs asynchronously; otherwise the
			// count runs on this thread while the lock is held.
			if (imReceiverMsg) {
				final ContentValues values = toContentValues(conversation);
				final Conversation2 created = conversation;
				final ConversationType type_ = conversation.getType();
				final String targetId_ = conversation.getTargetId();
				final String targetAppKey_ = conversation.getTargetAppKey();
				
				Task<Boolean> task;
				if (!ConfigChecker
						.check(strings[48])) {
					task = Task.a(false);// 操作不成功或异常等情况统一处理
				} else if (type_ != null && targetId_ != null) {
					final String where = fetchWhere(type_);
					final String[] args = buildWhereArgs(type_, targetId_, targetAppKey_);
					final String sql = strings[40];
					// 先异步统计已有记录数，再判断会话是否已存在
					task = DbExecutor.rawQueryAsync(!TextUtils.isEmpty(where) ? sql + strings[43] + where : sql, args)
							.c(new Continuation() {
								@Override
								public Object then(Task countTask) throws Exception {
									return readCount((Cursor) countTask.c());
								}
							}).c(new Continuation() {
								@Override
								public Object then(Task existsTask) throws Exception {
									return (Integer) existsTask.c() > 0;
								}
							});
				} else {
					Logger.warn(strings[8],
							strings[36] + type_ + strings[31] + targetId_
									+ strings[32] + targetAppKey_);
					task = Task.a(false);
				}
				
				// 已存在则按会话ID更新，否则插入
				task.d(new Continuation() {
					@Override
					public Object then(Task existsTask) throws Exception {
						if ((Boolean) existsTask.c()) {
							DbExecutor.update(strings[11], values, strings[35],
									new String[] { created.getId() });
						} else {
							DbExecutor.insert(strings[11], values);
						}
						return null;
					}
				});
			} else {
				final ContentValues values = toContentValues(conversation);
				final ConversationType type_ = conversation.getType();
				final String targetId_ = conversation.getTargetId();
				final String targetAppKey_ = conversation.getTargetAppKey();
				
				// isUpdated stays false when the config check fails or type or id is missing, so
				// those cases end in an insert.
				boolean isUpdated = false;
				if (ConfigChecker.check(strings[41])) {
					if (type_ != null && targetId_ != null) {
						isUpdated = count(fetchWhere(type_), buildWhereArgs(
								type_, targetId_, targetAppKey_)) > 0;
					} else {
						Logger.warn(strings[8],
								strings[44] + type_ + strings[31] + targetId_
										+ strings[32] + targetAppKey_);
					}
				}
				
				if (isUpdated) {
					DbExecutor.update(strings[11], values, strings[35],
							new String[] { conversation.getId() });
				} else {
					DbExecutor.insert(strings[11], values);
				}
			}
			}
		}

		// Null is returned only from the early checks; otherwise the cached or newly built
		// conversation is returned.
		return conversation;
    }
}
