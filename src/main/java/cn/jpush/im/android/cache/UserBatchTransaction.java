/*
 * Gives DbExecutor a unit of work that writes a list of cached users to the user table.
 * execInTransaction calls UserTable.insertOrUpdateUser once per user, in list order, with the same
 * four flags fixed at construction. The class's strings are unmasked once in the static block,
 * before TAG reads them.
 */
package cn.jpush.im.android.cache;

import cn.jpush.im.android.message.Logger;
import cn.jpush.im.android.model.CachedUser;

import java.util.List;

final class UserBatchTransaction implements DbExecutor.Transaction {

	/**
	 * Filled by the static block below; TAG and both log messages index into it.
	 */
	private static final String[] STRINGS;

	static {
		String[] encoded = {"", "", ""};
		String[] decoded = new String[encoded.length];
		for (int index = 0; index < encoded.length; index++) {
			decoded[index] = decode(encoded[index]);
		}
		STRINGS = decoded;
	}

	/**
	 * Java runs static initializers in textual order, so STRINGS is already set here; declaring
	 * TAG above the static block would read a null array.
	 */
	private static final String TAG = STRINGS[0];

	private final List<CachedUser> users;
	/**
	 * Passed unchanged to insertOrUpdateUser. notify only matters when a row is updated; the three
	 * with-flags choose which optional column groups an update writes, while an insert always
	 * writes all of them.
	 */
	private final boolean notify;
	private final boolean withBlacklist;
    private final boolean withNoDisturb;
    private final boolean withNotes;

	UserBatchTransaction(List<CachedUser> users, boolean notify, boolean withBlacklist,
                         boolean withNoDisturb, boolean withNotes) {

		this.users = users;
		this.notify = notify;
		this.withBlacklist = withBlacklist;
        this.withNoDisturb = withNoDisturb;
        this.withNotes = withNotes;
	}

	// Undoes the XOR masking of the string table.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int position = 0; position < chars.length; position++) {
			int mask;
			// The mask repeats every five characters, so position 7 uses the same case as position
			// 2 (7 % 5 = 2).
			switch (position % 5) {
				case 0:
					mask = 75;
					break;
				case 1:
					mask = 34;
					break;
				case 2:
					mask = 37;
					break;
				case 3:
					mask = 96;
					break;
				default:
					mask = 94;
					break;
			}
			// XOR with the same mask is its own inverse, so applying it restores each masked
			// character.
			chars[position] = (char) (mask ^ chars[position]);
		}
		return new String(chars).intern();
	}

	/**
	 * A null list would throw at the loop. An empty list only logs the two messages. Returns null
	 * because the caller gets no result from this work.
	 */
	@Override
	public Object execInTransaction() {
		Logger.debug(TAG, STRINGS[2]);
		for (CachedUser user : users) {
			UserTable.insertOrUpdateUser(user, notify, withBlacklist, withNoDisturb, withNotes);
		}
		Logger.debug(TAG, STRINGS[1]);
		return null;
	}
}
