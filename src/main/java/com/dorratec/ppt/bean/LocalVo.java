/*
 * Models one list entry with an optional icon resource id, an optional string resource id, a text
 * label and an optional extra value, and builds the preset lists of entries through static
 * factories. Each factory call creates new objects and a new list. getPersonSettingData and
 * getVipTeQuanData copy into an ArrayList so callers may add or remove entries, while the others
 * return fixed-size Arrays.asList views whose add and remove throw UnsupportedOperationException.
 * Equality, hashing and toString all depend on the label alone.
 */
package com.dorratec.ppt.bean;

import com.dorratec.ppt.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class LocalVo implements Serializable {
    /**
     * Int fields that a constructor leaves unset stay 0, so 0 means no resource was given.
     */
    private int drawableId;
    private int stringId;
    private String string;
    /**
     * Holds a #RRGGBB colour string in getPPTColorData entries; the other factories leave it null.
     */
    private String value;

    public LocalVo() {
    }

    public LocalVo(String string) {
        this.string = string;
    }

    public LocalVo(int drawableId, String string) {
        this.drawableId = drawableId;
        this.string = string;
    }

    public LocalVo(int drawableId, int stringId, String string) {
        this.drawableId = drawableId;
        this.stringId = stringId;
        this.string = string;
    }

    public LocalVo(int drawableId, String string, String value) {
        this.drawableId = drawableId;
        this.string = string;
        this.value = value;
    }

    public LocalVo(String string, String value) {
        this.string = string;
        this.value = value;
    }

    /**
     * Sets the same fields as the (int, String, String) constructor, with the icon id moved last.
     */
    public LocalVo(String string, String value, int drawableId) {
        this.drawableId = drawableId;
        this.string = string;
        this.value = value;
    }

    /**
     * Takes the string resource id first, the reverse of the order in the (int, int, String)
     * constructor, so swapped arguments still compile.
     */
    public LocalVo(int stringId, int drawableId) {
        this.stringId = stringId;
        this.drawableId = drawableId;
    }

    public LocalVo(int drawableId, int stringId, String string, String value) {
        this.drawableId = drawableId;
        this.stringId = stringId;
        this.string = string;
        this.value = value;
    }


    public static List<LocalVo> getPPTTitleData() {
        return Arrays.asList(
                new LocalVo("全部"),
                new LocalVo("年终总结"),
                new LocalVo("教育培训"),
                new LocalVo("医学医疗"),
                new LocalVo("商业计划书"),
                new LocalVo("企业介绍"),
                new LocalVo("毕业答辩"),
                new LocalVo("营销推广"),
                new LocalVo("晚会表彰"),
                new LocalVo("个人简历")
        );
    }

    public static List<LocalVo> getPPTStyleData() {
        return Arrays.asList(
                new LocalVo("全部"),
                new LocalVo("扁平简约"),
                new LocalVo("商务科技"),
                new LocalVo("文艺清新"),
                new LocalVo("卡通手绘"),
                new LocalVo("中国风"),
                new LocalVo("创意时尚"),
                new LocalVo("创意趣味")
        );
    }

    /**
     * The first entry carries no value, so code that reads getValue from this list must handle
     * null there.
     */
    public static List<LocalVo> getPPTColorData() {
        return Arrays.asList(
                new LocalVo("全部"),
                new LocalVo("橙色", "#FA920A"),
                new LocalVo("蓝色", "#589AFD"),
                new LocalVo("紫色", "#7664FA"),
                new LocalVo("清新蓝", "#65E5EC"),
                new LocalVo("清新绿", "#61D328"),
                new LocalVo("黄色", "#F5FD59"),
                new LocalVo("酒红色", "#E05757"),
                new LocalVo("棕色", "#8F5A0B"),
                new LocalVo("白色", "#FFFFFF"),
                new LocalVo("黑色", "#000000")
        );
    }

    /**
     * Copying into an ArrayList makes the list resizable, so the caller can add or remove entries.
     */
    public static List<LocalVo> getPersonSettingData() {
        return new ArrayList<>(Arrays.asList(
                new LocalVo(R.mipmap.icon_person_wdzd, "我的积分"),
                new LocalVo(R.mipmap.icon_person_lxkf, "联系客服"),
                new LocalVo(R.mipmap.icon_person_jbjy, "举报建议"),
                new LocalVo(R.mipmap.icon_person_hycz, "会员充值"),
                new LocalVo(R.mipmap.icon_person_yszc, "隐私政策"),
                new LocalVo(R.mipmap.icon_person_fwtk, "服务条款"),
                new LocalVo(R.mipmap.icon_person_setting, "设置")
        ));
    }

    public static List<LocalVo> getAnswerPromptData() {
        return Arrays.asList(
                new LocalVo("提供一个主题为年会总结的大纲"),
                new LocalVo("写一个销售季度工作总结"),
                new LocalVo("企业公司宣传介绍")
        );
    }

    public static List<LocalVo> getVipTeQuanData() {
        return new ArrayList<>(Arrays.asList(
                new LocalVo(R.mipmap.icon_vip_tq_ztsc, "主题生成PPT"),
                new LocalVo(R.mipmap.icon_vip_tq_wdsc, "文档生成PPT"),
                new LocalVo(R.mipmap.icon_vip_tq_cwbsc, "长文本生成PPT"),
                new LocalVo(R.mipmap.icon_vip_tq_wzsc, "网址生成PPT"),
                new LocalVo(R.mipmap.icon_vip_tq_wxdc, "无限导出"),
                new LocalVo(R.mipmap.icon_vip_tq_cqdg, "超强大纲生成"),
                new LocalVo(R.mipmap.icon_vip_tq_hlmb, "海量模板"),
                new LocalVo(R.mipmap.icon_vip_tq_wxxz, "无限AI写作")
        ));
    }

    public int getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public int getStringId() {
        return stringId;
    }

    public void setStringId(int stringId) {
        this.stringId = stringId;
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Returns null for entries built without a label, such as those from the (int, int)
        // constructor.
        return string;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LocalVo localVo = (LocalVo) obj;

        // Only the label is compared: two entries with the same text but different icons or values
        // are equal, and two entries with null labels are equal too, which affects contains,
        // indexOf and hash-based collections.
        return Objects.equals(string, localVo.string);
    }

    @Override
    public int hashCode() {
        // Hashes the label alone, matching equals so that equal entries give equal hash codes.
        return Objects.hash(string);
    }
}
