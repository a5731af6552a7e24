/*
 * Keeps an in-memory map of CachedUser objects, keyed by user id, in front of the user table
 * reached through UserTable and DbExecutor. Reads check the map first. On a miss they load from
 * the database and store non-null results, so later reads return the same object. Each update
 * method writes the database first and then patches the cached object if one is present; an update
 * never loads an uncached user. Almost everything is static; the singleton from getInstance is
 * needed only for updateContacts.
 */
package cn.jpush.im.android.cache;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.model.CachedUser;
import cn.jpush.im.android.message.JsonUtil;
import cn.jpush.im.android.message.Logger;
import cn.jpush.im.android.message.UserIdResolver;
import cn.jpush.im.android.tasks.JsonModels;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class UserInfoCache {
	/**
	 * Key table of 18 entries, filled once in the static block. Methods refer to entries only by
	 * index, so every index used below must be one the initializer fills.
	 */
	private static final String[] STRINGS;
	/**
	 * Created lazily by getInstance and null until its first call.
	 */
	private static UserInfoCache instance;
	/**
	 * Shared by every static method and by the updateContacts transaction. ConcurrentHashMap
	 * allows concurrent reads and writes but rejects null keys and values, which is why cacheUser
	 * and cacheUsers filter nulls. Entries are added only by the read paths and removed only by
	 * clearCache.
	 */
	private static Map<Long, CachedUser> cache;

	static {
		String[] strings = new String[18];
		for (int index = 0; index < strings.length; index++) {
			// each entry is XOR-decoded with a repeating five-value key
			char[] chars = "".toCharArray();
			for (int pos = 0; pos < chars.length; pos++) {
				int key;
				switch (pos % 5) {
					case 0:
						key = 6;
						break;
					case 1:
						key = 116;
						break;
					case 2:
						key = 75;
						break;
					case 3:
						key = 66;
						break;
					default:
						key = 66;
						break;
				}
				chars[pos] = (char) (key ^ chars[pos]);
			}
			strings[index] = new String(chars).intern();
		}
		STRINGS = strings;
		cache = new ConcurrentHashMap<>();
		instance = null;
	}

	private UserInfoCache() {
	}

	/**
	 * Delegates directly to UserTable with the caller's database; the cache is neither read nor
	 * filled.
	 */
	public static long queryUserId(SQLiteDatabase database, String name) {
		return UserTable.queryUserId(database, name);
	}

	/**
	 * A hit returns the shared cached object; a miss falls back to UserTable.getUserById. A null
	 * result is not cached, so a later call for the same missing id queries the database again.
	 */
	public static CachedUser getUser(long uid) {
		CachedUser user = getCachedUser(uid);
		if (user == null) {
			user = UserTable.getUserById(uid);
			if (user != null)
				cacheUser(user);
		}
		return user;
	}

	public static CachedUser getUserByName(String username, String appkey) {
		// The name and appkey pair is first turned into a numeric id; the lookup then proceeds
		// exactly as in getUser.
		long id = UserIdResolver.resolveUserId(username, appkey);
		CachedUser user = getCachedUser(id);
		if (user == null) {
			user = UserTable.getUserById(id);
			if (user != null) {
				cacheUser(user);
			}
		}
		return user;
	}

	/**
	 * Synchronized so that two threads racing on the first call cannot create two instances.
	 */
	public synchronized static UserInfoCache getInstance() {
		if (null == instance) {
			instance = new UserInfoCache();
		}
		return instance;
	}

	/**
	 * Returns null for a null collection and an empty list for an empty one. The database is
	 * queried once, for all misses together, and only if at least one id missed.
	 */
	public static List<CachedUser> getUsers(Collection<Long> uids) {
		List<CachedUser> users = null;
		if (uids != null) {
			// LinkedHashMap keeps the input order and folds duplicate ids into one key. For ids
			// [5, 3, 5] the result holds at most two users, 5 then 3.
			Map<Long, CachedUser> usersMap = new LinkedHashMap<>();
			users = new ArrayList<>();
			Iterator<Long> ite = uids.iterator();
			while (ite.hasNext()) {
				long uid = ite.next();
				CachedUser user = getCachedUser(uid);
				// A miss is stored as a null value, which marks that id for the database pass
				// below.
				usersMap.put(uid, user);
			}
			// users missing from the cache are loaded from the database
			if (usersMap.containsValue(null)) {
				// The whole map is passed, hits included; cacheUsers then stores whichever values
				// are non-null afterwards.
				UserTable.loadUsers(usersMap);
				cacheUsers(usersMap);
			}
			users.addAll(usersMap.values());
			// Any id whose value is still null after the database pass is dropped here, so the
			// list can be shorter than the input.
			users.removeAll(Collections.singleton(null));
		}
		return users;
	}

	/**
	 * Applies a partial update from a field-name map: the database gets every entry as text, while
	 * the cache picks up only the UserInfo fields checked below. info must not be null.
	 */
	public static void updateUserInfo(long uid, Map<String, Object> info) {
		ContentValues values = new ContentValues();
		for (Map.Entry<String, Object> entry : info.entrySet()) {
			// Extras are stored as JSON text. Every other value goes through String.valueOf, so an
			// Integer 1 becomes "1" and a null value becomes "null".
			if (UserInfo.Field.extras.toString().equals(entry.getKey())) {
				values.put(entry.getKey(), JsonUtil.toJson(entry.getValue()));
			} else {
				values.put(entry.getKey(), String.valueOf(entry.getValue()));
			}
		}
		// If this write throws, the cache patch below never runs.
		UserTable.updateAndNotify(values, uid);

		CachedUser user = getCachedUser(uid);
		// Only the fields in the map change, as in the database row.
		if (user != null) {
			// The casts need matching value types: String for text fields, Integer for gender and
			// a Map for extras. Any other type throws ClassCastException after the database write
			// has already happened.
			if (info.containsKey(UserInfo.Field.address.toString()))
				user.setAddress((String) info.get(UserInfo.Field.address.toString()));
			if (info.containsKey(UserInfo.Field.birthday.toString()))
				user.setBirthday((String) info.get(UserInfo.Field.birthday.toString()));
			if (info.containsKey(UserInfo.Field.gender.toString()))
				user.setGender(UserInfo.Gender.get((Integer) info.get(UserInfo.Field.gender.toString())));
			if (info.containsKey(UserInfo.Field.region.toString()))
				user.setRegion((String) info.get(UserInfo.Field.region.toString()));
			if (info.containsKey(UserInfo.Field.nickname.toString()))
				user.setNickname((String) info.get(UserInfo.Field.nickname.toString()));
			if (info.containsKey(UserInfo.Field.signature.toString()))
				user.setSignature((String) info.get(UserInfo.Field.signature.toString()));
			if (info.containsKey(UserInfo.Field.extras.toString()))
				user.setUserExtras((Map<String, String>) info.get(UserInfo.Field.extras.toString()));
		}

	}

	/**
	 * Writes the column keyed by STRINGS[13] for this uid, then patches the cached copy if one
	 * exists; returns true whenever it completes.
	 */
	public static boolean updateBlockStatus(long uid, int block) {
		ContentValues values = new ContentValues();
		values.put(STRINGS[13], Integer.valueOf(block));
		UserTable.updateAndNotify(values, uid);
		CachedUser user = getCachedUser(uid);
		if (user != null) {
			user.setBlockStatus(block);
		}
		return true;
	}

	public static boolean updateGender(long uid, UserInfo.Gender gender) {
		// The enum ordinal is stored as text, so the stored value depends on declaration order in
		// UserInfo.Gender. A null gender throws before anything is written.
		String gender_str = String.valueOf(gender.ordinal());
		ContentValues values = new ContentValues();
		values.put(STRINGS[17], gender_str);
		UserTable.updateAndNotify(values, uid);
		CachedUser user = getCachedUser(uid);
		if (user != null) {
			user.setGender(gender);
		}
		return true;
	}

	public static boolean updateNickname(long uid, String nickname) {
		ContentValues values = new ContentValues();
		values.put(STRINGS[10], nickname);
		UserTable.updateAndNotify(values, uid);
		CachedUser user = getCachedUser(uid);
		if (user != null) {
			user.setNickname(nickname);
		}
		return true;
	}

	public static boolean updateStar(long uid, boolean star) {
		ContentValues values = new ContentValues();
		values.put(STRINGS[4], Integer.valueOf(star ? 1 : 0));
		UserTable.updateAndNotify(values, uid);
		CachedUser user = getCachedUser(uid);
		if (user != null) {
			user.setStar(star ? 1 : 0);
		}
		return true;
	}

	/**
	 * Returns false only for a null user. The cached copy is refreshed through updateFrom with all
	 * three flags false.
	 */
	public static boolean updateUser(CachedUser user) {
		boolean flag = false;
		if (user == null) {
			return flag;
		}
		UserTable.updateUser(user);
		CachedUser u2 = getCachedUser(user.getUserID());
		if (u2 != null) {
			u2.updateFrom(user, false, false, false);
		}
		return true;
	}

	/**
	 * Uses one UserTable.updateUsers call for all ids, then patches each cached user; the loop
	 * dereferences uids, so a null collection throws.
	 */
	public static boolean updateStarForUsers(Collection<Long> uids, boolean star) {
		ContentValues values = new ContentValues();
		values.put(STRINGS[4], Integer.valueOf(star ? 1 : 0));
		UserTable.updateUsers(uids, values);
		Iterator<Long> ite = uids.iterator();
		while (ite.hasNext()) {
			CachedUser user = getCachedUser(ite.next());
			if (user != null) {
				user.setStar(star ? 1 : 0);
			}
		}
		return true;
	}

	/**
	 * Writes the whole list in one transaction through UserBatchTransaction, then merges each
	 * entry into its cached counterpart. updateFrom receives only the block, star and info flags.
	 * A null list writes nothing and returns false.
	 */
	public static boolean saveUsers(List<CachedUser> not_include, boolean staus_changed, boolean block_changed, boolean star_changed, boolean info_changed) {
		if (not_include != null) {
			DbExecutor.runInTransaction(new UserBatchTransaction(not_include, staus_changed, block_changed, star_changed, info_changed));
			Iterator<CachedUser> ite = not_include.iterator();
			while (ite.hasNext()) {
				CachedUser cachedUser = ite.next();
				CachedUser user = getCachedUser(cachedUser.getUserID());
				if (user != null) {
					user.updateFrom(cachedUser, block_changed, star_changed, info_changed);
				}
			}
			return true;
		}
		return false;
	}

	public static int queryStarFlag(long uid) {
		return UserTable.queryStarFlag(uid);
	}

	public static long queryUserIdByName(String username, String appKey) {
		return UserTable.queryUserIdByName(username, appKey);
	}

	public static List<UserInfo> queryAllUsers() {
		return UserTable.queryAllUsers();
	}

	public static boolean updateNotename(long uid, String note_name) {
		ContentValues values = new ContentValues();
		values.put(STRINGS[6], note_name);
		UserTable.updateAndNotify(values, uid);
		CachedUser user = getCachedUser(uid);
		if (user != null) {
			user.setNotename(note_name);
		}
		return true;
	}

	public static boolean updateBlocked(long uid, boolean block) {
		ContentValues values = new ContentValues();
		values.put(STRINGS[1], Integer.valueOf(block ? 1 : 0));
		UserTable.updateAndNotify(values, uid);
		CachedUser user = getCachedUser(uid);
		if (user != null) {
			user.setBlocked(block ? 1 : 0);
		}
		return true;
	}

	/**
	 * Returns false for null, since the map cannot hold it; a user already cached under the same
	 * id is replaced.
	 */
	private static boolean cacheUser(CachedUser user) {
		if (user != null) {
			cache.put(user.getUserID(), user);
			return true;
		}
		return false;
	}

	/**
	 * Resets the STRINGS[8] flag to 0 and empties the columns written by updateNotename and
	 * updateNoteText for the given ids. The same three resets are applied to any cached users.
	 */
	public static boolean clearRefuseAndNotes(Collection<Long> uids) {
		ContentValues values = new ContentValues();
		values.put(STRINGS[8], Integer.valueOf(0));
		values.put(STRINGS[6], "");
		values.put(STRINGS[3], "");
		UserTable.updateUsers(uids, values);
		Iterator<Long> ite = uids.iterator();
		while (ite.hasNext()) {
			CachedUser user = getCachedUser(ite.next());
			if (user != null) {
				user.setRefuse(false);
				user.setNotename("");
				user.setNoteText("");
			}
		}
		return true;
	}

	public static boolean updateBlockedForUsers(Collection<Long> uids, boolean block) {
		ContentValues values = new ContentValues();
		values.put(STRINGS[1], Integer.valueOf(block ? 1 : 0));
		UserTable.updateUsers(uids, values);
		Iterator<Long> ite = uids.iterator();
		while (ite.hasNext()) {
			CachedUser user = getCachedUser(ite.next());
			if (user != null) {
				user.setBlocked(block ? 1 : 0);
			}
		}
		return true;
	}

	/**
	 * Entries with a null key or value are skipped because ConcurrentHashMap rejects nulls; always
	 * returns true.
	 */
	private static boolean cacheUsers(Map<Long, CachedUser> users) {
		Iterator<Map.Entry<Long, CachedUser>> ite = users.entrySet().iterator();
		while (ite.hasNext()) {
			Map.Entry<Long, CachedUser> entry = ite.next();
			if ((entry.getKey() != null) && (entry.getValue() != null)) {
				cache.put(entry.getKey(), entry.getValue());
			}
		}
		return true;
	}

	public static int queryBlockedFlag(long uid) {
		return UserTable.queryBlockedFlag(uid);
	}

	/**
	 * Clears the star flag through DbExecutor.update with STRINGS[7] and STRINGS[14] as arguments,
	 * then zeroes every cached user.
	 */
	public static boolean clearAllStars() {
		ContentValues values = new ContentValues();
		values.put(STRINGS[4], Integer.valueOf(0));
		DbExecutor.update(STRINGS[7], values, STRINGS[14], null);
		// ConcurrentHashMap iterators are weakly consistent, so this loop does not throw if
		// another thread adds or clears entries meanwhile.
		Iterator<CachedUser> ite = cache.values().iterator();
		while (ite.hasNext()) {
			CachedUser user = ite.next();
			if (user == null)
				continue;

			user.setStar(0);
		}
		return true;
	}

	public static boolean updateNoteText(long uid, String note_text) {
		ContentValues values = new ContentValues();
		values.put(STRINGS[3], note_text);
		UserTable.updateAndNotify(values, uid);
		CachedUser user = getCachedUser(uid);
		if (user != null)
			user.setNoteText(note_text);
		return true;
	}

	public static boolean updateRefuseFlag(long uid, boolean isRefuse) {
		int flag = isRefuse ? 1 : 0;
		ContentValues values = new ContentValues();
		values.put(STRINGS[8], Integer.valueOf(flag));
		UserTable.updateAndNotify(values, uid);
		CachedUser user = getCachedUser(uid);
		if (user != null)
			user.setRefuse(isRefuse);
		return true;
	}

	public static int queryRefuseFlag(long uid) {
		return UserTable.queryRefuseFlag(uid);
	}

	public static boolean clearAllBlocked() {
		ContentValues values = new ContentValues();
		values.put(STRINGS[1], Integer.valueOf(0));
		DbExecutor.update(STRINGS[7], values, STRINGS[16], null);
		Iterator<CachedUser> ite = cache.values().iterator();
		while (ite.hasNext()) {
			CachedUser user = ite.next();
			if (user == null)
				continue;

			user.setBlocked(0);
		}
		return true;
	}

	public static boolean updateSignature(long uid, String signature) {
		ContentValues values = new ContentValues();
		values.put(STRINGS[11], signature);
		UserTable.updateAndNotify(values, uid);
		CachedUser user = getCachedUser(uid);
		if (user != null)
			user.setSignature(signature);
		return true;
	}

	public static String queryNoteName(long uid) {
		return UserTable.queryNoteName(uid);
	}

	public static boolean clearAllRefuseAndNotes() {
		ContentValues values = new ContentValues();
		values.put(STRINGS[8], Integer.valueOf(0));
		values.put(STRINGS[6], "");
		values.put(STRINGS[3], "");
		DbExecutor.update(STRINGS[7], values, STRINGS[9], null);
		Iterator<CachedUser> ite = cache.values().iterator();
		while (ite.hasNext()) {
			CachedUser user = ite.next();
			if (user == null)
				continue;

			user.setRefuse(false);
			user.setNotename("");
			user.setNoteText("");
		}
		return true;
	}

	public static boolean updateBirthday(long uid, String birthday) {
		ContentValues values = new ContentValues();
		values.put(STRINGS[15], birthday);
		UserTable.updateAndNotify(values, uid);
		CachedUser user = getCachedUser(uid);
		if (user != null)
			user.setBirthday(birthday);
		return true;
	}

	public static String queryNoteText(long uid) {
		return UserTable.queryNoteText(uid);
	}

	/**
	 * Empties only the in-memory map; the database is untouched and the next read reloads from it.
	 */
	public static void clearCache() {
		cache.clear();
	}

	public static boolean updateRegion(long uid, String region) {
		ContentValues values = new ContentValues();
		values.put(STRINGS[0], region);
		UserTable.updateAndNotify(values, uid);
		CachedUser user = getCachedUser(uid);
		if (user != null)
			user.setRegion(region);
		return true;
	}

	public static boolean updateAddress(long uid, String address) {
		ContentValues values = new ContentValues();
		values.put(STRINGS[5], address);
		UserTable.updateAndNotify(values, uid);
		CachedUser user = getCachedUser(uid);
		if (user != null)
			user.setAddress(address);
		return true;
	}

	public static String[] queryUsernameAndAppKey(long uid) {
		return UserTable.queryUsernameAndAppKey(uid);
	}

	public static boolean updateAvatar(long uid, String avatar) {
		ContentValues values = new ContentValues();
		values.put(STRINGS[12], avatar);
		UserTable.updateAndNotify(values, uid);
		CachedUser user = getCachedUser(uid);
		if (user != null)
			user.setAvatar(avatar);
		return true;
	}

	/**
	 * The uid is boxed to a Long key; a miss returns null.
	 */
	private static CachedUser getCachedUser(long uid) {
		return (CachedUser) cache.get(Long.valueOf(uid));
	}

	public static boolean updateExtras(long uid, String user_extras) {
		ContentValues values = new ContentValues();
		values.put(STRINGS[2], user_extras);
		UserTable.updateAndNotify(values, uid);
		CachedUser user = getCachedUser(uid);
		if (user != null) {
			user.setExtras(user_extras);
		}
		return true;
	}

	/**
	 * Sets the STRINGS[8] flag to 1 for every id in contactsMap and copies any memo fields, all
	 * inside one transaction. Returns false for a null map and true otherwise.
	 */
	public final boolean updateContacts(final Map<Long, JsonModels.ContactInfoEntity> contactsMap) {
		if (contactsMap == null) {
			boolean flag = false;
			return flag;
		}
		// One ContentValues is reused for every entry, so the flag set here is carried by each
		// update.
		final ContentValues values = new ContentValues();
		values.put(STRINGS[8], Integer.valueOf(1));
		// Inside this anonymous class the name STRINGS refers to its own five-entry array, which
		// hides the class-level one, so the keys used below come from that inner array.
		DbExecutor.runInTransaction(new DbExecutor.Transaction() {
			private static final String[] STRINGS;

			@Override
			public final Object execInTransaction() {
				Iterator<Map.Entry<Long, JsonModels.ContactInfoEntity>> ite = contactsMap.entrySet().iterator();
				while (ite.hasNext()) {
					Map.Entry<Long, JsonModels.ContactInfoEntity> entry = ite.next();
					long uid = ((Long) entry.getKey());
					JsonModels.ContactInfoEntity entity = (JsonModels.ContactInfoEntity) entry.getValue();
					// Keys left by the previous entry are removed first so that no entry inherits
					// another's memo. For example, if entry A sets memo_name and entry B has a
					// null entity, B's write carries only the flag.
					values.remove(STRINGS[4]);
					values.remove(STRINGS[1]);
					if ((entity != null) && (entity.memo_name != null)) {
						values.put(STRINGS[4], entity.memo_name);
					}
					if ((entity != null) && (entity.memo_others != null)) {
						values.put(STRINGS[1], entity.memo_others);
					}
					UserTable.updateAndNotify(values, uid);
					CachedUser user = UserInfoCache.getCachedUser(uid);
					if (user != null) {
						// The refuse flag is set on every cached id, even when the entity is null,
						// to match the flag written above.
						user.setRefuse(true);
						if ((entity != null) && (entity.memo_name != null)) {
							user.setNotename(entity.memo_name);
						}
						if ((entity != null) && (entity.memo_others != null)) {
							user.setNoteText(entity.memo_others);
						}
					}
					Logger.log(STRINGS[3], STRINGS[0] + uid + STRINGS[2] + values);
				}
				return null;
			}

			static {
				String[] strings = new String[5];
				for (int index = 0; index < strings.length; index++) {
					// each entry is XOR-decoded with a repeating five-value key
					char[] chars = "".toCharArray();
					for (int pos = 0; pos < chars.length; pos++) {
						int key;
						switch (pos % 5) {
							case 0:
								key = 67;
								break;
							case 1:
								key = 111;
								break;
							case 2:
								key = 6;
								break;
							case 3:
								key = 70;
								break;
							default:
								key = 84;
								break;
						}
						chars[pos] = (char) (key ^ chars[pos]);
					}
					strings[index] = new String(chars).intern();
				}
				STRINGS = strings;
			}
		});

		// Returns true once runInTransaction returns, whatever the updates did.
		boolean result = true;
		return result;
	}
}
