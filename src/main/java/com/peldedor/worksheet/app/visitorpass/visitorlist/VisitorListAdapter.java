/*
 * Adapter for the access record list. bindData fills each row from a VisitorInfo: it formats times
 * through DateUtils, shows placeholders for null strings, colors the pass status, and makes the
 * guest phone tappable to open the dialer when the number is not masked.
 */
package com.peldedor.worksheet.app.visitorpass.visitorlist;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.visitorpass.passresult.VisitorPassType;

import java.util.List;

public class VisitorListAdapter extends BaseRVAdapter<VisitorInfo> {
    public VisitorListAdapter(Context context, List<VisitorInfo> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_visitor_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, VisitorInfo item, int position) {
        holder.setText(R.id.tv_operate_time, DateUtils.getDetailTime(item.operateTime));
        holder.setText(R.id.tv_fk_name, StringUtils.nullToBar(item.guestName));
        TextView mPhoneTV = holder.getView(R.id.tv_fk_phone);
        mPhoneTV.setText(StringUtils.nullToBar(item.guestMobile));
        // A new listener on each bind replaces the old one, so a recycled row never dials the
        // previous item's number; the number is read from the view's text when it is tapped.
        mPhoneTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = ((TextView) view).getText().toString();
                // masked numbers cannot be dialed
                if (StringUtils.nullToEmpty(phone).indexOf("*") < 0) {
                    Intent dailIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    mContext.startActivity(dailIntent);
                }
            }
        });
        // Same rule as the detail screen: a one-day window shows only the begin date with a
        // same-day suffix, otherwise a begin-to-end range.
        if (DateUtils.getTimeIsOneDay(item.licensesEffectBeginDate, item.licensesEffectEndDate)) {
            holder.setText(R.id.tv_pass_time, DateUtils.getTime(item.licensesEffectBeginDate) + " 当天有效");
        } else {
            holder.setText(R.id.tv_pass_time, DateUtils.getTime(item.licensesEffectBeginDate) + " 至 " + DateUtils.getTime(item.licensesEffectEndDate));
        }
        holder.setText(R.id.tv_name, StringUtils.nullToBar(item.operateUserName));
        TextView mStateTV = holder.getView(R.id.tv_state);
        // Any code other than Pass, including unknown ones, shows as refused in red; both branches
        // set the color and the text, so recycled rows keep no stale state.
        if (item.guestAccessResultCode == VisitorPassType.Pass.getId()) {
            mStateTV.setTextColor(mContext.getResources().getColor(R.color.green));
            mStateTV.setText("成功放行");
        } else {
            mStateTV.setTextColor(mContext.getResources().getColor(R.color.red));
            mStateTV.setText("拒绝放行");
        }
    }
}
