/*
 * Lists the companions of a return-trip registration, one layout_sxry_item row per
 * RegisterPersonBean with name, mobile and ID card number. WorkBackDetailActivity creates it only
 * when that list is non-empty.
 */
package com.peldedor.worksheet.app.virus.workback.detail;

import android.content.Context;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;

import java.util.List;

public class SXRYAdapter extends BaseRVAdapter<WorkBackDetailInfo.RegisterPersonBean> {

    public SXRYAdapter(Context context, List<WorkBackDetailInfo.RegisterPersonBean> data) {
        super(context, data);
    }

    @Override
    protected void bindData(BaseViewHolder holder, WorkBackDetailInfo.RegisterPersonBean t, int position) {
        // Values are set as given, without the nullToBar step the detail screen uses.
        holder.setText(R.id.tv_sxry_name, t.personName);
        holder.setText(R.id.tv_sxry_phone, t.personMobile);
        holder.setText(R.id.tv_sxry_number, t.personIdCardNo);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_sxry_item;
    }
}
