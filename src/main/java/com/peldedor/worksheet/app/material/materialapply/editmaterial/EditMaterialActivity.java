/*
 * Lets the user set a quantity, an outbound type and, for the lend type, an expected return time
 * for one material received through the intent, then reports the result over EventBus. getData
 * reads the extras, initView fills the labels and builds two pickers, and execute loads the type
 * names into the type picker. execute relies on the picker that initView creates, so it has to run
 * after initView. The picker listeners and the confirm handler all write into the same
 * materialInfo object, and that object is then posted as the event payload. onViewClick either
 * posts a deletion or validates the input and posts the edited material, then finishes the screen.
 */
package com.peldedor.worksheet.app.material.materialapply.editmaterial;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.pickerview.OptionsPickerView;
import com.cg.baseproject.view.pickerview.TimePickerView;
import com.cg.baseproject.view.pickerview.builder.OptionsPickerBuilder;
import com.cg.baseproject.view.pickerview.builder.TimePickerBuilder;
import com.cg.baseproject.view.pickerview.listener.OnOptionsSelectListener;
import com.cg.baseproject.view.pickerview.listener.OnTimeSelectListener;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.material.materialapply.materialapply.MaterialApplyInitInfo;
import com.peldedor.worksheet.app.material.materialapply.materialapply.OutMaterialType;
import com.peldedor.worksheet.app.material.materialapply.materiallist.MaterialTypeInfo;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.utils.EventUtils;
import com.peldedor.worksheet.utils.ToastUtils;
import com.peldedor.worksheet.wigget.AmountView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditMaterialActivity extends BaseActivity<EditMaterialPresenter> implements IEditMaterialView {
    @BindView(R.id.tv_number)
    TextView numberTV;
    @BindView(R.id.tv_name)
    TextView nameTV;
    @BindView(R.id.tv_num)
    TextView numTV;
    @BindView(R.id.tv_out_type)
    TextView outTypeTV;
    @BindView(R.id.tv_return_time)
    TextView timeTV;
    @BindView(R.id.countView)
    AmountView amountView;
    @BindView(R.id.tv_delete)
    TextView deleteTV;
    @BindView(R.id.ll_time)
    LinearLayout timeLL;
    /**
     * Outbound-type picker. Its selected index options1 indexes initInfo because execute builds
     * the option list from initInfo in the same order.
     */
    private OptionsPickerView<String> pickerViewUrgencySource;
    /*时间选择器*/
    private TimePickerView timePicker;
    /**
     * Outbound types supplied by the caller. Position i here matches picker option i.
     */
    private List<MaterialApplyInitInfo.OutWarehouseType> initInfo;

    /**
     * False means an existing entry is being edited, so initView preloads the count, type and time
     * and shows the delete button.
     */
    private boolean isNewAdd;

    /**
     * The material being edited, which is changed in place and posted as the event payload.
     */
    private MaterialTypeInfo.MaterialInfo materialInfo;

    @Override
    protected EditMaterialPresenter createPresenter() {
        return new EditMaterialPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // This is an unchecked cast of the serialized extra, and it is null when the extra is
        // absent.
        initInfo = (List<MaterialApplyInitInfo.OutWarehouseType>) intent.getSerializableExtra("outType");
        isNewAdd = intent.getBooleanExtra("isNewAdd", false);
        materialInfo = (MaterialTypeInfo.MaterialInfo) intent.getSerializableExtra("material_audit_id");
        // Reports failure when either extra is missing. materialInfo is dereferenced without
        // further null checks afterwards.
        return materialInfo != null && initInfo != null;
    }

    @Override
    protected void initView() {
        setTitleString("");

        // Gives the counter the current stock figure of this material.
        amountView.setGoods_storage(materialInfo.materialCurrentCount);

        numberTV.setText(StringUtils.nullToBar(materialInfo.materialNo));
        nameTV.setText(StringUtils.nullToBar(materialInfo.materialName));
        // Appends the unit to the stock count, so 12 and "pcs" display as "12pcs". A null unit
        // becomes empty rather than printing "null".
        numTV.setText(StringUtils.nullToBar(materialInfo.materialCurrentCount + StringUtils.nullToEmpty(materialInfo.materialUnit)));

        pickerViewUrgencySource = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (initInfo == null)
                    return;

                // A type code of 0 is rejected on confirm, so choosing a type here is what lets
                // the confirm step pass.
                materialInfo.deliveryTypeCode = initInfo.get(options1).deliveryTypeCode;
                outTypeTV.setText(initInfo.get(options1).deliveryTypeName);

                // Only the lend type shows the return-time row, and every other type hides it.
                if (materialInfo.deliveryTypeCode == OutMaterialType.LEND.getId()) {
                    timeLL.setVisibility(View.VISIBLE);
                } else {
                    timeLL.setVisibility(View.GONE);
                }
            }
        })
                .setTitleText("选择出库类型")
                .build();

        // The type flags switch on year, month, day, hour and minute and leave seconds off.
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Drops the seconds so the stored time has minute precision, which matches the
                // picker columns.
                long time = DateUtils.deleteSecond(date.getTime());

                materialInfo.lendEntryPredictTime = time;
                timeTV.setText(DateUtils.getDetailTime(time));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .build();

        // 编辑
        if (!isNewAdd) {
            // Edit mode restores the saved count, type name and return time.
            amountView.setCount(materialInfo.deliveryCount);

            outTypeTV.setText(materialInfo.deliveryTypeName);

            timeTV.setText(DateUtils.getDetailTime(materialInfo.lendEntryPredictTime));

            deleteTV.setVisibility(View.VISIBLE);

            // Applies the same visibility rule as the type picker listener, here to the saved
            // type.
            if (materialInfo.deliveryTypeCode == OutMaterialType.LEND.getId()) {
                timeLL.setVisibility(View.VISIBLE);
                timeTV.setText(DateUtils.getDetailTime(materialInfo.lendEntryPredictTime));
            } else {
                timeLL.setVisibility(View.GONE);
            }

        }

    }

    @Override
    protected void execute() {
        // Uses pickerViewUrgencySource, which exists only after initView has run.
        if (initInfo != null) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < initInfo.size(); i++) {
                list.add(initInfo.get(i).deliveryTypeName);
            }
            // The names keep the order of initInfo, so a selected index maps back to its type.
            pickerViewUrgencySource.setPicker(list);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_material;
    }


    @OnClick({R.id.tv_return_time, R.id.tv_out_type, R.id.tv_delete, R.id.tv_sure})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_out_type:
                // Closes the soft keyboard before the picker opens.
                hideKeyboard(view);
                pickerViewUrgencySource.show();
                break;

            case R.id.tv_return_time:
                hideKeyboard(view);
                timePicker.show();
                break;

            case R.id.tv_delete:
                EventUtils.setEvent(EditMaterialActivity.this, "编辑物料增加或者删除", "减一个：" + materialInfo.materialName);

                // Posts the material under DELETE_MATERIAL and closes without running any
                // validation.
                EventBus.getDefault().post(new EventMessage<>(EventBusTag.Material.DELETE_MATERIAL, materialInfo));

                finish();
                break;

            case R.id.tv_sure:
                EventUtils.setEvent(EditMaterialActivity.this, "编辑物料增加或者删除", "加一个：" + materialInfo.materialName);

                // Validation runs in order: count, then type, then the return time for the lend
                // type. The first failure shows a toast and leaves the screen open.
                int count = amountView.getCount();
                if (count == 0) {
                    ToastUtils.showShort("申请数量不能为0~");
                    return;
                }

                // A code of 0 is treated as no type chosen.
                if (materialInfo.deliveryTypeCode == 0) {
                    ToastUtils.showShort("出库类型不能为空~");
                    return;
                }

                if(materialInfo.deliveryTypeCode == OutMaterialType.LEND.getId()){
                    // A time of 0 is treated as no return time set.
                    if(materialInfo.lendEntryPredictTime == 0){
                        ToastUtils.showShort("预期归回时间不能为空~");
                        return;
                    }

                }


                // Stored as text, so a count of 3 becomes "3".
                materialInfo.deliveryCount = count + "";
                // The name comes from the label, which was set either by the picker listener or by
                // the edit-mode preload.
                materialInfo.deliveryTypeName = outTypeTV.getText().toString();
                // Tells subscribers whether this is a new entry or an edit of an existing one.
                materialInfo.isNewAdd = isNewAdd;

                EventBus.getDefault().post(new EventMessage<>(EventBusTag.CHOOSE_MATERIAL_INFO, materialInfo));

                finish();

                break;
        }

    }

    /**
     * Hides the soft keyboard for the window holding the view. Any exception is swallowed, which
     * leaves the keyboard as it was.
     */
    public static void hideKeyboard(View view) {
        try {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(INPUT_METHOD_SERVICE);
            // getSystemService may return null.
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
        }
    }

}
