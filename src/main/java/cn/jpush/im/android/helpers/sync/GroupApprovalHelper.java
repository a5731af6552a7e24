/*
 * Handles group approval sync events (types 56, 57 and 58) by turning each into an EventBus event.
 * handleMessages collects every sender and target user id from the batch. syncMessages fetches
 * those users in one lookup and, in its callback, walks the events, skipping any that are disabled
 * by config or already in EventCache. Types 56 and 57 post their event only after a further
 * username lookup for the sender succeeds; type 58 is posted straight away. Each event that passes
 * the config check is recorded in EventCache so that it is not posted again.
 */
package cn.jpush.im.android.helpers.sync;

import android.text.TextUtils;

import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.event.GroupApprovalEvent;
import cn.jpush.im.android.api.event.GroupApprovalRefuseEvent;
import cn.jpush.im.android.api.event.GroupApprovedNotificationEvent;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.cache.EventCache;
import cn.jpush.im.android.message.ConfigChecker;
import cn.jpush.im.android.message.JsonUtil;
import cn.jpush.im.android.message.Logger;
import cn.jpush.im.android.message.UserIdResolver;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.android.protocol.sync.events.EventNotification;
import cn.jpush.im.api.BasicCallback;

import com.google.gson.jpush.JsonObject;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class GroupApprovalHelper
  extends SyncHelper
{
  private static final String[] strings;
  private static final String tag;
  private static final String resultMessage;
  /**
   * Sender and target user ids from all handled events. The set removes duplicates before the
   * batch lookup.
   */
  private final Set<Long> userIds = new LinkedHashSet();
  
  // Decodes the XOR-masked string table.
  static
  {
    String[] encoded = { "", "", "", "", "", "" };
    for (int index = 0; index < encoded.length; index++)
    {
      char[] chars = encoded[index].toCharArray();
      for (int position = 0; position < chars.length; position++)
      {
        int key;
        switch (position % 5)
        {
        case 0: 
          key = 94;
          break;
        case 1: 
          key = 89;
          break;
        case 2: 
          key = 114;
          break;
        case 3: 
          key = 86;
          break;
        default: 
          key = 6;
        }
        chars[position] = (char)(key ^ chars[position]);
      }
      encoded[index] = new String(chars).intern();
    }
    strings = encoded;
    tag = GroupApprovalHelper.class.getSimpleName();
  }
  
  // Decodes the XOR-masked message handed to the sync callback.
  static
  {
    char[] chars = "".toCharArray();
    for (int position = 0; position < chars.length; position++)
    {
      int key;
      switch (position % 5)
      {
      case 0: 
        key = 123;
        break;
      case 1: 
        key = 37;
        break;
      case 2: 
        key = 12;
        break;
      case 3: 
        key = 51;
        break;
      default: 
        key = 29;
      }
      chars[position] = (char)(key ^ chars[position]);
    }
    resultMessage = new String(chars).intern();
  }
  
  static boolean isGroupApprovalType(int eventType)
  {
    // True only for the three approval event types that syncMessages can dispatch.
    return (eventType == 56) || (57 == eventType) || (58 == eventType);
  }
  
  @Override
  protected final void handleMessages(String syncKey, List<EventNotification> messages, int syncNumber)
  {
    for (EventNotification message : messages)
    {
      this.userIds.add(Long.valueOf(message.getFromUid()));
      this.userIds.addAll(message.getToUidList());
    }
  }
  
  @Override
  protected final void syncMessages(final List<EventNotification> messages, final BasicCallback callback)
  {
    // The loop inside this callback runs whatever responseCode the batch lookup returns; the user
    // list fetched here is not read.
    UserIdResolver.getUserInfoList(this.userIds, new GetUserInfoListCallback(false)
    {
      @Override
      public final void gotResult(int responseCode, String responseMessage, List<UserInfo> userInfos)
      {
        for (EventNotification message : messages)
        {
          // The config check is made per event. An event skipped here is also not recorded in
          // EventCache.
          if (!ConfigChecker.isEnabled(GroupApprovalHelper.strings[1]))
          {
            Logger.warn(GroupApprovalHelper.tag, GroupApprovalHelper.strings[0]);
          }
          else
          {
            Logger.info(GroupApprovalHelper.tag, GroupApprovalHelper.strings[4] + message.getEventId());
            // An event id already in the cache under partition 0 is logged and neither posted nor
            // recorded again.
            if (EventCache.getInstance().hasEvent(0L, message.getEventId()))
            {
              Logger.debug(GroupApprovalHelper.tag, GroupApprovalHelper.strings[2] + message.getEventId());
            }
            else
            {
              switch (message.getEventType())
              {
              case 56: 
              {
                GroupApprovalEvent.Builder approvalBuilder = new GroupApprovalEvent.Builder();
                // A type-56 event with no target ids is not posted but is still recorded in the
                // cache below.
                if ((message.getToUidList() != null) && (!message.getToUidList().isEmpty()))
                {
                  approvalBuilder.setcTime(message.getCreateTime()).setDesc(message.getDescription().toStringUtf8()).setEventId(message.getEventId()).setEventType(message.getEventType()).setExtra(message.getExtra()).setGid(message.getGid()).setFromUid(message.getFromUid()).setToUidList(message.getToUidList()).setFromGid(message.getFromGid()).setReturnCode(message.getReturnCode());
                  UserIdResolver.getUsername(message.getFromUid(), new GroupApproval(approvalBuilder));
                }
                break;
              }
              case 57: 
              {
                GroupApprovalRefuseEvent.Builder refuseBuilder = new GroupApprovalRefuseEvent.Builder();
                refuseBuilder.setcTime(message.getCreateTime()).setDesc(message.getDescription().toStringUtf8()).setEventId(message.getEventId()).setEventType(message.getEventType()).setExtra(message.getExtra()).setGid(message.getGid()).setFromUid(message.getFromUid()).setToUidList(message.getToUidList()).setFromGid(message.getFromGid()).setReturnCode(message.getReturnCode());
                UserIdResolver.getUsername(message.getFromUid(), new GroupApprovalRefuse(refuseBuilder));
                break;
              }
              case 58: 
              {
                String description = message.getDescription().toStringUtf8();
                JsonObject descriptionObject;
                long parsedValue;
                // The value is read only when the description is non-empty and its JSON object has
                // the key; otherwise it falls back to 0. An empty description avoids the parse
                // entirely.
                if ((!TextUtils.isEmpty(description)) && ((descriptionObject = JsonUtil.fromJson(description, JsonObject.class)).has(GroupApprovalHelper.strings[5]))) {
                  parsedValue = descriptionObject.getAsJsonPrimitive(GroupApprovalHelper.strings[5]).getAsLong();
                } else {
                  parsedValue = 0L;
                }
                GroupApprovedNotificationEvent notificationEvent = new GroupApprovedNotificationEvent(false, parsedValue, message.getFromGid(), message.getFromUid(), message.getToUidList());
                EventBus.getDefault().post(notificationEvent);
                break;
              }
              default: 
                // Unknown types are logged. They still reach the cache write below, so they are
                // not processed again.
                Logger.warn(GroupApprovalHelper.tag, GroupApprovalHelper.strings[3] + message.getEventType());
              }
              // Runs after the switch for every event that passes both checks, including ones
              // whose username lookup is still pending.
              EventCache.getInstance().addEvent(0L, message.getEventId(), message.getCreateTime());
            }
          }
        }
        // Always reports success with code 0, even while the type 56 and 57 username lookups are
        // still running.
        ConfigChecker.completeCallback(callback, 0, GroupApprovalHelper.resultMessage);
      }
    });
  }
  
  /**
   * Holds a prepared approval builder until the sender's username lookup returns. It posts the
   * built event only on code 0, and the usernames list is not read.
   */
  private final class GroupApproval
    implements UserIdResolver.ResolveCallback
  {
    private final GroupApprovalEvent.Builder mBuilder;
    
    GroupApproval(GroupApprovalEvent.Builder builder)
    {
      this.mBuilder = builder;
    }
    
    @Override
    public final void gotResult(int responseCode, String responseMessage, List<String> usernames)
    {
      if (responseCode == 0) {
        EventBus.getDefault().post(this.mBuilder.build());
      }
    }
  }
  
  /**
   * Same flow as GroupApproval, for refusal events. A failed lookup drops the event, which is
   * already recorded in EventCache.
   */
  private final class GroupApprovalRefuse
    implements UserIdResolver.ResolveCallback
  {
    private final GroupApprovalRefuseEvent.Builder mBuilder;
    
    GroupApprovalRefuse(GroupApprovalRefuseEvent.Builder builder)
    {
      this.mBuilder = builder;
    }
    
    @Override
    public final void gotResult(int responseCode, String responseMessage, List<String> usernames)
    {
      if (responseCode == 0) {
        EventBus.getDefault().post(this.mBuilder.build());
      }
    }
  }
}
