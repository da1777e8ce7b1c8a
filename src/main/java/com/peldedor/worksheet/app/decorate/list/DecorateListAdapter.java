/*
 * Turns one decoration record into a list row. Row text comes from the project and room names, the
 * contractor and contact, and the start and end times. The status code chooses the badge and which
 * finish time is shown, and the type code chooses the type label and its color. Most text fields
 * pass through StringUtils.nullToBar before display.
 */
package com.peldedor.worksheet.app.decorate.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.decorate.DecorateListEnum;

import java.util.List;

public class DecorateListAdapter extends BaseRVAdapter<DecorateListEntity.DecorateInfoListBean> {


    public DecorateListAdapter(Context context, List<DecorateListEntity.DecorateInfoListBean> data) {
        super(context, data);
    }

    @Override
    protected void bindData(BaseViewHolder holder, DecorateListEntity.DecorateInfoListBean data, int position) {
        // Title is project name, a hyphen, then room name, with each part passed through nullToBar
        // first.
        holder.setText(R.id.tvTitle,
                StringUtils.nullToBar(data.busProjectName) +
                        "-" +
                        StringUtils.nullToBar(data.busBuildingRoomName));

        TextView tvStatus=(TextView) holder.getView(R.id.tvStatus);
        // The ZXZ status shows a blue badge and expectFinishTime. YWC shows a green badge and
        // factFinishTime. Any other code hides the badge but still shows factFinishTime.
        if (StringUtils.equalsStr(data.decorateStatusCode,
                DecorateListEnum.ZXZ.getCode())) {
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText(DecorateListEnum.ZXZ.getName());
            tvStatus.setBackgroundResource(R.drawable.shape_circle_blue);

            holder.setText(R.id.tvEndTime, "装修结束时间: " + StringUtils.nullToBar(data.expectFinishTime));
        } else if (StringUtils.equalsStr(data.decorateStatusCode,
                DecorateListEnum.YWC.getCode())) {
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText(DecorateListEnum.YWC.getName());
            tvStatus.setBackgroundResource(R.drawable.shape_circle_green);

            holder.setText(R.id.tvEndTime, "装修结束时间: " + StringUtils.nullToBar(data.factFinishTime));
        }else{
            // Each branch sets visibility explicitly, so a recycled row never keeps the badge of
            // the record it showed before.
            tvStatus.setVisibility(View.GONE);
            holder.setText(R.id.tvEndTime, "装修结束时间: " + StringUtils.nullToBar(data.factFinishTime));
        }

        // decorateCompany is set as is, without nullToBar.
        holder.setText(R.id.tvCompany, data.decorateCompany);
        holder.setText(R.id.tvPeople,
                StringUtils.nullToBar(data.decorateCompanyContact) +
                        "(" +
                        StringUtils.nullToBar(data.decorateCompanyContactMobile) +
                        ")");
        holder.setText(R.id.tvBeginTime, "装修开始时间: " + StringUtils.nullToBar(data.beginTime));

        TextView tvType=(TextView) holder.getView(R.id.tvType);
        // Only the ALL and PART codes set tvType. For any other code, its text and color are left
        // as they were.
        if (StringUtils.equalsStr(data.decorateTypeCode,
                DecorateListEnum.ALL.getCode())){
            tvType.setText(DecorateListEnum.ALL.getName());
            tvType.setTextColor(mContext.getResources().getColor(R.color.blue));
        }else if (StringUtils.equalsStr(data.decorateTypeCode,
                DecorateListEnum.PART.getCode())){
            tvType.setText(DecorateListEnum.PART.getName());
            tvType.setTextColor(mContext.getResources().getColor(R.color.black));
        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_decorate_list;
    }
}
