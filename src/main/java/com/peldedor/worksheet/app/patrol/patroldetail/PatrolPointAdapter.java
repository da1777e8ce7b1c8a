/*
 * Binds patrol points to rows of layout_patrol_point_item, showing name, address, a done marker, a
 * status icon and an execute button, and passes button clicks to an OnDoClick listener. The icon
 * and button depend on the point status, the isLock value and the flags given at construction.
 * setOnDoClick can be called any time before a click.
 */
package com.peldedor.worksheet.app.patrol.patroldetail;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.patrol.common.constant.PatrolPointState;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolPointTabInfo;
import com.peldedor.worksheet.utils.ToastUtils;

import java.util.List;

public class PatrolPointAdapter extends BaseRVAdapter<PatrolPointTabInfo> {


    private OnDoClick onDoClick;


    /**
     * isSort switches the icon to lock-based rules; isCanDo false hides every execute button.
     */
    private boolean isSort, isCanDo;

    private boolean isScan;
    private boolean isPhoto;

    public PatrolPointAdapter(Context context, List<PatrolPointTabInfo> list, boolean isSort, boolean isCanDo,
            boolean isScan, boolean isPhoto) {
        super(context, list);
        this.isSort = isSort;
        this.isCanDo = isCanDo;

        this.isScan = isScan;
        this.isPhoto = isPhoto;
    }

    @Override
    protected void bindData(BaseViewHolder holder, PatrolPointTabInfo data, int position) {

        holder.setText(R.id.tv_point_name, data.pointName);
        holder.setText(R.id.tv_point_addr, data.pointAddress);
        holder.getView(R.id.tv_state).setVisibility(data.pointStatusCode == PatrolPointState.DONE.getId() ? View
                .VISIBLE : View.GONE);


        ImageView ivIcon = holder.getView(R.id.iv_icon);

        // The button shows only when isCanDo is true, isScan is false and the point is to-do; the
        // branches below can still hide it.
        TextView tvDone = holder.getView(R.id.tv_done);

        //需要扫码的巡检点不在列表中直接执行
        tvDone.setVisibility(!isCanDo || isScan || data.pointStatusCode != PatrolPointState.TODO.getId() ? View.GONE : View.VISIBLE);
        // Done points show patrol_true. In sorted mode, isLock 1 shows patrol_no and keeps the
        // button, 3 shows patrol_true, and any other value shows patrol_lock; the last two hide
        // the button. Unsorted points that are not done show patrol_no.
        if (data.pointStatusCode == PatrolPointState.DONE.getId())
            ivIcon.setBackgroundResource(R.mipmap.patrol_true);
        else if (isSort) {
            if (data.isLock == 1)
                ivIcon.setBackgroundResource(R.mipmap.patrol_no);
            else if (data.isLock == 3) {
                tvDone.setVisibility(View.GONE);
                ivIcon.setBackgroundResource(R.mipmap.patrol_true);
            } else {
                ivIcon.setBackgroundResource(R.mipmap.patrol_lock);
                tvDone.setVisibility(View.GONE);
            }
        } else
            ivIcon.setBackgroundResource(R.mipmap.patrol_no);


        // The row's data is stored as the view tag, and the click handler reads it back rather
        // than capturing the bound item.
        tvDone.setTag(data);
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PatrolPointTabInfo pointInfo = (PatrolPointTabInfo) v.getTag();

                // Done points get a toast instead; with no listener set, the click does nothing.
                if (pointInfo.pointStatusCode != PatrolPointState.DONE.getId()) {
                    if (onDoClick != null)
                        onDoClick.onDoClick(pointInfo);
                } else
                    ToastUtils.showShort("已经执行过~");
            }
        });


    }

    public void setOnDoClick(OnDoClick onDoClick) {
        this.onDoClick = onDoClick;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_patrol_point_item;
    }

    public interface OnDoClick {
        void onDoClick(PatrolPointTabInfo data);
    }


}
