/*
 * Renders each AccessRecordBean as one row of layout_pass_record_item, showing time, user name and
 * temperature text, plus coloured labels for direction and temperature state.
 */
package com.peldedor.worksheet.app.virus.epass.pass;

import android.content.Context;
import android.widget.TextView;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;

import java.util.List;

public class PassRecordAdapter extends BaseRVAdapter<EPassEntity.AccessRecordBean> {

    public PassRecordAdapter(Context context, List<EPassEntity.AccessRecordBean> data) {
        super(context, data);
    }

    @Override
    protected void bindData(BaseViewHolder holder, EPassEntity.AccessRecordBean accessRecordBean, int position) {
        // Formats accessTime with the yyyy/MM/dd HH:mm:ss pattern; the temperature is shown as the
        // raw string from the server.
        holder.setText(R.id.tv_time, DateUtils.format(accessRecordBean.accessTime, "yyyy/MM/dd HH:mm:ss"));
        holder.setText(R.id.tv_user_name, accessRecordBean.roomUserName);
        holder.setText(R.id.tv_wendu, accessRecordBean.accessTemperature);

        TextView tvComeType = (TextView) holder.getView(R.id.tv_come_type);
        // 671 shows an entry label in green and 672 an exit label in red. Any other code gets an
        // unrecognised label and leaves the text colour as it was, so a reused row keeps its
        // earlier colour.
        if (accessRecordBean.accessDirectionCode == 671){
            tvComeType.setText("进门");
            tvComeType.setTextColor(mContext.getResources().getColor(R.color.green));
        }else if (accessRecordBean.accessDirectionCode == 672){
            tvComeType.setText("出门");
            tvComeType.setTextColor(mContext.getResources().getColor(R.color.red));
        }else {
            tvComeType.setText("未识别");
        }

        TextView tvWenduState = (TextView) holder.getView(R.id.tv_wendu_state);
        // temperatureErrorFlag follows the same scheme: 0 is normal in green and 1 is abnormal in
        // red. Anything else is unrecognised, with the colour unchanged.
        if (accessRecordBean.temperatureErrorFlag == 0){
            tvWenduState.setText("正常");
            tvWenduState.setTextColor(mContext.getResources().getColor(R.color.green));
        }else if (accessRecordBean.temperatureErrorFlag == 1){
            tvWenduState.setText("异常");
            tvWenduState.setTextColor(mContext.getResources().getColor(R.color.red));
        }else {
            tvWenduState.setText("未识别");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_pass_record_item;
    }
}
