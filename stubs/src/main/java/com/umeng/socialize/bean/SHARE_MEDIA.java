// Stand-in for the Umeng share SDK (not served by any registry): shares text through Android's share chooser.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
