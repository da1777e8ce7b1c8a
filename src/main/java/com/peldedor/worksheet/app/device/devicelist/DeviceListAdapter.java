/*
 * Binds each DeviceTabInfo to a row of item_equip_archives. The row shows name, code,
 * "type/grade", status name and location, loads the preview image through GlideUtil, and shows a
 * marker only when the status is not normal. The activity changes the list given to the
 * constructor and then calls notifyDataSetChanged.
 */
package com.peldedor.worksheet.app.device.devicelist;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cg.baseproject.utils.GlideUtil;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.equip.entity.DeviceStatusEnum;
import com.peldedor.worksheet.common.tab.DeviceTabInfo;

import java.util.List;

public class DeviceListAdapter extends BaseRVAdapter<DeviceTabInfo> {

    public DeviceListAdapter(Context context, List<DeviceTabInfo> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_equip_archives;
    }

    @Override
    protected void bindData(BaseViewHolder holder, DeviceTabInfo bean, int position) {
        TextView tvNum = (TextView) holder.getView(R.id.tv_num);
        // nullToEmpty makes a missing field show as a blank rather than the text "null".
        tvNum.setText(StringUtils.nullToEmpty(bean.name));

        TextView txt1 = (TextView) holder.getView(R.id.txt1);//"编号"
        txt1.setText(StringUtils.nullToEmpty(bean.code));

        TextView txt2 = (TextView) holder.getView(R.id.txt2);//类型
        // Type name and grade are joined with a slash; type "Pump" with a null grade shows
        // "Pump/".
        txt2.setText(StringUtils.nullToEmpty(bean.equipmentTypeName) + "/" + StringUtils.nullToEmpty(bean.eiGrade));

        TextView txt3 = (TextView) holder.getView(R.id.txt3);//状态
        txt3.setText(StringUtils.nullToEmpty(bean.equipmentStatusName));

        TextView addr = (TextView) holder.getView(R.id.tv_addr);//地址
        addr.setText(StringUtils.nullToEmpty(bean.location));

        ImageView iconImg = (ImageView) holder.getView(R.id.iv_icon);
        GlideUtil.load(mContext, bean.previewImageLocalUrl, iconImg);

        // Any status id other than NORMAL's, including unknown ones, shows the marker; INVISIBLE
        // keeps its space so the row layout does not shift.
        if (bean.equipmentStatusId == DeviceStatusEnum.NORMAL.getStatus()) {//正常,隐藏标签
            holder.getView(R.id.img).setVisibility(View.INVISIBLE);
        } else {//非正常,显示标签
            holder.getView(R.id.img).setVisibility(View.VISIBLE);
        }
    }

}
