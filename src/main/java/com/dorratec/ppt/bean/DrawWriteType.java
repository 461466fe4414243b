/*
 * Enumerates task kinds, several named as source-to-target document conversions. name() returns
 * these lowercase identifiers exactly as written, and reordering them changes ordinal().
 */
package com.dorratec.ppt.bean;

public enum DrawWriteType {
    aixz,
    ggwa,
    aigx,
    wgxx,
    wbzy,
    jasj,
    xhs,
    gzh,
    zhwd,
    xmtxz,
    dhkbg,
    wzrs,
    wbfy,
    tpgszh,
    tpzwz,
    tpys,
    word_to_ppt,
    word_to_pdf,
    ppt_to_pdf,
    pdf_to_ppt,
    pdf_to_word,
    pdf_to_excel,
    pdf_to_img,

}
