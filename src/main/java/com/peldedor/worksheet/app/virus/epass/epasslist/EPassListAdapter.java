/*
 * Binds one pass record to each list row. Time, room and person, reason, temperature and remark
 * are shown as text, and two labels are chosen from codes. A direction code of 671 shows an entry
 * label in green and every other value shows an exit label in red. A temperatureErrorFlag of 0
 * shows normal in green and any other value shows abnormal in red.
 */
package com.peldedor.worksheet.app.virus.epass.epasslist;

import android.content.Context;
import android.widget.TextView;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;

import java.util.List;

public class EPassListAdapter extends BaseRVAdapter<EPassListEntity.AccessRecordListBean> {
    public EPassListAdapter(Context context, List<EPassListEntity.AccessRecordListBean> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_epass_list_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, EPassListEntity.AccessRecordListBean recyclerViewData, int typeId) {
        // accessTime is a long and is formatted for display by DateUtils.getDetailTime.
        holder.setText(R.id.tv_epass_time, DateUtils.getDetailTime(recyclerViewData.accessTime));
        // The room name and user name are joined by one space; Java concatenation prints a null
        // field as "null".
        holder.setText(R.id.tv_user, recyclerViewData.busBuildingRoomFullName + " " + recyclerViewData.busRoomUserName);
        holder.setText(R.id.tv_reason, recyclerViewData.accessReason);
        holder.setText(R.id.tv_wendu, recyclerViewData.accessTemperature);
        holder.setText(R.id.tv_remark, recyclerViewData.accessRemark);

        TextView tv = (TextView) holder.getView(R.id.tv_come_type);
        // 671 is the same passType EPassActivity sends for an entry, so records made there show
        // the matching direction.
        if (recyclerViewData.accessDirectionCode == 671) {
            tv.setText("进门");
            tv.setTextColor(mContext.getResources().getColor(R.color.green));
        } else {
            tv.setText("出门");
            tv.setTextColor(mContext.getResources().getColor(R.color.red));
        }
        tv = (TextView) holder.getView(R.id.tv_state);
        if (recyclerViewData.temperatureErrorFlag == 0) {
            tv.setText("正常");
            tv.setTextColor(mContext.getResources().getColor(R.color.green));
        } else {
            tv.setText("异常");
            tv.setTextColor(mContext.getResources().getColor(R.color.red));
        }
    }
}
