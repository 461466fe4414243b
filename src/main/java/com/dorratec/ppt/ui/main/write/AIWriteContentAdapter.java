/*
 * Binds each entry of a category grid: its name, its icon, and a free badge shown only when isFree
 * is true. It also turns a tap on the entry into navigation. The tap handler compares the entry's
 * writeType string with DrawWriteType constant names and opens the matching screen, passing the
 * free flag under "param_bean". The seven document-conversion types all go to one conversion
 * screen with extra keys, and unmatched types only show a short toast.
 */
package com.dorratec.ppt.ui.main.write;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dorratec.ppt.R;
import com.dorratec.ppt.base.BaseRecyclerAdapter;
import com.dorratec.ppt.base.RecyclerViewHolder;
import com.dorratec.ppt.bean.AiWriteFunctionContentBean;
import com.dorratec.ppt.bean.DrawWriteType;
import com.dorratec.ppt.databinding.ItemAiWriteContentBinding;
import com.dorratec.ppt.ui.pptconvert.PPtConvertActivity;
import com.dorratec.ppt.ui.write.aizngx.AiZngxActivity;
import com.dorratec.ppt.ui.write.essay.AiEssayGenerationActivity;
import com.dorratec.ppt.ui.write.fanyi.AiFanYiActivity;
import com.dorratec.ppt.ui.write.gzh.AiGzhActivity;
import com.dorratec.ppt.ui.write.tpgszh.AiTpgszhActivity;
import com.dorratec.ppt.ui.write.tpys.AiTpysActivity;
import com.dorratec.ppt.ui.write.tpzwz.AiTpzwzActivity;
import com.dorratec.ppt.ui.write.wzrs.AiWzrsActivity;
import com.dorratec.ppt.ui.write.xhs.AiXhsActivity;
import com.dorratec.ppt.ui.write.zhwd.AiZhwdActivity;
import com.dorratec.ppt.util.ActivityUtility;
import com.dorratec.ppt.util.GlideUtils;
import com.dorratec.ppt.util.Params;
import com.dorratec.ppt.util.ToastUtils;

public class AIWriteContentAdapter extends BaseRecyclerAdapter<AiWriteFunctionContentBean> {

    public AIWriteContentAdapter(Context mContext) {
        super(mContext, null);
    }

    @Override
    public ViewBinding createItemBinding(ViewGroup parent) {
        return ItemAiWriteContentBinding.inflate(LayoutInflater.from(getmContext()), parent, false);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, AiWriteFunctionContentBean baseBean) {
        holder.setText(R.id.tv_name, baseBean.getName());
        GlideUtils.loadImageNoWH(getmContext(), baseBean.getIcon(), holder.getImageView(R.id.img_pic));
        holder.getImageView(R.id.img_free).setVisibility(baseBean.isFree() ? View.VISIBLE : View.GONE);
        // The lambda captures the bean bound at this position, which is why the listener is set
        // again on every bind rather than once per holder.
        holder.setClickListener(R.id.ly_base, v -> {
            String type = baseBean.getWriteType();
            // Every destination gets this same Params carrying isFree under "param_bean"; the
            // conversion branch adds its keys to this same object before switching.
            Params p = new Params("param_bean", baseBean.isFree());
            // Matching uses enum name() strings, so writeType must equal the constant name
            // exactly, case included. For example, "aixz" opens the essay screen, while "AIXZ"
            // falls through to the toast.
            if (type.equals(DrawWriteType.aixz.name())) {
                ActivityUtility.switchTo(getmContext(), AiEssayGenerationActivity.class, p);
            } else if (type.equals(DrawWriteType.aigx.name())) {
                ActivityUtility.switchTo(getmContext(), AiZngxActivity.class, p);
            } else if (type.equals(DrawWriteType.wzrs.name())) {
                ActivityUtility.switchTo(getmContext(), AiWzrsActivity.class, p);
            } else if (type.equals(DrawWriteType.zhwd.name())) {
                ActivityUtility.switchTo(getmContext(), AiZhwdActivity.class, p);
            } else if (type.equals(DrawWriteType.xhs.name())) {
                ActivityUtility.switchTo(getmContext(), AiXhsActivity.class, p);
            } else if (type.equals(DrawWriteType.gzh.name())) {
                ActivityUtility.switchTo(getmContext(), AiGzhActivity.class, p);
            } else if (type.equals(DrawWriteType.wbfy.name())) {
                ActivityUtility.switchTo(getmContext(), AiFanYiActivity.class, p);
            } else if (type.equals(DrawWriteType.tpzwz.name())) {
                ActivityUtility.switchTo(getmContext(), AiTpzwzActivity.class, p);
            } else if (type.equals(DrawWriteType.tpgszh.name())) {
                ActivityUtility.switchTo(getmContext(), AiTpgszhActivity.class, p);
            } else if (type.equals(DrawWriteType.tpys.name())) {
                ActivityUtility.switchTo(getmContext(), AiTpysActivity.class, p);
            } else if (type.equals(DrawWriteType.word_to_ppt.name())
                    || type.equals(DrawWriteType.word_to_pdf.name())
                    || type.equals(DrawWriteType.ppt_to_pdf.name())
                    || type.equals(DrawWriteType.pdf_to_ppt.name())
                    || type.equals(DrawWriteType.pdf_to_word.name())
                    || type.equals(DrawWriteType.pdf_to_excel.name())
                    || type.equals(DrawWriteType.pdf_to_img.name())) {
                //文档格式转换
                p.put("type", type);
                // Besides the free flag, the conversion screen receives two extra keys. "type" is
                // the raw writeType, such as pdf_to_word, which selects the conversion to run.
                // "param_string" is the entry's display name.
                p.put("param_string", baseBean.getName());
                ActivityUtility.switchTo(getmContext(), PPtConvertActivity.class, p);
            } else {
                // Any writeType not matched by the branches above ends here, with a short toast
                // and no navigation.
                ToastUtils.showShort("敬请期待！");
            }
        });
    }
}
