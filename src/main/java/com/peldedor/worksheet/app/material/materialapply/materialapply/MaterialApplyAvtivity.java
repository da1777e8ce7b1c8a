/*
 * Runs the material apply screen. On start it asks the presenter for init data, which must arrive
 * before materials can be added or edited. Chosen materials come back from the list and edit
 * screens as event bus messages and are merged into chooseMaterialInfos, which the adapter
 * displays. Submit collects the remark, pictures and adapter rows and hands them to the presenter;
 * the loading shown before submit is hidden in both result callbacks. Photo and doodle results add
 * pictures to picView.
 */
package com.peldedor.worksheet.app.material.materialapply.materialapply;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.CountEditView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.main.activity.ImageDoodleActivity;
import com.peldedor.worksheet.app.material.MaterialJumpUtils;
import com.peldedor.worksheet.app.material.materialapply.materiallist.MaterialTypeInfo;
import com.peldedor.worksheet.app.order.OrderJumpUtils;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.utils.EventUtils;
import com.peldedor.worksheet.utils.ToastUtils;
import com.peldedor.worksheet.wigget.PicGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 物料领用申请
 */
public class MaterialApplyAvtivity extends BaseActivity<MaterialApplyPresenter> implements IMaterialApplyView {

    @BindView(R.id.rv_material)
    RecyclerView recyclerView;

    //备注
    @BindView(R.id.et_remark)
    CountEditView remarkET;

    @BindView(R.id.picView)
    PicGridView picView;

    @Override
    public boolean isUseEventBus() {
        // Opting in lets onReceiveEvent receive materials picked or deleted on other screens.
        return true;
    }

    /**
     * Null when the intent has no "orderNo" extra; the presenter then uses the non-order endpoints
     * for both loading and submitting.
     */
    private String orderNo;

    private MaterialApplyAdapter adapter;

    /**
     * Stays null until the presenter delivers a non-null response; while it is null, adding or
     * editing a material is refused with a retry toast.
     */
    private MaterialApplyInitInfo initInfo;

    private String soundPath;
    private String soundName;

    /**
     * The list the adapter is created with; the event handlers edit it and then call
     * notifyDataSetChanged.
     */
    private List<MaterialTypeInfo.MaterialInfo> chooseMaterialInfos = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_material_apply;
    }

    @Override
    protected MaterialApplyPresenter createPresenter() {
        return new MaterialApplyPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        orderNo = intent.getStringExtra("orderNo");
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("物料申请");

        // Default row params fill the width and wrap the height, so rows created without their own
        // params span the whole list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MaterialApplyAdapter(this, chooseMaterialInfos);
        adapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner2<MaterialTypeInfo.MaterialInfo>() {
            @Override
            public void onItemClickListner(View v, int postion, MaterialTypeInfo.MaterialInfo info) {
                if (initInfo == null) {
                    ToastUtils.showShort("请刷新返回重试~");
                    return;
                }
                // Tapping a row opens the edit screen for it, passing the delivery types loaded in
                // initInfo.
                MaterialJumpUtils.jumpToEditMaterialActivity(MaterialApplyAvtivity.this, info, false, initInfo.deliveryType);
            }
        });
        recyclerView.setAdapter(adapter);


    }

    @Override
    protected void execute() {

        getPresenter().requestInitData(this, orderNo);
    }

    @OnClick({R.id.ll_add, R.id.tv_submit})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_add:
                if (initInfo == null) {
                    ToastUtils.showShort("请刷新返回重试~");
                    return;
                }
                OrderJumpUtils.jumpToMaterialListActivity(this, orderNo, chooseMaterialInfos,initInfo);
                break;
            case R.id.tv_submit:
                // Only checks that rows exist. Remark, type, count and return time are validated
                // by the presenter, which answers through submitParamCheckResult.
                if (adapter == null || ListUtils.isEmpty(adapter.getMaterial())) {
                    ToastUtils.showShort("申请的物料不能为空~");
                    return;
                }

                EventUtils.setEvent(this, "提交申请物料");

                String remark = remarkET.getText();
                // Loading is shown before the presenter call, and both submitApplyMaterialResult
                // and submitParamCheckResult dismiss it.
                showLoading();
                getPresenter().submitApply(this, orderNo, remark, soundName, soundPath, picView.getPicList(), adapter.getMaterial());
                break;
            default:
        }
    }

    @Override
    public void requestInitDataResult(MaterialApplyInitInfo initInfo) {
        this.initInfo = initInfo;
    }

    @Override
    public void submitApplyMaterialResult(boolean isSuccess) {
        dismissLoading();
        if (isSuccess) {
            ToastUtils.showShort("提交成功~");
            // On success a Refresh_Apply message is posted for subscribers before the screen
            // closes.
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.Material.Refresh_Apply, true));
            finish();
        } else {
            ToastUtils.showShort("提交失败~");
        }
    }

    @Override
    public void submitParamCheckResult(String msg) {
        dismissLoading();
        ToastUtils.showShort(msg);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage msg) {
        // Messages with code 10012 carry a chosen or edited material, and DELETE_MATERIAL messages
        // carry one to drop; other codes are ignored.
        int code = msg.code;
        if (code == 10012) {
            MaterialTypeInfo.MaterialInfo info = (MaterialTypeInfo.MaterialInfo) msg.data;
            if (info != null) {
                int position = -1;
                // A row that is not newly added replaces the entry with the same materialId in
                // place. With rows A, B, C and an edited B arriving, position becomes 1, B is
                // removed and the new B is inserted at index 1, so the order is kept.
                if (!info.isNewAdd){
                    for (int i = 0; i < chooseMaterialInfos.size(); i++) {
                        if (chooseMaterialInfos.get(i).materialId == info.materialId) {
                            position = i;
                            chooseMaterialInfos.remove(i);
                        }
                    }
                }
                // New rows, and edited rows whose id was not found, are appended at the end.
                if (position == -1) {
                    chooseMaterialInfos.add(info);
                } else {
                    chooseMaterialInfos.add(position, info);
                }
                adapter.notifyDataSetChanged();
            }
        }else if (msg.code == EventBusTag.Material.DELETE_MATERIAL){
            MaterialTypeInfo.MaterialInfo info = (MaterialTypeInfo.MaterialInfo) msg.data;
            if (info != null) {
                // Entries whose materialId matches the message's row are removed.
                for (int i = 0; i < chooseMaterialInfos.size(); i++) {
                    if (chooseMaterialInfos.get(i).materialId == info.materialId) {
                        chooseMaterialInfos.remove(i);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A camera result under request 10000 is sent on to the doodle screen under request 10001.
        // The doodle result carries the edited image path and name.
        if (requestCode == 10000 && resultCode == Activity.RESULT_OK) { //拍照
            ImageDoodleActivity.DoodleImage(this, data, 10001);
        } else if (requestCode == 10001 && resultCode == Activity.RESULT_OK) { //涂鸦
            String imagePath = data.getStringExtra("key_image_path");
            String img_name = data.getStringExtra("img_name");
            // An empty path adds nothing.
            if (TextUtils.isEmpty(imagePath)) return;
            picView.setPicList(imagePath, img_name);
        }
    }


}
