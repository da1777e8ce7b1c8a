/*
 * Lets the user pick one or more parts from a list passed in through the intent, then broadcasts
 * the picks and closes. getData reads the "part_info" list, and execute turns each part into a
 * KeyValue for the ListCheckBox. A tap on tv_sure rebuilds BusParts from the checked rows and
 * posts them on the default EventBus under CHOOSE_PART. execute dereferences partList, so getData
 * must have filled it first.
 */
package com.peldedor.worksheet.app.choosepart;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.model.KeyValue;
import com.cg.baseproject.utils.ListUtils;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.order.common.model.BusParts;
import com.peldedor.worksheet.base.ToolbarActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChoosePartActivity extends ToolbarActivity<ChoosePartPresenter> implements IChoosePartView {

    @BindView(R.id.listCheckBox)
    ListCheckBox listCheckBox;

    /**
     * KeyValue rows handed to the checkbox list, one per entry of partList and in the same order.
     */
    private List<KeyValue> list = new ArrayList<>();
    /**
     * Parts read from the intent extra "part_info".
     */
    private List<BusParts> partList;


    @Override
    protected ChoosePartPresenter createPresenter() {
        return new ChoosePartPresenter();
    }

    @Override
    protected void initView() {
        setTitleString("选择部位");
    }

    @Override
    protected void execute() {
        // Each part becomes a KeyValue of its name and its id.
        for (int i = 0; i < partList.size(); i++) {
            list.add(new KeyValue(partList.get(i).partName, partList.get(i).id));
        }

        listCheckBox.setData(list);
    }

    @OnClick({R.id.tv_sure})
    public void onViewClick(View view) {
        if (view.getId() == R.id.tv_sure) {
            // The list is the adapter's live selection, in the order the rows were checked.
            List<KeyValue> changeList = listCheckBox.getChangeList();

            // With nothing checked, a toast is shown and the screen stays open.
            if (ListUtils.isEmpty(changeList)) {
                ToastUtils.showShort("请选择一个部位~");
            } else {

                // Only the name and id survive the round trip through KeyValue, so other BusParts
                // fields keep their defaults.
                List<BusParts> partses = new ArrayList<BusParts>();

                for (int i = 0; i < changeList.size(); i++) {
                    BusParts busParts = new BusParts();
                    busParts.partName = changeList.get(i).name;
                    busParts.id = changeList.get(i).id;
                    partses.add(busParts);
                }

                EventMessage<List<BusParts>> eventMessage = new EventMessage<>(EventBusTag.CHOOSE_PART, partses);
                EventBus.getDefault().post(eventMessage);
                // Posting happens before finish, so subscribers get the parts while this screen is
                // still closing.
                finish();
            }
        }
    }

    @Override
    protected boolean getData(Intent intent) {
        partList = (List<BusParts>) intent.getSerializableExtra("part_info");
        // The result reports whether there is at least one part to show; the unchecked cast
        // assumes the extra holds BusParts.
        return ListUtils.isNotEmpty(partList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_part;
    }
}
