/*
 * Adapter for the list rows that renders each registration and tracks a multi-selection across
 * list updates. bindData fills the fields and shows a status marker. It sets the checkbox from
 * chooseList by matching rurrRegisterId, and attaches a listener that adds or removes the row's
 * bean. refreshData turns checkbox visibility on or off. getChooseList turns the selection into
 * ids, and resetChoose empties it.
 */
package com.peldedor.worksheet.app.virus.workback.list;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;

import java.util.ArrayList;
import java.util.List;

public class WorkBackListAdapter extends BaseRVAdapter<WorkBackListEntity.RegisterListBean> {
    /**
     * Holds the checked beans, which are compared by rurrRegisterId and not by reference, so a
     * check survives a list reload until resetChoose clears it.
     */
    private List<WorkBackListEntity.RegisterListBean> chooseList = new ArrayList<>();
    private boolean isShowCB = false;

    public WorkBackListAdapter(Context context, List<WorkBackListEntity.RegisterListBean> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_work_back_list_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, WorkBackListEntity.RegisterListBean model, int position) {
        holder.setText(R.id.tv_house, model.busProjectName + "-" + model.busBuildingRoomFullName);
        holder.setText(R.id.tv_time, DateUtils.getMMTime(model.registerCreateTime));

        TextView tv_people = (TextView) holder.getView(R.id.tv_people);
        TextView tv_days = (TextView) holder.getView(R.id.tv_days);
        TextView tv_addr = (TextView) holder.getView(R.id.tv_addr);

        // A flag of 1 shows the origin address, the person count and the days; any other value
        // shows dashes and a "not returned from another city" label.
        if (model.registerOtherCityFlag == 1) {
            tv_addr.setText(StringUtils.nullToBar(model.registerFromAddress));
            tv_people.setText(Html.fromHtml("<font color='#3888ed'><big>" + model.registerPersonCount + "</big></font>名"));
            // Days are capped for display; for example, 45 is shown as 30+ and 30 is shown as 30.
            if (model.registerReturnDay > 30) {
                tv_days.setText(Html.fromHtml("<font color='#3888ed'><big>" + "30+" + "</big></font>天"));
            } else {
                // 返程天数
                tv_days.setText(Html.fromHtml("<font color='#3888ed'><big>" + model.registerReturnDay + "</big></font>天"));
            }
        } else {
            tv_days.setText("-");
            tv_people.setText("-");
            tv_addr.setText("未异地返程");
        }
        // 交通工具
        holder.setText(R.id.tv_tools, model.registerTransport);
        // 手机号
        holder.setText(R.id.tv_phone, model.registerMobile);
        // 登记人姓名
        holder.setText(R.id.tv_name, model.registerName);

        TextView tv_state = (TextView) holder.getView(R.id.tv_state);
        ImageView iv_state = (ImageView) holder.getView(R.id.iv_state);

        // Views are reset to their defaults first because row holders are reused; only the pending
        // status shows text instead of the icon.
        tv_state.setVisibility(View.GONE);
        iv_state.setVisibility(View.VISIBLE);
        if (model.registerStatusCode == WorkBackState.Audit.getId()) {     // 待审核
            tv_state.setVisibility(View.VISIBLE);
            iv_state.setVisibility(View.GONE);
        } else if (model.registerStatusCode == WorkBackState.Audit_Pass.getId()) {
            iv_state.setBackgroundResource(R.mipmap.audit_pass);
        } else if (model.registerStatusCode == WorkBackState.Audit_NotPass.getId()) {
            iv_state.setBackgroundResource(R.mipmap.audit_not_pass);
        }

        CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_item);
        // The tag carries this row's bean, so the listener always acts on the record currently
        // bound to this checkbox.
        checkBox.setTag(model);
        boolean isCheck = false;
        for (int i = 0; i < chooseList.size(); i++) {
            if (chooseList.get(i).rurrRegisterId == model.rurrRegisterId) {
                isCheck = true;
                break;
            }
        }
        // The tag is already updated, so a listener left from an earlier bind that fires on this
        // call acts on this row's bean. Its add or remove matches the state just read from
        // chooseList, so the selection is left unchanged.
        checkBox.setChecked(isCheck);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                WorkBackListEntity.RegisterListBean registerListBean = (WorkBackListEntity.RegisterListBean) compoundButton.getTag();
                if (b) {
                    // The containment check keeps each id in the selection at most once.
                    boolean isContain = false;
                    for (int i = 0; i < chooseList.size(); i++) {
                        if (chooseList.get(i).rurrRegisterId == registerListBean.rurrRegisterId) {
                            isContain = true;
                            break;
                        }
                    }
                    if (!isContain)
                        chooseList.add(registerListBean);
                } else {
                    for (int i = 0; i < chooseList.size(); i++) {
                        if (registerListBean.rurrRegisterId == chooseList.get(i).rurrRegisterId) {
                            // Only the first matching entry is removed, which is enough because
                            // ids are never added twice.
                            chooseList.remove(chooseList.get(i));
                            break;
                        }
                    }
                }
            }
        });

        // Checkboxes are hidden unless batch mode has turned isShowCB on.
        checkBox.setVisibility(View.GONE);
        if (isShowCB) {
            checkBox.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a new id list on each call, so callers cannot change the selection through it; it is
     * empty when nothing is checked.
     */
    public List<Integer> getChooseList() {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < chooseList.size(); i++) {
            list.add(chooseList.get(i).rurrRegisterId);
        }
        return list;
    }

    public void resetChoose() {
        chooseList.clear();
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row so that all checkboxes show or hide at once; the selection itself is kept.
     */
    public void refreshData(boolean isShow) {
        isShowCB = isShow;
        notifyDataSetChanged();
    }
}
