// Stand-in for the WeChat SDK message (cn.sharesdk.wechat.utils.WXMediaMessage): the fields the
// app reads.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
	public String description;
	/** The attached media, e.g. a WXAppExtendObject; null when none. */
	public Object mediaObject;
}
