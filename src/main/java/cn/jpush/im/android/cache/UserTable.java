/*
 * Reads and writes rows of the user table through DbExecutor, in both blocking and Task-based
 * forms, and keeps single conversations in step with user changes. Every table and column name
 * comes from STRINGS, unmasked once in the static block. Most write paths first pass a
 * ConfigChecker check, build their columns with buildUserValues, and on success call
 * notifyUserChanged. That call refreshes the conversation title, avatar extra and
 * single-conversation info, the unread count and the user id cache. Read paths run a query and
 * hand the cursor to a helper that reads one row or all rows and then closes the cursor.
 */
package cn.jpush.im.android.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.im.android.UnreadCounter;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.message.ConfigChecker;
import cn.jpush.im.android.message.Logger;
import cn.jpush.im.android.message.SqlUtils;
import cn.jpush.im.android.message.UserIdResolver;
import cn.jpush.im.android.model.CachedUser;
import cn.jpush.im.android.task.Continuation;
import cn.jpush.im.android.task.Task;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 联系人信息记录表
 */
public final class UserTable {

	/**
	 * Table and column names, looked up by index. The same index always names the same column, for
	 * example index 2 is the user id column that buildUserValues fills from getUserID.
	 */
	private static final String[] STRINGS;

	static {
		String[] encoded = {
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", "", ""
		};
		String[] decoded = new String[encoded.length];
		for (int index = 0; index < encoded.length; index++) {
			decoded[index] = decode(encoded[index]);
		}
		STRINGS = decoded;
	}

	/**
	 * Must stay below the static block, because initializers run in textual order and STRINGS is
	 * null until that block finishes.
	 */
	private static final String TAG = STRINGS[17];

	// Undoes the XOR masking of the string table.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int position = 0; position < chars.length; position++) {
			int mask;
			// Same five-step mask cycle as the other tables. Position 11 uses the second case (11
			// % 5 = 1).
			switch (position % 5) {
				case 0:
					mask = 60;
					break;
				case 1:
					mask = 80;
					break;
				case 2:
					mask = 28;
					break;
				case 3:
					mask = 39;
					break;
				default:
					mask = 125;
					break;
			}
			chars[position] = (char) (mask ^ chars[position]);
		}
		return new String(chars).intern();
	}
	
	/**
	 * Reads one int column for the user id through queryIntWhereIs. The result is 0 when no row
	 * matches or the cursor is null.
	 */
	static int getNoDisturb(long userId) {
		return queryIntWhereIs(STRINGS[2], new String[]{String.valueOf(userId)}, STRINGS[8]);
	}
	
	/**
	 * Reads the column that buildUserValues fills from getBlacklist. A missing user gives 0.
	 */
	static int getBlacklist(final long userId) {
		return queryIntWhereIs(STRINGS[2], new String[]{String.valueOf(userId)}, STRINGS[26]);
	}
	
	/**
	 * Reads the friend column, which buildUserValues stores as 1 or 0. A missing user gives 0.
	 */
	static int getFriendFlag(final long userId) {
		return queryIntWhereIs(STRINGS[2], new String[]{String.valueOf(userId)}, STRINGS[3]);
	}
	
	/**
	 * Returns null only when the config check fails. Otherwise it returns a two-element array
	 * holding the user name and app key from the first matching row. When no row matches, both
	 * elements are null, so callers must check the elements as well as the array.
	 */
	static String[] getUserNameAndAppKey(long userId) {
		String[] result = null;

		if (!ConfigChecker.check(STRINGS[6])) {
			return result;
		}

		String where = SqlUtils.buildWhere(new String[]{STRINGS[2]});
		String[] whereArgs = new String[]{String.valueOf(userId)};
		Cursor cursor = DbExecutor.query(STRINGS[1], new String[] {
				STRINGS[4], STRINGS[5] } , where, whereArgs, null, null);
		result = cursorToUserKeys(cursor);

		return result;
		
	}
	
	/**
	 * Queries the caller's SQLiteDatabase directly instead of going through DbExecutor. It matches
	 * on user name alone, not app key, so with several app keys it returns the id from whichever
	 * row comes first. Returns 0 when the check fails or nothing matches.
	 */
	static long queryUserId(SQLiteDatabase db, String userName) {
		long result = 0;

		if (!ConfigChecker.check(STRINGS[18])) {
			return result;
		}

		String where = SqlUtils.buildWhere(
        		new String[]{STRINGS[4]});
        String[] whereArgs = new String[]{userName};
		Cursor cursor = db.query(STRINGS[1], new String[]{STRINGS[2]}, where, whereArgs, null, null, null);
        // Both branches close a non-null cursor. A null cursor leaves the result at 0.
        if (cursor != null && cursor.getCount() > 0) {
        	try {
	        	if (cursor.moveToNext()) {
	        		result = cursor.getLong(cursor.getColumnIndex(STRINGS[2]));
	        	}
        	} finally {
	        	cursor.close();
        	}
        } else {
        	if (cursor != null) {
        		cursor.close();
        	}
        }
        
		return result;
	}
	
	/**
	 * Unlike queryUserId, this matches both user name and app key. A result of 0 means the check
	 * failed or no row was found.
	 */
	static long queryUserIdByName(final String userName, final String appKey) {
		long result = 0;

		if (!ConfigChecker.check(STRINGS[39])) {
			return result;
		}

		String where = SqlUtils.buildWhere(
        		new String[]{STRINGS[4], STRINGS[5]});
        String[] whereArgs = new String[]{userName, appKey};
		Cursor cursor = DbExecutor.query(STRINGS[1], new String[]{STRINGS[2]}, where,
				 whereArgs, null, null);
        result = cursorToUserId(cursor);

		return result;
	}
	
	/**
	 * Returns an empty string when no row matches. A row whose note-name column is NULL can yield
	 * null instead.
	 */
	static String getNotename(final long userId) {
		return queryStringWhereIs(STRINGS[2], new String[]{String.valueOf(userId)}, STRINGS[10]);
	}
	
	/**
	 * Same lookup as getNotename on the note-text column, with the same empty-versus-null
	 * distinction.
	 */
	static String getNoteText(final long userId) {
		return queryStringWhereIs(STRINGS[2], new String[]{String.valueOf(userId)}, STRINGS[9]);
	}

	/**
	 * Asynchronous update keyed by user id. On success it notifies using the user currently held
	 * by UserInfoCache. If the cache returns null, notifyUserChanged does nothing, so
	 * conversations are not refreshed even though the row changed.
	 */
	static Task<Boolean> updateUserById(final ContentValues values, final long userId) {
		if (!ConfigChecker.check(STRINGS[20])) {
			return Task.forResult(false);
		}

		return DbExecutor.updateAsync(STRINGS[1], values, SqlUtils.buildWhere(new String[]{STRINGS[2]}),
				new String[]{String.valueOf(userId)}).continueWith(new Continuation<Boolean, Boolean>() {

					@Override
					public Boolean then(Task<Boolean> task) {
						boolean success = task.getResult();
						if (success) {
							notifyUserChanged(UserInfoCache.getInstance().getUser(userId), values);
						}
						return success;
					}
				});
	}

	/**
	 * Asynchronous insert-or-update keyed by user name plus app key. A null user completes with
	 * false at once. An existing row is updated with all three optional groups and with
	 * notification on. A new row goes through insertUser, and succeeds when the returned row id is
	 * positive.
	 */
	public static Task<Boolean> insertOrUpdateUserAsync(final CachedUser user) {
		if (user == null) {
			Logger.error(TAG, STRINGS[40]);
			return Task.forResult(false);
		}
		// Sets the user's gender from its gender text before either path writes or notifies.
		applyGender(user);
		String userName = user.getUserName();
		String appKey = user.getAppKey();
		Task<Boolean> existsTask;
		// When the check fails, the row is treated as absent. The flow then falls through to
		// insertUser, which does no config check of its own.
		if (!ConfigChecker.check(STRINGS[21])) {
			existsTask = Task.forResult(false);
		} else {
			existsTask = DbExecutor.rawQueryAsync(STRINGS[22] + SqlUtils.buildWhere(new String[]{STRINGS[4], STRINGS[5]}),
					new String[]{userName, appKey}).continueWith(new CursorExistsCallback());
		}

		// continueWithTask makes the existence test finish before the insert-or-update choice is
		// made.
		return existsTask.continueWithTask(new Continuation<Boolean, Task<Boolean>>() {

			@Override
			public Task<Boolean> then(Task<Boolean> task) {
				if (task.getResult()) {
					return updateUserAsync(user, true, true, true, true);
				}
				return insertUser(user).continueWith(new Continuation<Long, Boolean>() {

					@Override
					public Boolean then(Task<Long> rowIdTask) {
						return rowIdTask.getResult() > 0;
					}
				});
			}
		});
	}

    /**
     * Writes every optional column group and skips the config check. It notifies only for a
     * positive row id, and returns the insert task itself so callers still see the row id.
     */
    protected static Task<Long> insertUser(final CachedUser user) {
    	final ContentValues values = buildUserValues(user, true, true, true);

        return DbExecutor.insertAsync(STRINGS[1], values).continueWithTask(new Continuation<Long, Task<Long>>() {

			@Override
			public Task<Long> then(Task<Long> rowIdTask) {
				if (rowIdTask.getResult() > 0) {
					notifyUserChanged(user, values);
				}
				return rowIdTask;
			}
        });
    }
    
    /**
     * Returns false without touching the database when the check fails or the user is null. The
     * flags decide which optional columns go into the update, so omitted columns keep their stored
     * values. A notification is sent only when the update succeeded and notify is true.
     */
    protected static Task<Boolean> updateUserAsync(final CachedUser user, final boolean notify ,final boolean updateBlacklist,
			final boolean updateNoDisturb, final boolean updateNotes) {

    	if (!ConfigChecker.check(STRINGS[20]) || user == null) {
    		return Task.forResult(false);
    	}
		final ContentValues values = buildUserValues(user, updateBlacklist, updateNoDisturb, updateNotes);

		return DbExecutor.updateAsync(STRINGS[1], values, SqlUtils.buildWhere(new String[]{STRINGS[4], STRINGS[5]}), 
				new String[]{user.getUserName(), user.getAppKey()}).continueWith(new Continuation<Boolean, Boolean>() {
					
					@Override
					public Boolean then(Task<Boolean> task) {
						boolean success = task.getResult();
						if (success && notify) {
							notifyUserChanged(user, values);
						}
						return success;
					}
				});
    }
    
    /**
     * Writes the same values to every listed id in one update whose where clause is built by
     * buildWhereIn, so no arguments are bound. With ids {3, 8}, one update runs, then two
     * notifyUserChanged calls follow, each using the cached user for that id. A null or empty
     * collection returns false without a query.
     */
    static Task<Boolean> updateUsers(final Collection<Long> userIds, final ContentValues values) {

    	if (!ConfigChecker.check(STRINGS[20]) || userIds == null || userIds.isEmpty()) {
    		return Task.forResult(false);
		}
        String whereForIds = SqlUtils.buildWhereIn(STRINGS[2], userIds);

		return DbExecutor.updateAsync(STRINGS[1], values, whereForIds, null).continueWith(new Continuation<Boolean, Boolean>() {

			@Override
			public Boolean then(Task<Boolean> task) {

				if (task.getResult()) {
					for (Long userId : userIds) {
						notifyUserChanged(UserInfoCache.getInstance().getUser(userId), values);
					}
				}
				return task.getResult();
			}
		});
    }
    
	/**
	 * Returns null when the check fails or no row matches. If several rows share the id, queryUser
	 * keeps the last one.
	 */
	protected static CachedUser getUserById(long userId) {
		CachedUser result = null;
		String where = SqlUtils.buildWhere(new String[]{STRINGS[2]});
		String[] whereArgs = new String[]{String.valueOf(userId)};
		if (ConfigChecker.check(STRINGS[21])) {
			Cursor c = DbExecutor.query(STRINGS[1], null, where, whereArgs, null, null);
			result = queryUser(c);
		}
		return result;
	}
	
	/**
	 * Returns null when the check fails. Otherwise it returns a list, possibly empty, of every row
	 * matching the fixed selection STRINGS[42].
	 */
	static List<UserInfo> getAllUsers() {
		
		List<UserInfo> result = null;

		if (!ConfigChecker.check(STRINGS[41])) {
			return result;
		}

		Cursor cursor = DbExecutor.query(STRINGS[1], null, STRINGS[42], null, null, null);
		result = cursorToUserList(cursor);
		
		return result;
		
	}
	
	/**
	 * Fills the caller's map in place for the ids among its keys. Each matching row replaces that
	 * key's value with a fresh CachedUser. Keys with no row keep whatever value they had.
	 */
	static void loadUsers(final Map<Long, CachedUser> users) {

		if (!ConfigChecker.check(STRINGS[36])) {
			return;
		}

		Set<Long> idSet = users.keySet(); 
		// The where clause is built from the key set before the map is changed, so the puts in
		// fillUserMap cannot affect the query.
		String where = SqlUtils.buildWhereIn(STRINGS[2], idSet);
		String query = "";
		// An empty clause means there is nothing to look up, so the method logs and returns
		// without running a query.
		if (TextUtils.isEmpty(where)) {
			Logger.debug(TAG, STRINGS[35]);
			query = null;
		} else {
			query = STRINGS[37] + where;
		}
		
		if (query == null) {
			Logger.info(TAG, STRINGS[38]);
			return;
		}
		Cursor cursor = DbExecutor.rawQuery(query, null);
		fillUserMap(cursor, users);
	}
	
	/**
	 * Blocking form of insertOrUpdateUserAsync, called once per user by UserBatchTransaction. A
	 * null user returns false. When the existence check is disabled, the row counts as absent and
	 * is inserted.
	 */
	static boolean insertOrUpdateUser(final CachedUser user, final boolean notify, final boolean updateBlacklist, 
			final boolean updateNoDisturb, final boolean updateNotes) {
		
		boolean success = false;

		if (user == null) {
            Logger.error(TAG, STRINGS[19]);
            return success;
        }
        applyGender(user);
		String userNameWhere = SqlUtils.buildWhere(
        		new String[]{STRINGS[4], STRINGS[5]});
        String existQuery = STRINGS[22]
        		 + userNameWhere;
		String userName = user.getUserName();
		String appKey = user.getAppKey();
		boolean isExisted = false;
		if (ConfigChecker.check(STRINGS[21])) {
			isExisted = cursorHasRows(DbExecutor.rawQuery(existQuery,
					new String[]{userName, appKey}));
		}
		// notify is honoured only on this update branch. The insert branch below always notifies
		// when it gets a positive row id.
		if (isExisted) {
			if (ConfigChecker.check(STRINGS[20]) && user != null) {
				ContentValues values = buildUserValues(user, updateBlacklist, updateNoDisturb, updateNotes);
				success = DbExecutor.update(STRINGS[1], values, SqlUtils.buildWhere(new String[]{STRINGS[4], STRINGS[5]}),
						 new String[]{user.getUserName(), user.getAppKey()});
				if (success && notify) {
					notifyUserChanged(user, values);
				}
			}
		} else {
			// Inserts always write all optional groups, whatever the caller's flags, so a new row
			// never lacks those columns.
			ContentValues values = buildUserValues(user, true, true, true);
			long row = DbExecutor.insert(STRINGS[1], values);
			if (row > 0) {
				notifyUserChanged(user, values);
				success = true;
			}
		}
		return success;
	}
	
	/**
	 * The core columns are always present. Each flag adds its own group: blacklist, no-disturb, or
	 * friend with note name and note text. The chosen keys also steer notifyUserChanged, which
	 * reads the nickname and note-name keys and refreshes unread counts only when the no-disturb
	 * key is present.
	 */
	private static ContentValues buildUserValues(CachedUser user, boolean updateBlacklist,
			boolean updateNoDisturb, boolean updateNotes) {
		final ContentValues values = new ContentValues();
		values.put(STRINGS[2], user.getUserID());
        values.put(STRINGS[4], user.getUserName());
        values.put(STRINGS[16], user.getNickname());
        values.put(STRINGS[24], user.getSignature());
        values.put(STRINGS[33], user.getGenderText());
        values.put(STRINGS[31], user.getBirthdayText());
        values.put(STRINGS[28], user.getRegion());
        values.put(STRINGS[30], user.getAvatar());
        values.put(STRINGS[5], user.getAppKey());
        values.put(STRINGS[25], user.getStar());
        values.put(STRINGS[34], user.getAddress());
        values.put(STRINGS[29], user.getmTime());
        values.put(STRINGS[32], user.getPhones());
        if (updateBlacklist) {
        	values.put(STRINGS[26], user.getBlacklist());
        }
        
        if (updateNoDisturb) {
        	values.put(STRINGS[8], user.getNoDisturb());
        }
        
        if (updateNotes) {
        	// Stored as 1 or 0. cursorToUser treats only 1 as a friend.
        	values.put(STRINGS[3], user.isFriend() ? 1 : 0);
        	values.put(STRINGS[10], user.getNotename());
            values.put(STRINGS[9], user.getNoteText());
        }

        return values;
	}

	/**
	 * Expects the query to return a count in column STRINGS[7]. It reads that column on every row,
	 * keeps the last value, and returns true when it is above 0. One row holding 0 gives false,
	 * even though a row exists. A null or empty cursor gives false. The cursor is closed in every
	 * case.
	 */
	static boolean cursorHasRows(Cursor cursor) {

		int count = 0;
		if (cursor != null && cursor.getCount() > 0) {
			try {
				while (cursor.moveToNext()) {
					count = cursor.getInt(cursor.getColumnIndex(STRINGS[7]));
				}
			} finally {
				cursor.close();
			}
		} else {
			if (cursor != null) {
				cursor.close();
			}
		}
		return count > 0;
	}
	
	/**
	 * Appends the fixed suffix STRINGS[0] to the column name to form the where clause, and passes
	 * whereArgs along with it. Only resultColumn is selected, and only the first row is read.
	 */
	private static int queryIntWhereIs(String whereColumn, String[] whereArgs, String resultColumn) {
		String where = whereColumn + STRINGS[0];
	    Cursor cursor = DbExecutor.query(STRINGS[1], new String[]{resultColumn}, where, 
		        whereArgs, null, null);
	    int result = queryIntColumn(cursor, resultColumn);
	    return result;
	}
	
	/**
	 * String counterpart of queryIntWhereIs. notifyUserChanged also uses it to read stored names
	 * back after a write.
	 */
	private static String queryStringWhereIs(String whereColumn, String[] whereArgs, String resultColumn) {
		String where = whereColumn + STRINGS[0];
	    Cursor cursor = DbExecutor.query(STRINGS[1], new String[]{resultColumn}, where,
		        whereArgs, null, null);
	    String result = queryStringColumn(cursor, resultColumn);
	    return result;
	}
	
	/**
	 * Reads only the first row. The result is 0 when there is no row or the cursor is null.
	 */
	private static int queryIntColumn(Cursor cursor, String column) {
		int result = 0;

		if (cursor != null && cursor.getCount() > 0) {
			try {
				if (cursor.moveToNext()) {
					result = cursor.getInt(cursor.getColumnIndex(column));
				}
			} finally {
				cursor.close();
			}
		} else {
			if (cursor != null) {
				cursor.close();
			}
		}

		return result;
	}

	private static long cursorToUserId(Cursor cursor) {
		long result = 0;

		if (cursor != null && cursor.getCount() > 0) {
        	try {
	        	if (cursor.moveToNext()) {
	        		result = cursor.getLong(cursor.getColumnIndex(STRINGS[2]));
	        	}
        	} finally {
	        	cursor.close();
        	}
        } else {
        	if (cursor != null) {
        		cursor.close();
        	}
        }

		return result;
	}
	
	/**
	 * Defaults to an empty string, so "no row" and "stored NULL" reach callers as different
	 * values.
	 */
	private static String queryStringColumn(Cursor cursor, String column) {
		String result = "";

		if (cursor != null && cursor.getCount() > 0) {
			try {
				if (cursor.moveToNext()) {
					result = cursor.getString(cursor.getColumnIndex(column));
				}
			} finally {
				cursor.close();
			}
		} else {
			if (cursor != null) {
				cursor.close();
			}
		}

		return result;
	}
	
	/**
	 * The array is always allocated, so with no row the caller receives two nulls rather than
	 * null.
	 */
	private static String[] cursorToUserKeys(Cursor cursor) {
		String[] result = new String[2];

		if (cursor != null && cursor.getCount() > 0) {
			try {
				if (cursor.moveToNext()) {
					result[0] = cursor.getString(cursor.getColumnIndex(STRINGS[4]));
					result[1] = cursor.getString(cursor.getColumnIndex(STRINGS[5]));
				}
			} finally {
				cursor.close();
			}
		} else {
			if (cursor != null) {
				cursor.close();
			}
		}
		return result;
	}
	
	/**
	 * Does nothing for a null user. The title comes from the written values: a non-empty note name
	 * wins outright, so note name "A" gives title "A" without any query. Otherwise a non-empty
	 * nickname is used only if the stored note name is empty. Otherwise, if a note-name key was
	 * written as empty, the stored nickname is used. These reads run after the write, so they see
	 * the row as just written.
	 */
	private static void notifyUserChanged(final CachedUser user, final ContentValues values) {
		if (user != null) {
			String userName = user.getUserName();
			String appKey = user.getAppKey();
			long userId = user.getUserID();
			String nickname = values.getAsString(STRINGS[16]);
			String notename = values.getAsString(STRINGS[10]);
			String title = null;
			boolean update = false;
			if (!TextUtils.isEmpty(notename)) {
				Logger.debug(TAG, STRINGS[14]);
				update = true;
				title = notename;
			} else if (!TextUtils.isEmpty(nickname)) {
				String dbNotename =
					queryStringWhereIs(STRINGS[2], new String[]{String.valueOf(userId)}, STRINGS[10]);
				if (TextUtils.isEmpty(dbNotename)) {
					Logger.debug(TAG, STRINGS[12]);
					update = true;
					title = nickname;
				}
			} else if (notename != null) {
				String oldNickname =
						queryStringWhereIs(STRINGS[2], new String[]{String.valueOf(userId)}, STRINGS[16]);
				if (!TextUtils.isEmpty(oldNickname)) {
					Logger.debug(TAG, STRINGS[11]);
					update = true;
					title = oldNickname;
				}
			}
			if (update) {
				Logger.debug(TAG, STRINGS[15] + title);
				ConversationManager.getInstance().updateTitle(ConversationType.single, userName, appKey, title);
			}
			
			// The avatar path is pushed as the conversation extra whenever the user carries an
			// avatar file, whether or not the title changed.
			if (user.getAvatarFile() != null) {
				Logger.debug(TAG, STRINGS[13] + user.getAvatarFile());
				ConversationManager.getInstance().updateExtra(ConversationType.single, userName, appKey,
						user.getAvatarFile().getAbsolutePath());
			}
			
			ConversationManager.getInstance().updateSingleInfo(userName, appKey, values);
			// The unread count is refreshed only when the no-disturb column was written, meaning
			// on an insert or when updateNoDisturb was true.
			if (values.containsKey(STRINGS[8])) {
				UnreadCounter.refresh();
			}
			// Caches the id held by the user object, not one read back from the table.
			UserIdResolver.cacheUserId(userName, appKey, userId);
		}
	}
	
	/**
	 * Keeps the user from the last row when several match. The result is null for a null or empty
	 * cursor.
	 */
	private static CachedUser queryUser(final Cursor cursor) {
		CachedUser user = null;
		if (cursor != null && cursor.getCount() > 0) {
			try {
				while (cursor.moveToNext()) {
					user = cursorToUser(cursor);
				}
			} finally {
				cursor.close();
			}
		} else {
			if (cursor != null) {
				cursor.close();
			}
		}
		return user;
	}

	/**
	 * Reads the cursor's current row without moving or closing the cursor. The caller owns both.
	 * The gender text is stored first so that applyGender can derive the gender from it.
	 */
	private static CachedUser cursorToUser(final Cursor cursor) {
		CachedUser user = null;
		if (cursor != null) {
			user = new CachedUser();
			user.setUserID(cursor.getLong(cursor
					.getColumnIndex(STRINGS[2])));
			user.setUserName(cursor.getString(cursor
					.getColumnIndex(STRINGS[4])));
			user.setNickname(cursor.getString(cursor
					.getColumnIndex(STRINGS[16])));
			user.setNotename(cursor.getString(cursor
					.getColumnIndex(STRINGS[10])));
			user.setNoteText(cursor.getString(cursor
					.getColumnIndex(STRINGS[9])));
			user.setSignature(cursor.getString(cursor
					.getColumnIndex(STRINGS[24])));
			user.setBirthdayText(cursor.getString(cursor
					.getColumnIndex(STRINGS[31])));
            user.setRegion(cursor.getString(cursor
                    .getColumnIndex(STRINGS[28])));
            user.setAddress(cursor.getString(cursor
                    .getColumnIndex(STRINGS[34])));
			user.setStar(cursor.getInt(cursor.getColumnIndex(STRINGS[25])));
			user.setBlacklist(cursor.getInt(cursor.getColumnIndex(STRINGS[26])));
			user.setNoDisturb(cursor.getInt(cursor.getColumnIndex(STRINGS[8])));
			String genderText = cursor.getString(cursor.getColumnIndex(STRINGS[33]));
			user.setFriend(cursor.getInt(cursor.getColumnIndex(STRINGS[3])) == 1);
			user.setPhones(cursor.getString(cursor
					.getColumnIndex(STRINGS[32])));
			user.setGenderText(genderText);
			applyGender(user);
			user.setAvatar(cursor.getString(cursor
					.getColumnIndex(STRINGS[30])));
			user.setmTime(cursor.getInt(cursor
					.getColumnIndex(STRINGS[29])));
			// Rows stored without an app key get the current one, in memory and in the table.
			String appKey = cursor.getString(cursor.getColumnIndex(STRINGS[5]));
			if (TextUtils.isEmpty(appKey)) {
				user.setAppKey(JCoreInterface.getAppKey());
				// fillAppKey is asynchronous and its Task is not awaited, so the stored row may
				// still lack an app key right after this returns. It matches by user name only, so
				// it updates every row with that name.
				fillAppKey(user.getUserName(), JCoreInterface.getAppKey());
			} else {
				user.setAppKey(appKey);
			}
		}

		return user;
	}

	/**
	 * Returns false without writing when the check fails or the user name is null. Otherwise it
	 * returns the update task unchanged.
	 */
	private static Task<Boolean> fillAppKey(final String userName, final String appKey) {
		if (!ConfigChecker.check(STRINGS[27])) {
			return Task.forResult(false);
		}

		if (userName == null) {
			Logger.warn(TAG, STRINGS[23]);
			return Task.forResult(false);
		}

		ContentValues values = new ContentValues();
		values.put(STRINGS[5], appKey);
		String where = SqlUtils.buildWhere(new String[]{STRINGS[4]});
		return DbExecutor.updateAsync(STRINGS[1], values, where, new String[] { userName });
	}
	
	/**
	 * Keys each row by its user id. Duplicate ids overwrite each other, so the last row wins.
	 */
	private static void fillUserMap(Cursor cursor, Map<Long, CachedUser> users) {
		if (cursor != null && cursor.getCount() > 0) {
			try {
				CachedUser user;
				while (cursor.moveToNext()) {
					user = cursorToUser(cursor);
					users.put(user.getUserID(), user);
				}
			} finally {
				cursor.close();
			}
		} else {
			if (cursor != null) {
				cursor.close();
			}
		}
		users.values();
	}
	
	/**
	 * Never returns null. A null or empty cursor gives an empty list.
	 */
	private static List<UserInfo> cursorToUserList(final Cursor cursor) {
		List<UserInfo> userList = new ArrayList<UserInfo>();

        if (cursor != null && cursor.getCount() > 0) {
            try {
                while (cursor.moveToNext()) {
                    userList.add(cursorToUser(cursor));
                }
            } finally {
                cursor.close();
            }
        } else {
            if (cursor != null) {
                cursor.close();
            }
        }
        return userList;
	}

	/**
	 * Calls equals on the gender text, so that text must be non-null. The three literals are
	 * tested in order and the first match sets the gender. If none match, the existing gender is
	 * left unchanged.
	 */
	private static void applyGender(final CachedUser contact) {
		String gender = contact.getGenderText();
		if (gender.equals("")) {
			contact.setGender(UserInfo.Gender.unknown);
		} else if (gender.equals("")) {
			contact.setGender(UserInfo.Gender.male);
		} else if (gender.equals("")) {
			contact.setGender(UserInfo.Gender.female);
		}
	}
}
