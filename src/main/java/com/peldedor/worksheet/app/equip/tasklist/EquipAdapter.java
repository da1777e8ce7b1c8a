/*
 * Binds each EquipTaskListInfo row into the item_equip layout, choosing labels, colors and
 * visibility from the row's own fields and from one tab state shared by all rows. That state
 * changes only through notifyState and affects only rows bound afterwards, so a caller must switch
 * it before reloading the list. Each row's action button carries its position as a view tag and
 * forwards clicks, with the bound row, to the listener given to setOnDoListener.
 */
package com.peldedor.worksheet.app.equip.tasklist;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.GlideUtil;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.equip.common.data.DeviceTaskTaskState;

import java.util.List;

public class EquipAdapter extends BaseRVAdapter<EquipTaskListInfo> {

    /**
     * Receives clicks on a row's action button; it stays null until setOnDoListener is called, and
     * clicks are ignored while it is null.
     */
    private OnItemClickListner2 listner2;
    private DeviceTaskTaskState taskState = DeviceTaskTaskState.TODO;

    public EquipAdapter(Context context, List<EquipTaskListInfo> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_equip;
    }

    @Override
    protected void bindData(BaseViewHolder holder, EquipTaskListInfo bean, int i) {
        holder.setText(R.id.txt1, bean.equipmentName);

        // Type 1 gets the maintenance label and every other value gets the inspection label, but
        // only types 1 and 2 keep the badge visible.
        String txt2 = bean.taskType == 1 ? "设备维保" : "设备巡检";
        TextView name = (TextView) holder.getView(R.id.txt2);
        holder.setText(R.id.txt2, txt2);
        name.setVisibility(View.VISIBLE);
        if (bean.taskType == 1) {
            name.setBackground(mContext.getResources().getDrawable(R.drawable.textview_corner_green));
        } else if (bean.taskType == 2) {
            name.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_banyuan));
        } else {
            name.setVisibility(View.GONE);
        }
        holder.setText(R.id.txt3, bean.equipmentLocation);
        holder.setText(R.id.tv_type, StringUtils.nullToBar(bean.equipmentType) + "/" + StringUtils.nullToBar(bean.equipmentGrade));
        holder.setText(R.id.txt4, bean.equipmentCode);
        holder.setText(R.id.tv_equip_xinghao, bean.equipmentModelNumber);
        TextView timeView=(TextView) holder.getView(R.id.txt5);
        TextView checkView=(TextView) holder.getView(R.id.tv_check_state);
        // Reset to the hint color because the overdue branches below paint it red.
        timeView.setTextColor(mContext.getResources().getColor(R.color.textHintColor));
        CountView tv_chao=(CountView) holder.getView(R.id.tv_chao);
        tv_chao.setVisibility(View.GONE);
        TextView tv_task_state=(TextView) holder.getView(R.id.tv_task_state);
        tv_task_state.setVisibility(View.GONE);

        // A taskPerformState of 1 means done, per the field's comment, so the row shows the
        // completion time and the result; executeResult 0 reads as normal and any other value
        // reads as abnormal, in red.
        if (bean.taskPerformState== 1) {
            timeView.setText("完成时间 "+ DateUtils.format(bean.taskPerformTime,"MM-dd HH:mm:ss"));
            checkView.setVisibility(View.VISIBLE);
            if(bean.executeResult==0){
                checkView.setTextColor(mContext.getResources().getColor(R.color.textHintColor));
                checkView.setText("检查正常");
            }
            else{
                checkView.setTextColor(mContext.getResources().getColor(R.color.red));
                checkView.setText("异常" );
            }
        } else {
            long nowTime= DateUtils.getCurrentTimeMillis();
            checkView.setVisibility(View.GONE);
            timeView.setText(DateUtils.transTime(bean.taskBeginTime, bean.taskEndTime));
            if(taskState== DeviceTaskTaskState.TODO){
                if(bean.taskBeginTime>nowTime){
                    tv_task_state.setVisibility(View.VISIBLE);
                }else if(nowTime>bean.taskEndTime){ //超时
                    timeView.setTextColor(mContext.getResources().getColor(R.color.red));
                    timeView.setText( "已超时" + DateUtils.getChaoShiTime(bean.taskEndTime));
                }
            }else if(taskState== DeviceTaskTaskState.OUT_TIME){ //超时
                timeView.setTextColor(mContext.getResources().getColor(R.color.red));
                tv_chao.setVisibility(View.VISIBLE);
                tv_chao.setCountText("+"+DateUtils.getTimeOutDay(bean.taskEndTime));
            }
        }

        TextView doView=(TextView) holder.getView(R.id.tv_do);
        // The position is stored on the view so the listener reads the index at click time; the
        // size check skips a tag that no longer fits the current data.
        doView.setTag(i);
        doView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int index = (int) view.getTag();
                if (listner2 != null && index < datas.size()) {
                    listner2.onItemClickListner(view, index, datas.get(index));
                }
            }
        });

        doView.setVisibility(taskState== DeviceTaskTaskState.TODO||taskState==DeviceTaskTaskState.OUT_TIME?(bean.taskPerformState== 0&&bean.taskScanLimit==0?View.VISIBLE:View.GONE):View.GONE);

        GlideUtil.load(mContext,bean.previewImageLocalUrl,(ImageView) holder.getView(R.id.iv_icon));
    }

    public void setOnDoListener(OnItemClickListner2 listner2) {
        this.listner2 = listner2;
    }

    /**
     * Only stores the state and triggers no redraw, so rows change on their next bind.
     */
    public void notifyState(DeviceTaskTaskState taskState){
        this.taskState=taskState;
    }
}
