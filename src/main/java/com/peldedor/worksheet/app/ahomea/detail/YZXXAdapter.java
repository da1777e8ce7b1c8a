/*
 * Binds each YZXXInfo to a row showing an avatar, a name, a colored role badge and a nested phone
 * list. The badge is chosen by comparing buildingRoomRoleCode with the ids of YZType.YZ, FAMILY
 * and TENANTS, with a fixed fallback for any other code. Each row builds its own YZPhoneAdapter
 * over the user's roomUserMobile list.
 */
package com.peldedor.worksheet.app.ahomea.detail;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cg.baseproject.utils.GlideUtil;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;

import java.util.List;

public class YZXXAdapter extends BaseRVAdapter<YZXXInfo> {

    public YZXXAdapter(Context context, List<YZXXInfo> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_yzxx_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, YZXXInfo entity, int position) {
        TextView lineTV = (TextView) holder.getView(R.id.tv_line);
        // The separator line is hidden on the first row only, so lines appear between entries and
        // never above the top one.
        lineTV.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // With an empty headImag no load happens and the image view is cleared.
        ImageView headIV = (ImageView) holder.getView(R.id.iv_yz);
        if (StringUtils.isNotEmpty(entity.headImag)) {
            GlideUtil.load(mContext, entity.headImag, headIV);
        } else {
            // Rows are recycled, so without this step a row with no image would keep the avatar of
            // the user it showed before.
            headIV.setImageDrawable(null);
        }
        TextView headTV = (TextView) holder.getView(R.id.tv_yz);
        headTV.setText(StringUtils.nullToBar(entity.roomUserName));

        TextView userTypeTV = (TextView) holder.getView(R.id.tv_user_type);
        // Each branch sets the text, the color and the background together, so a recycled view
        // never mixes badge parts from an earlier row.
        if (entity.buildingRoomRoleCode == YZType.YZ.getId()) {
            userTypeTV.setText(YZType.YZ.getName());
            userTypeTV.setTextColor(mContext.getResources().getColor(R.color.blue));
            userTypeTV.setBackgroundResource(R.drawable.shape_blue_kuang);
        } else if (entity.buildingRoomRoleCode == YZType.FAMILY.getId()) {
            userTypeTV.setText(YZType.FAMILY.getName());
            userTypeTV.setTextColor(mContext.getResources().getColor(R.color.green));
            userTypeTV.setBackgroundResource(R.drawable.shape_green_kuang);
        } else if (entity.buildingRoomRoleCode == YZType.TENANTS.getId()) {
            userTypeTV.setText(YZType.TENANTS.getName());
            userTypeTV.setTextColor(mContext.getResources().getColor(R.color.yellow));
            userTypeTV.setBackgroundResource(R.drawable.shape_yellow_kuang);
        } else {
            // Any code that matches none of the three ids, including unexpected values, falls
            // through to the fixed 朋友 label in purple.
            userTypeTV.setText("朋友");
            userTypeTV.setTextColor(mContext.getResources().getColor(R.color.purple));
            userTypeTV.setBackgroundResource(R.drawable.shape_purple_kuang);
        }
        // 电话
        RecyclerView phoneRV = (RecyclerView) holder.getView(R.id.rv_phone);
        // A new layout manager and a new adapter are created on every bind, so the nested list
        // always shows the current entity's numbers.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        phoneRV.setLayoutManager(manager);

        YZPhoneAdapter adapter = new YZPhoneAdapter(mContext, entity.roomUserMobile);
        phoneRV.setAdapter(adapter);
    }
}
