// Stand-in for the Umeng share SDK (not served by any registry): shares text through Android's share chooser.
package com.umeng.socialize;

// 系统分享面板不回报结果，故无回调方法
public interface UMShareListener {
}
