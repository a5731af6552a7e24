/* Stand-in for the JMessage chat SDK (not served): a chat group; the app only lists them. */
package cn.jpush.im.android.api.model;

public class GroupInfo {
}
