/*
 * Callbacks for a search popup: the input was cleared, or a LocalVo was chosen.
 */
package com.dorratec.ppt.widgets.pop.listener;

import com.dorratec.ppt.bean.LocalVo;

public interface AIPPtSearchListener {
    void onClear();

    void onChooseSuccess(LocalVo vo);
}
