// Stand-in for the JPush SDK (cn.jiguang.sdk, not served by any registry): a command result from the push service.
package cn.jpush.android.api;

public class CmdMessage {
}
