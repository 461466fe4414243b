// Stand-in for XPopup (not served by any registry): the popup view shown inside a plain android.app.Dialog.
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }
}
