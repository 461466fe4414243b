/*
 * Renders the personal page's settings rows from LocalVo items: an icon from the drawable id, a
 * label from getString, and a value text. The constructor passes null as the initial list, and the
 * fragment supplies the rows through update.
 */
package com.dorratec.ppt.ui.main.person;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dorratec.ppt.R;
import com.dorratec.ppt.base.BaseRecyclerAdapter;
import com.dorratec.ppt.base.RecyclerViewHolder;
import com.dorratec.ppt.bean.LocalVo;
import com.dorratec.ppt.databinding.ItemPersonSettingBinding;
import com.dorratec.ppt.util.GlideUtils;

public class PersonSettingAdapter extends BaseRecyclerAdapter<LocalVo> {


	public PersonSettingAdapter(Context context) {
		super(context, null);
	}

	@Override
	public ViewBinding createItemBinding(ViewGroup parent) {
		return ItemPersonSettingBinding.inflate(LayoutInflater.from(getmContext()), parent, false);
	}

	@Override
	public void bindData(RecyclerViewHolder holder, int position, LocalVo item) {

		GlideUtils.loadLocalImage(getmContext(), item.getDrawableId(), holder.getImageView(R.id.img_pic));

		holder.setText(R.id.tv_name, item.getString());
		// Visibility is chosen from the value before the text is set, so a value of "" or null
		// hides tv_value, and "120" shows it.
		holder.getTextView(R.id.tv_value).setVisibility(TextUtils.isEmpty(item.getValue()) ? View.GONE : View.VISIBLE);
		holder.setText(R.id.tv_value, item.getValue());
	}
}
