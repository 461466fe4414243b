/*
 * Supplies fixed lists of option labels, each label wrapped in an AiWriteStyleBean whose only
 * state is a name string. Every static getStyleData method builds a fresh list of new beans on
 * each call, so a caller that renames one bean does not change what the next call returns. The
 * lists come from Arrays.asList, so they are fixed-size: set works, but add or remove throws
 * UnsupportedOperationException. Entries come back in the order written here, which is the order a
 * caller sees when iterating or picking by index.
 */
package com.dorratec.ppt.bean;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * Single-field holder that implements Serializable. It does not override equals, so two beans with
 * the same name from different calls are not equal, and comparisons must go through getName().
 */
public class AiWriteStyleBean implements Serializable {

    /**
     * The label text. The constructor and setter store whatever they are given, null included.
     */
    private String name;

    public AiWriteStyleBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns nine style labels. getStyleDataWzxx returns the same nine labels in the same order,
     * but as separate objects.
     */
    public static List<AiWriteStyleBean> getStyleDataXwz() {
        return Arrays.asList(
                new AiWriteStyleBean("简洁明了"),
                new AiWriteStyleBean("幽默风趣"),
                new AiWriteStyleBean("有趣创意"),
                new AiWriteStyleBean("恐怖惊悚"),
                new AiWriteStyleBean("专业正式"),
                new AiWriteStyleBean("抒情唯美"),
                new AiWriteStyleBean("尖锐犀利"),
                new AiWriteStyleBean("想象故事"),
                new AiWriteStyleBean("文艺优雅")
        );
    }
    /**
     * Returns five language names as labels.
     */
    public static List<AiWriteStyleBean> getStyleDataWbfy() {
        return Arrays.asList(
                new AiWriteStyleBean("英语"),
                new AiWriteStyleBean("中文"),
                new AiWriteStyleBean("韩语"),
                new AiWriteStyleBean("俄语"),
                new AiWriteStyleBean("泰语")
        );
    }

    /**
     * Returns three image format names stored in upper case, so matching them against lower-case
     * text needs a case-insensitive compare.
     */
    public static List<AiWriteStyleBean> getStyleDataTpgs() {
        return Arrays.asList(
                new AiWriteStyleBean("JPG"),
                new AiWriteStyleBean("PNG"),
                new AiWriteStyleBean("WEBP")
        );
    }

    /**
     * Returns nine tone labels. getStyleDataZhwd returns the same nine in the same order.
     */
    public static List<AiWriteStyleBean> getStyleDataGgwa() {
        return Arrays.asList(
                new AiWriteStyleBean("有说服力"),
                new AiWriteStyleBean("正式得体"),
                new AiWriteStyleBean("权威专业"),
                new AiWriteStyleBean("激励鼓舞"),
                new AiWriteStyleBean("怀旧复古"),
                new AiWriteStyleBean("创新前卫"),
                new AiWriteStyleBean("感性浪漫"),
                new AiWriteStyleBean("幽默诙谐"),
                new AiWriteStyleBean("直接简洁")
        );
    }

    /**
     * Returns three labels that go from light polishing to moderate rewriting to divergent
     * creativity, so index 0 is the mildest change.
     */
    public static List<AiWriteStyleBean> getStyleDataZngx2() {
        return Arrays.asList(
                new AiWriteStyleBean("轻度修饰"),
                new AiWriteStyleBean("中度改写"),
                new AiWriteStyleBean("发散创意")
        );
    }

    /**
     * Returns nine style labels, none shared with the lists returned by getStyleDataXwz.
     */
    public static List<AiWriteStyleBean> getStyleDataZngx() {
        return Arrays.asList(
                new AiWriteStyleBean("正式规范"),
                new AiWriteStyleBean("流畅自然"),
                new AiWriteStyleBean("精炼简洁"),
                new AiWriteStyleBean("富有文采"),
                new AiWriteStyleBean("逻辑清晰"),
                new AiWriteStyleBean("情感丰富"),
                new AiWriteStyleBean("创新独特"),
                new AiWriteStyleBean("专业术语"),
                new AiWriteStyleBean("生动形象")
        );
    }
    public static List<AiWriteStyleBean> getStyleDataWzxx() {
        return Arrays.asList(
                new AiWriteStyleBean("简洁明了"),
                new AiWriteStyleBean("幽默风趣"),
                new AiWriteStyleBean("有趣创意"),
                new AiWriteStyleBean("恐怖惊悚"),
                new AiWriteStyleBean("专业正式"),
                new AiWriteStyleBean("抒情唯美"),
                new AiWriteStyleBean("尖锐犀利"),
                new AiWriteStyleBean("想象故事"),
                new AiWriteStyleBean("文艺优雅")
        );
    }
    /**
     * Returns six education stages ordered from preschool to postgraduate, so list position
     * follows level.
     */
    public static List<AiWriteStyleBean> getStyleDataJasj1() {
        return Arrays.asList(
                new AiWriteStyleBean("学前阶段"),
                new AiWriteStyleBean("小学"),
                new AiWriteStyleBean("初中"),
                new AiWriteStyleBean("高中"),
                new AiWriteStyleBean("大学"),
                new AiWriteStyleBean("研究生")
        );
    }
    /**
     * Returns ten school subjects. 英语 also appears in getStyleDataWbfy, there as a language.
     */
    public static List<AiWriteStyleBean> getStyleDataJasj2() {
        return Arrays.asList(
                new AiWriteStyleBean("语文"),
                new AiWriteStyleBean("数学"),
                new AiWriteStyleBean("英语"),
                new AiWriteStyleBean("地理"),
                new AiWriteStyleBean("政治"),
                new AiWriteStyleBean("历史"),
                new AiWriteStyleBean("物理"),
                new AiWriteStyleBean("化学"),
                new AiWriteStyleBean("思想品德"),
                new AiWriteStyleBean("生物")
        );
    }

    /**
     * Returns eight categories with 通用 first, so index 0 is the general entry.
     */
    public static List<AiWriteStyleBean> getStyleDataXhs() {
        return Arrays.asList(
                new AiWriteStyleBean("通用"),
                new AiWriteStyleBean("护肤修复"),
                new AiWriteStyleBean("鞋服包饰"),
                new AiWriteStyleBean("美妆彩妆"),
                new AiWriteStyleBean("宠物用品"),
                new AiWriteStyleBean("家居家装"),
                new AiWriteStyleBean("母婴育儿"),
                new AiWriteStyleBean("数码产品")
                );
    }

    /**
     * Matches getStyleDataXwz except at two positions: index 3 is 生活随笔 instead of 恐怖惊悚, and index
     * 8 is 文艺清新 instead of 文艺优雅.
     */
    public static List<AiWriteStyleBean> getStyleDataGzh() {
        return Arrays.asList(
                new AiWriteStyleBean("简洁明了"),
                new AiWriteStyleBean("幽默风趣"),
                new AiWriteStyleBean("有趣创意"),
                new AiWriteStyleBean("生活随笔"),
                new AiWriteStyleBean("专业正式"),
                new AiWriteStyleBean("抒情唯美"),
                new AiWriteStyleBean("尖锐犀利"),
                new AiWriteStyleBean("想象故事"),
                new AiWriteStyleBean("文艺清新")
        );
    }

    public static List<AiWriteStyleBean> getStyleDataZhwd() {
        return Arrays.asList(
                new AiWriteStyleBean("有说服力"),
                new AiWriteStyleBean("正式得体"),
                new AiWriteStyleBean("权威专业"),
                new AiWriteStyleBean("激励鼓舞"),
                new AiWriteStyleBean("怀旧复古"),
                new AiWriteStyleBean("创新前卫"),
                new AiWriteStyleBean("感性浪漫"),
                new AiWriteStyleBean("幽默诙谐"),
                new AiWriteStyleBean("直接简洁")
        );
    }

    /**
     * Returns ten output kinds. Each label names its platform inside the text, so one label
     * carries both platform and content type.
     */
    public static List<AiWriteStyleBean> getStyleDataXmtxz1() {
        return Arrays.asList(
                new AiWriteStyleBean("公众号文章的灵感"),
                new AiWriteStyleBean("公众号文章的标题"),
                new AiWriteStyleBean("公众号文章的大纲"),
                new AiWriteStyleBean("公众号文章的开头段"),
                new AiWriteStyleBean("公众号文章的全文"),
                new AiWriteStyleBean("小红书风格种草文案"),
                new AiWriteStyleBean("小红书风格笔记标题"),
                new AiWriteStyleBean("小红书风格笔记内容"),
                new AiWriteStyleBean("微信朋友圈文案"),
                new AiWriteStyleBean("微博文案")
        );
    }

    /**
     * Returns five tones, with 正式得体 before 有说服力, the reverse of their order in getStyleDataGgwa.
     */
    public static List<AiWriteStyleBean> getStyleDataXmtxz2() {
        return Arrays.asList(
                new AiWriteStyleBean("正式得体"),
                new AiWriteStyleBean("有说服力"),
                new AiWriteStyleBean("专业"),
                new AiWriteStyleBean("幽默"),
                new AiWriteStyleBean("热情")
        );
    }
    /**
     * Returns eight script type labels.
     */
    public static List<AiWriteStyleBean> getStyleDataDhkbg() {
        return Arrays.asList(
                new AiWriteStyleBean("剧情类"),
                new AiWriteStyleBean("金句摘录型"),
                new AiWriteStyleBean("直推卖点型"),
                new AiWriteStyleBean("痛点场景型"),
                new AiWriteStyleBean("演说类"),
                new AiWriteStyleBean("测评类"),
                new AiWriteStyleBean("街拍类"),
                new AiWriteStyleBean("摆拍类")
        );
    }
}
