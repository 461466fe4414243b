/*
 * Presenter that runs a conversion as two chained requests. loadToken GETs a key from
 * QUERY_PPT_CONVERT_KEY, adds it to the caller's params under "key", then calls submitConvert.
 * submitConvert POSTs the params to the endpoint getUrl picks for the type and parses the JSON
 * reply into a PPTConvertResultBean. Every failure path reports the same "转换失败" message through
 * mView.onError.
 */
package com.dorratec.ppt.ui.pptconvert;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.ppt.base.BasePresenter;
import com.dorratec.ppt.bean.DrawWriteType;
import com.dorratec.ppt.bean.PPTConvertResultBean;
import com.dorratec.ppt.http.HttpApi;
import com.dorratec.ppt.http.HttpListener;
import com.dorratec.ppt.http.HttpUtils;

public class PPtConvertPresenter extends BasePresenter<PPtConvertContract.View> implements PPtConvertContract.Presenter {

    public PPtConvertPresenter(PPtConvertContract.View mView) {
        super(mView);
    }

    @Override
    public void submitConvert(Context mContext, HttpParams params, String type) {
        HttpUtils.getInstance().post(mContext, getUrl(type), params, "", new HttpListener() {
            @Override
            public void onSuccess(String result) {
                PPTConvertResultBean pptConvertResultBean = new Gson().fromJson(result, PPTConvertResultBean.class);
                // Gson returns null for an empty reply body, and that case is treated as a failed
                // conversion.
                if (pptConvertResultBean != null) {
                    mView.onSubmitConvertSuccess(pptConvertResultBean);
                } else {
                    mView.onError("转换失败");
                }
            }

            @Override
            public void onFailed(String error) {
                mView.onError("转换失败");
            }
        });
    }

    @Override
    public void loadToken(Context mContext, HttpParams params, String type) {
        HttpUtils.getInstance().get(mContext, HttpApi.QUERY_PPT_CONVERT_KEY , new HttpParams(), "", new HttpListener() {
            @Override
            public void onSuccess(String result) {
                // The reply is parsed as a JSON string. The params object is changed in place, so
                // the caller's params also gain the key.
                String key = new Gson().fromJson(result, String.class);
                params.put("key", key);
                submitConvert(mContext, params, type);
            }

            @Override
            public void onFailed(String error) {
                mView.onError("转换失败");
            }
        });
    }

    /**
     * Maps each DrawWriteType conversion name to its endpoint. An unknown type returns "", and a
     * null type throws on equals.
     */
    private String getUrl(String type) {
        if (type.equals(DrawWriteType.word_to_ppt.name())) {
            return HttpApi.WORD_TO_PPT;
        } else if (type.equals(DrawWriteType.word_to_pdf.name())) {
            return HttpApi.WORD_TO_PDF;
        } else if (type.equals(DrawWriteType.ppt_to_pdf.name())) {
            return HttpApi.PPT_TO_PDF;
        } else if (type.equals(DrawWriteType.pdf_to_ppt.name())) {
            return HttpApi.PDF_TO_PPT;
        } else if (type.equals(DrawWriteType.pdf_to_word.name())) {
            return HttpApi.PDF_TO_WORD;
        } else if (type.equals(DrawWriteType.pdf_to_excel.name())) {
            return HttpApi.PDF_TO_EXCEL;
        } else if (type.equals(DrawWriteType.pdf_to_img.name())) {
            return HttpApi.PDF_TO_IMAGE;
        }
        return "";
    }
}
