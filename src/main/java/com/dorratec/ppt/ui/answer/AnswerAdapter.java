/*
 * Renders the chat list, whose first position holds a nested list of prompt suggestions. Every
 * later position uses the content layout and shows either a question bubble or an answer bubble,
 * chosen by the bean's own type. Tapping a prompt posts its LocalVo on the EventBus, which
 * AnswerActivity receives and sends as a question. Each bind also adds a TextView to mViewList,
 * which getmViewList exposes.
 */
package com.dorratec.ppt.ui.answer;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorratec.ppt.R;
import com.dorratec.ppt.base.BaseRecyclerAdapter;
import com.dorratec.ppt.base.RecyclerViewHolder;
import com.dorratec.ppt.bean.AnswerContentBean;
import com.dorratec.ppt.bean.LocalVo;
import com.dorratec.ppt.databinding.ItemAnswerContentViewBinding;
import com.dorratec.ppt.databinding.ItemAnswerHeaderViewBinding;
import com.dorratec.ppt.util.CommonUtils;
import com.dorratec.ppt.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AnswerAdapter extends BaseRecyclerAdapter<AnswerContentBean> {

    /**
     * getItemViewType gives HEADER only to position 0, so HEADER beans at later positions still
     * use the content layout and are told apart in bindData.
     */
    public static final int MULTI_RECYCLER_TYPE_HEADER = 0x00000000;
    public static final int MULTI_RECYCLER_TYPE_CONTENT = 0x00000001;

    /**
     * Gains one entry per bindData call: a new blank TextView for position 0, otherwise the bound
     * text view.
     */
    private List<TextView> mViewList = new ArrayList<>();

    protected AnswerAdapter(Context mContext) {
        super(mContext, null);
    }

    /**
     * View type 0 inflates the header layout that holds the prompt recycler; any other type
     * inflates the content layout.
     */
    @Override
    public ViewBinding createItemBinding(ViewGroup parent, int viewType) {
        if (viewType == MULTI_RECYCLER_TYPE_HEADER) {
            return ItemAnswerHeaderViewBinding.inflate(LayoutInflater.from(getmContext()), parent, false);
        } else {
            return ItemAnswerContentViewBinding.inflate(LayoutInflater.from(getmContext()), parent, false);
        }
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, AnswerContentBean itemsBean) {
        // Every bind of position 0 builds a new prompt adapter and layout manager, filled from
        // LocalVo.getAnswerPromptData().
        if (position == 0){
            RecyclerView recycler = (RecyclerView) holder.getView(R.id.recycler_prompt);
            final AnswerPromptAdapter promptAdapter = new AnswerPromptAdapter(getmContext());
            promptAdapter.update(LocalVo.getAnswerPromptData());
            recycler.setLayoutManager(new LinearLayoutManager(getmContext()));
            recycler.setAdapter(promptAdapter);
            promptAdapter.setOnItemClickListener((itemView, pos) -> {
                EventBus.getDefault().post(promptAdapter.getItem(pos));
            });
            mViewList.add(new TextView(getmContext()));
        }else{
            // A HEADER bean after position 0 is the user's question: ly_answer is shown with the
            // text in tv_answer, and ly_question is hidden.
            if (itemsBean.getMultiRecyclerType() == MULTI_RECYCLER_TYPE_HEADER) {
                holder.getView(R.id.ly_answer).setVisibility(View.VISIBLE);
                holder.getView(R.id.ly_question).setVisibility(View.GONE);
                holder.setText(R.id.tv_answer, itemsBean.getContent());
                mViewList.add(holder.getTextView(R.id.tv_answer));
            } else if (itemsBean.getMultiRecyclerType() == MULTI_RECYCLER_TYPE_CONTENT) {
                holder.getView(R.id.ly_answer).setVisibility(View.GONE);
                holder.getView(R.id.ly_question).setVisibility(View.VISIBLE);

                ImageView loadView = holder.getImageView(R.id.img_load);
                AnimationDrawable animationDrawable = (AnimationDrawable) loadView.getDrawable();
                animationDrawable.start();
                loadView.setVisibility(TextUtils.isEmpty(itemsBean.getContent())? View.VISIBLE : View.GONE);

                holder.getTextView(R.id.tv_copy).setVisibility(TextUtils.isEmpty(itemsBean.getContent())? View.GONE : View.VISIBLE);
                // The bean is read at click time, so copy takes its current content, including
                // text added after binding.
                holder.setClickListener(R.id.tv_copy, v -> {
                    CommonUtils.copyTextToClipboard(getmContext(), itemsBean.getContent());
                    ToastUtils.showShort("内容已复制到剪贴板");
                });

                holder.setText(R.id.tv_question, itemsBean.getContent());
                mViewList.add(holder.getTextView(R.id.tv_question));

                holder.getTextView(R.id.tv_question).addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });
            }
        }
    }

    /**
     * Layouts come from the overload that takes viewType; this one returns null.
     */
    @Override
    public ViewBinding createItemBinding(ViewGroup parent) {
        return null;
    }

    /**
     * Only the position decides the type: 0 is the header, and anything else is content.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0){
            return MULTI_RECYCLER_TYPE_HEADER;
        } else {
            return MULTI_RECYCLER_TYPE_CONTENT;
        }
    }

    public List<TextView> getmViewList() {
        return mViewList;
    }
}
