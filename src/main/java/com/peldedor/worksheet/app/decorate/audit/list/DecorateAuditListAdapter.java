/*
 * Binds each audit row into item_decorate_audit_list. Most text fields pass through nullToBar so
 * that missing values print a placeholder. The status code chooses a badge text and colour, and
 * the decoration type code chooses the type label.
 */
package com.peldedor.worksheet.app.decorate.audit.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.decorate.DecorateListEnum;

import java.util.List;

public class DecorateAuditListAdapter extends BaseRVAdapter<DecorateAuditEntity.CheckInfoListBean> {

    public DecorateAuditListAdapter(Context context, List<DecorateAuditEntity.CheckInfoListBean> datas) {
        super(context, datas);
    }

    @Override
    protected void bindData(BaseViewHolder holder, DecorateAuditEntity.CheckInfoListBean itemData, int position) {
        // The title joins project and room with "-", each replaced by a placeholder when it is
        // null.
        holder.setText(R.id.tvTitle, StringUtils.nullToBar(itemData.busProjectName) + "-" + StringUtils.nullToBar(itemData.busBuildingRoomName));
        TextView tvStatus = holder.getView(R.id.tvStatus);
        // Each branch sets visibility again, because a holder reused from a hidden row would
        // otherwise stay GONE.
        if (StringUtils.equalsStr(itemData.checkStatusCode, "0")) {
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText("审核通过");
            tvStatus.setBackgroundResource(R.drawable.shape_circle_green);

        } else if (StringUtils.equalsStr(itemData.checkStatusCode, "1")) {
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText("审核驳回");
            tvStatus.setBackgroundResource(R.drawable.shape_circle_red);

        } else if (StringUtils.equalsStr(itemData.checkStatusCode, "2")) {
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText("待审核");
            tvStatus.setBackgroundResource(R.drawable.shape_circle_blue);

        } else {
            // Unknown or null status codes hide the badge completely.
            tvStatus.setVisibility(View.GONE);
        }

        // The company field is set directly, without the nullToBar placeholder that the other
        // fields get.
        holder.setText(R.id.tvCompany, itemData.decorateCompany);
        // Shows the contact as "name(mobile)". Either part falls back to the placeholder when it
        // is null.
        holder.setText(R.id.tvPeople, StringUtils.nullToBar(itemData.decorateCompanyContact) + "(" + StringUtils.nullToBar(itemData.decorateCompanyContactMobile) + ")");
        holder.setText(R.id.tvManager, "管理责任人: " + StringUtils.nullToBar(itemData.decManagerName));
        holder.setText(R.id.tvApply, "发起人: " + StringUtils.nullToBar(itemData.applyUser));
        holder.setText(R.id.tvApplyTime, "发起时间: " + StringUtils.nullToBar(itemData.createTime));

        // Codes are compared with the values from DecorateListEnum, and the label text is taken
        // from the same enum entry.
        TextView tvType = holder.getView(R.id.tvType);
        // Codes other than ALL and PART clear tvType's text so the reused holder shows none.
        if (StringUtils.equalsStr(itemData.decorateTypeCode, DecorateListEnum.ALL.getCode())) {
            tvType.setText(DecorateListEnum.ALL.getName());
            tvType.setTextColor(mContext.getResources().getColor(R.color.blue));

        } else if (StringUtils.equalsStr(itemData.decorateTypeCode, DecorateListEnum.PART.getCode())) {
            tvType.setText(DecorateListEnum.PART.getName());
            tvType.setTextColor(mContext.getResources().getColor(R.color.black));

        } else {
            tvType.setText("");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_decorate_audit_list;
    }
}
