/*
 * Bottom sheet that lets the user pick one option from a three-column grid. The constructor stores
 * the title, option list and previous choice, and onCreate preselects that choice, binds the list
 * and wires the buttons. Tapping a cell only moves the selection. Clear reports onClear, and
 * submit reports the chosen item, or onClear when the 全部 ("all") entry is chosen. Every button
 * closes the sheet.
 */
package com.dorratec.ppt.widgets.pop;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.dorratec.ppt.R;
import com.dorratec.ppt.bean.LocalVo;
import com.dorratec.ppt.widgets.GridSpacingItemDecoration;
import com.dorratec.ppt.widgets.pop.listener.AIPPtSearchListener;

import java.util.List;

public class AiPPtSearchBottomPopup extends BottomPopupView {
    private List<LocalVo> mList;
    private RecyclerView recyclerView;
    private AIPPtSearchAdapter mAdapter;
    private String title;
    private LocalVo mLocal;

    private AIPPtSearchListener aipPtSearchListener;


    public AiPPtSearchBottomPopup(Context context, AIPPtSearchListener listener, String title, LocalVo localVo, List<LocalVo> list) {
        super(context);
        this.aipPtSearchListener = listener;
        this.title = title;
        this.mLocal = localVo;
        this.mList = list;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_ai_ppt_search_view;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(title);
        recyclerView = findViewById(R.id.xrv_list);


        findViewById(R.id.img_close).setOnClickListener(v -> {
            dismiss();
        });

        mAdapter = new AIPPtSearchAdapter(getContext());
        // With no previous choice, the adapter's default index 0 preselects the first option.
        if (mLocal != null) {
            // indexOf relies on LocalVo equality; an absent item gives -1 and no highlighted cell.
            // It is set before update, so the first binding already shows it.
            mAdapter.setCurrentIndex(mList.indexOf(mLocal));
        }
        mAdapter.update(mList);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        int spanCount = 3; // 3 columns
        int spacing = 20; // 20px
        boolean includeEdge = false;
        // Puts 20px gaps between cells only, not along the outer edges.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));

        recyclerView.setAdapter(mAdapter);


        // Nothing is reported here; the choice is only delivered on submit.
        mAdapter.setOnItemClickListener((v, pos) -> {
            mAdapter.setCurrentIndex(pos);
            mAdapter.postChange();
        });


        findViewById(R.id.btn_clear).setOnClickListener(v -> {
            if (aipPtSearchListener != null) {
                aipPtSearchListener.onClear();
            }
            dismiss();
        });

        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            if (aipPtSearchListener != null) {
                // Compared by label, so the "all" entry clears the filter instead of being passed
                // on as a choice.
                if (mAdapter.getCurrentItem().getString().equals("全部")) {
                    aipPtSearchListener.onClear();
                } else {
                    aipPtSearchListener.onChooseSuccess(mAdapter.getCurrentItem());
                }
            }
            dismiss();

        });
    }


}
