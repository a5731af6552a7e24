/* Stand-in for the JMessage chat SDK (not served): the body of a chat message. */
package cn.jpush.im.android.api.content;

public abstract class MessageContent {
}
