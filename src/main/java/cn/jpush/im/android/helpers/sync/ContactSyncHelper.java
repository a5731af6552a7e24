/*
 * Gathers contact sync events (event types 100 to 103) and applies them to the local user and
 * group caches. For an incremental sync, handleMessages replays the events in order and sorts each
 * target id into one of two paired sets, one for users and one for groups, and records memo
 * changes. syncMessages then reads those sets, resolves the ids through UserIdResolver and
 * GetGroupInfoListTask, and calls saveSyncResult only when every lookup it started has succeeded.
 * For a full sync, handleMessages only records the sync type and syncMessages starts the matching
 * full-list task. The sets, contactInfos and syncType are instance state, so handleMessages must
 * run before syncMessages on the same instance.
 */
package cn.jpush.im.android.helpers.sync;

import android.content.ContentValues;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.im.android.SessionInfo;
import cn.jpush.im.android.cache.EventCache;
import cn.jpush.im.android.cache.GroupCache;
import cn.jpush.im.android.cache.UserInfoCache;
import cn.jpush.im.android.message.ConfigChecker;
import cn.jpush.im.android.message.JsonUtil;
import cn.jpush.im.android.message.Logger;
import cn.jpush.im.android.message.UserIdResolver;
import cn.jpush.im.android.protocol.sync.events.EventNotification;
import cn.jpush.im.android.tasks.GetBlackListTask;
import cn.jpush.im.android.tasks.GetBlockedGroupsTask;
import cn.jpush.im.android.tasks.GetFriendListTask;
import cn.jpush.im.android.tasks.GetGroupInfoListTask;
import cn.jpush.im.android.tasks.GetGroupInfoListTaskMng;
import cn.jpush.im.android.tasks.GetNoDisturbListTask;
import cn.jpush.im.android.tasks.JsonModels;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

public class ContactSyncHelper
  extends SyncHelper
{
  private static final String[] strings;
  private static final String tag;
  /**
   * Users in the including state for the current syncType; saveSyncResult marks these with true.
   * An id is never in this set and friendIds at the same time.
   */
  private final Set<Long> blacklistIds = new LinkedHashSet();
  /**
   * Memo data per user id built from extra-7 events. A later event only overwrites the fields that
   * it sets.
   */
  private final Map<Long, JsonModels.ContactInfoEntity> contactInfos = new HashMap();
  /**
   * Users in the excluding state, paired with blacklistIds; saveSyncResult marks these with false
   * or clears their notes.
   */
  private final Set<Long> friendIds = new LinkedHashSet();
  /**
   * Groups to flag with 1 in GroupCache. They are kept disjoint from removeGroupIds.
   */
  private final Set<Long> addGroupIds = new LinkedHashSet();
  private final Set<Long> removeGroupIds = new LinkedHashSet();
  /**
   * Event type of the last handled event, or the type parsed from the full-sync key. It picks the
   * saveSyncResult branch and the full-list task, so a batch mixing types is saved under the last
   * type seen.
   */
  private int syncType;
  
  // Decodes the XOR-masked string table.
  static
  {
    String[] encoded = { "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "" };
    for (int index = 0; index < encoded.length; index++)
    {
      char[] chars = encoded[index].toCharArray();
      for (int position = 0; position < chars.length; position++)
      {
        int key;
        switch (position % 5)
        {
        case 0: 
          key = 71;
          break;
        case 1: 
          key = 102;
          break;
        case 2: 
          key = 48;
          break;
        case 3: 
          key = 27;
          break;
        default: 
          key = 44;
        }
        chars[position] = (char)(key ^ chars[position]);
      }
      encoded[index] = new String(chars).intern();
    }
    strings = encoded;
    tag = ContactSyncHelper.class.getSimpleName();
  }
  
  // Writes the collected contact changes to the local caches.
  private void saveSyncResult()
  {
    // One ContentValues is reused for both group updates. Each put replaces the single key, so the
    // second update sees only the value 0.
    ContentValues values = new ContentValues();
    switch (this.syncType)
    {
    // Friend sync: stores memo data, then clears notes for users moved to the excluding set.
    case 100: 
      UserInfoCache.getInstance().syncContactMemos(this.contactInfos);
      UserInfoCache.getInstance().clearNotes(this.friendIds);
      break;
    case 101: 
      UserInfoCache.getInstance().updateStarredForUsers(this.blacklistIds, true);
      UserInfoCache.getInstance().updateStarredForUsers(this.friendIds, false);
      break;
    // No-disturb sync covers both users and groups. Groups in addGroupIds get 1 and those in
    // removeGroupIds get 0 under the same column.
    case 102: 
      UserInfoCache.getInstance().updateBlockedForUsers(this.blacklistIds, true);
      UserInfoCache.getInstance().updateBlockedForUsers(this.friendIds, false);
      values.put(strings[16], Integer.valueOf(1));
      GroupCache.updateGroups(this.addGroupIds, values);
      values.put(strings[16], Integer.valueOf(0));
      GroupCache.updateGroups(this.removeGroupIds, values);
      break;
    case 103: 
      values.put(strings[17], Integer.valueOf(1));
      GroupCache.updateGroups(this.addGroupIds, values);
      values.put(strings[17], Integer.valueOf(0));
      GroupCache.updateGroups(this.removeGroupIds, values);
      break;
    default: 
      break;
    }
  }
  
  /**
   * Moves ids between a paired set so that the latest event wins and each id sits in at most one
   * of the pair. forUsers chooses the user or group pair, and include chooses which side of it.
   * For example, user 5 included and then excluded ends up only in friendIds.
   */
  private void updateSets(boolean forUsers, boolean include, List<Long> ids)
  {
    if ((forUsers) && (include))
    {
      this.friendIds.removeAll(ids);
      this.blacklistIds.addAll(ids);
    }
    else if (forUsers)
    {
      this.friendIds.addAll(ids);
      this.blacklistIds.removeAll(ids);
    }
    else if (include)
    {
      this.removeGroupIds.removeAll(ids);
      this.addGroupIds.addAll(ids);
    }
    else
    {
      this.removeGroupIds.addAll(ids);
      this.addGroupIds.removeAll(ids);
    }
  }
  
  static boolean isContactType(int eventType)
  {
    return (eventType >= 100) && (eventType <= 103);
  }
  
  /**
   * Extras 1 and 2 target users for types 100 to 102 but groups for type 103. This returns false
   * only for 103, so those extras are routed to the group sets.
   */
  private static boolean isNotBlockedGroupType(int eventType)
  {
    return 103 != eventType;
  }
  
  @Override
  protected final void handleMessages(String syncKey, List<EventNotification> messages, int syncNumber)
  {
    // A full sync ignores the individual events. It only takes the type from the key so that
    // syncMessages can fetch the whole list.
    if (this.isFullSync)
    {
      Logger.verbose(tag, strings[11]);
      if (syncKey != null) {
        try
        {
          // Takes the element at index 1 of the split key. On a NumberFormatException it logs, and
          // syncType keeps its previous value.
          this.syncType = Integer.parseInt(syncKey.split("")[1]);
        }
        catch (NumberFormatException exception)
        {
          Logger.error(tag, strings[10]);
        }
      }
      return;
    }
    // Orders the events by their order key so that the set moves replay in sequence. Events that
    // share a key collapse to the last one put.
    TreeMap sortedMessages = new TreeMap();
    for (EventNotification message : messages) {
      sortedMessages.put(message.getOrderKey(), message);
    }
    for (EventNotification message : (Collection<EventNotification>)sortedMessages.values())
    {
      // Events sent by the current user are skipped, so they change no set and do not change
      // syncType.
      if (JCoreInterface.getUid() == message.getFromUid())
      {
        Logger.notice(tag, strings[4]);
      }
      else
      {
        Logger.verbose(tag, strings[5] + message.getEventId() + strings[7] + message.getCreateTime() + strings[3] + message.getEventType() + strings[13] + message.getExtra() + strings[1] + message.getDescription().toStringUtf8() + strings[15] + message.getToUidList());
        List<Long> targetIds = message.getToUidList();
        this.syncType = message.getEventType();
        switch (message.getExtra())
        {
        default: 
          break;
        case 31: 
          updateSets(true, true, targetIds);
          break;
        case 5: 
          updateSets(true, true, targetIds);
          break;
        case 6: 
          updateSets(true, false, targetIds);
          // Removal also drops any memo collected for these users, so saveSyncResult will not
          // write memos for them.
          for (Long targetId : targetIds) {
            this.contactInfos.remove(targetId);
          }
          break;
        case 32: 
          updateSets(true, false, targetIds);
          break;
        case 7: 
          // A memo event marks the user as included. Only the first target id receives the memo
          // data.
          updateSets(true, true, targetIds);
          long memoTargetId = ((Long)targetIds.get(0)).longValue();
          String description = message.getDescription().toStringUtf8();
          JsonModels.ContactInfoEntity receivedInfo = JsonUtil.parse(description, JsonModels.ContactInfoEntity.class);
          JsonModels.ContactInfoEntity cachedInfo = (JsonModels.ContactInfoEntity)this.contactInfos.get(Long.valueOf(memoTargetId));
          // Merges into the entry already collected: non-null fields from the new event overwrite,
          // and null fields leave the earlier value in place. With no entry yet, the parsed object
          // is stored as it is.
          if (cachedInfo != null)
          {
            if (receivedInfo.memo_name != null) {
              cachedInfo.memo_name = receivedInfo.memo_name;
            }
            if (receivedInfo.memo_others != null) {
              cachedInfo.memo_others = receivedInfo.memo_others;
            }
          }
          else
          {
            this.contactInfos.put(Long.valueOf(memoTargetId), receivedInfo);
          }
          break;
        case 2: 
          updateSets(isNotBlockedGroupType(this.syncType), false, targetIds);
          break;
        case 33: 
          updateSets(false, true, targetIds);
          break;
        case 34: 
          updateSets(false, false, targetIds);
          break;
        case 36: 
          // Extras 35 and 36 change no set. They only set the session flag, to 1 and 0
          // respectively.
          SessionInfo.setFlag(0);
          break;
        case 35: 
          SessionInfo.setFlag(1);
          break;
        case 1: 
          updateSets(isNotBlockedGroupType(this.syncType), true, targetIds);
        }
      }
    }
    Logger.verbose(tag, strings[8] + syncNumber + strings[6] + this.syncType + strings[14] + this.blacklistIds + strings[2] + this.friendIds + strings[0] + this.addGroupIds + strings[12] + this.removeGroupIds + strings[9]);
  }
  
  @Override
  protected final void syncMessages(List<EventNotification> messages, final BasicCallback callback)
  {
    if (this.isFullSync)
    {
      Logger.verbose(tag, strings[19] + this.syncType);
      // Starts the full-list task for the type. The callback is completed with 0 right after
      // starting it, without waiting for the task to finish.
      switch (this.syncType)
      {
      case 100: 
        new GetFriendListTask(null, false).execute();
        break;
      case 101: 
        new GetBlackListTask(null, false).execute();
        break;
      case 102: 
        new GetNoDisturbListTask(false).execute();
        break;
      case 103: 
        new GetBlockedGroupsTask(null, false).execute();
        break;
      default: 
        break;
      }
      ConfigChecker.completeCallback(callback, 0, strings[18]);
    }
    else
    {
      ArrayList userIdList = new ArrayList(this.blacklistIds);
      userIdList.addAll(this.friendIds);
      ArrayList groupIdList = new ArrayList(this.addGroupIds);
      groupIdList.addAll(this.removeGroupIds);
      // No ids were collected, so it reports success at once and saveSyncResult is never called.
      if ((userIdList.isEmpty()) && (groupIdList.isEmpty()))
      {
        ConfigChecker.completeCallback(callback, 0, strings[18]);
        return;
      }
      // Both branches may run: the callback is completed and the result saved once, when the last
      // one succeeds or the first one fails.
      final AtomicInteger pending = new AtomicInteger(userIdList.isEmpty() || groupIdList.isEmpty() ? 1 : 2);
      if (!userIdList.isEmpty()) {
        UserIdResolver.getUsernames(userIdList, new UserIdResolver.ResolveCallback()
        {
          @Override
          public final void gotResult(int responseCode, String responseMessage, List<String> usernames)
          {
            // Worked trace with both lookups started (pending = 2). A user success decrements
            // pending to 1 and returns. A group failure then swaps pending to 0, sees 1 > 0, and
            // reports the failure without saving. Any later callback sees 0 or below and returns.
            if (responseCode == 0 ? pending.decrementAndGet() != 0 : pending.getAndSet(0) <= 0) {
              return;
            }
            if (responseCode == 0) {
              ContactSyncHelper.this.saveSyncResult();
            }
            ConfigChecker.completeCallback(callback, responseCode, responseMessage);
          }
        });
      }
      if (!groupIdList.isEmpty())
      {
        // One entry per group id in list order. Both group sets feed this single batch request.
        Map<Long, GetGroupInfoListTaskMng.GroupEntity> groupEntities = new LinkedHashMap();
        for (Long groupId : (List<Long>)groupIdList)
        {
          long id = groupId.longValue();
          groupEntities.put(Long.valueOf(id), new GetGroupInfoListTaskMng.GroupEntity(id, null));
        }
        new GetGroupInfoListTask(SessionInfo.getUid(), groupEntities, new GetGroupInfoListTask.GetGroupInfoInBatchCallback()
        {
          @Override
          public final void gotResult(int responseCode, String responseMessage, Map<Long, GetGroupInfoListTaskMng.GroupEntity> groupInfos)
          {
            if (responseCode == 0 ? pending.decrementAndGet() != 0 : pending.getAndSet(0) <= 0) {
              return;
            }
            if (responseCode == 0) {
              ContactSyncHelper.this.saveSyncResult();
            }
            ConfigChecker.completeCallback(callback, responseCode, responseMessage);
          }
        }, false).execute();
      }
    }
    // Every event passed in is recorded in the event cache right away, before the asynchronous
    // lookups report back.
    EventCache.getInstance().addEvents(0L, messages);
  }
}
