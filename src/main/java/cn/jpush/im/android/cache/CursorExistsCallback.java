/*
 * Turns a finished cursor task into a yes/no answer by passing its cursor to
 * UserTable.cursorHasRows, which also closes the cursor.
 */
package cn.jpush.im.android.cache;

import android.database.Cursor;

import cn.jpush.im.android.task.Continuation;
import cn.jpush.im.android.task.Task;

final class CursorExistsCallback implements Continuation<Cursor, Boolean> {

	@Override
	public Boolean then(Task<Cursor> task) {

		Cursor cursor = task.getResult();
		return UserTable.cursorHasRows(cursor);
	}
}
