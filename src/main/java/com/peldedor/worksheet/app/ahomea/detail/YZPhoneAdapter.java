/*
 * Lists one room user's phone numbers, one per row, and opens the dialer with the tapped number.
 * YZXXAdapter creates one instance for each user row, over that user's roomUserMobile list.
 */
package com.peldedor.worksheet.app.ahomea.detail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;

import java.util.List;

public class YZPhoneAdapter extends BaseRVAdapter<String> {

    public YZPhoneAdapter(Context context, List<String> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_yz_phone_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, String entity, int position) {

        View imageV = holder.getView(R.id.iv_yz_phone);
        // Only the first row shows the icon. INVISIBLE, unlike GONE, keeps the icon's space, so
        // later numbers stay aligned with the first.
        imageV.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        TextView phoneTV = (TextView) holder.getView(R.id.tv_yz_phone);
        phoneTV.setText(StringUtils.nullToBar(entity));
        holder.setOnClick(R.id.tv_yz_phone, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView tv = (TextView) view;
                String phoneStr = tv.getText().toString();
                // Text containing * is not dialed, so tapping a masked number does nothing.
                // ACTION_DIAL only fills in the dialer and does not place the call.
                if (StringUtils.nullToEmpty(phoneStr).indexOf("*") < 0) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneStr));
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
