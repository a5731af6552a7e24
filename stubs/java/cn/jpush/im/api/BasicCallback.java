/* Stand-in for the JMessage chat SDK (not served): the answer of an SDK call, 0 on success. */
package cn.jpush.im.api;

public abstract class BasicCallback {

    public abstract void gotResult(int responseCode, String responseMessage);
}
