/*
 * Shows a device's photo URLs in a PicGridView grid. getData stores the list from the launching
 * intent under "device_image", and execute wraps each URL as a Picture and hands the list to the
 * grid. No presenter is created, so createPresenter returns null.
 */
package com.peldedor.worksheet.app.device.devicepic;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldedor.worksheet.R;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.model.Picture;
import com.peldedor.worksheet.wigget.PicGridView;

import java.util.ArrayList;
import java.util.List;

public class DeviceImageActvity extends BaseActivity {

    @BindView(R.id.grid_img)
    PicGridView picGridView;

    private List<String> images;

    @Override
    protected boolean getData(Intent intent) {
        // The extra must be a Serializable List of String. The cast is unchecked, so a wrong
        // element type only fails when execute iterates it. A missing extra leaves images null.
        images = (List<String>) intent.getSerializableExtra("device_image");
        return true;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_device_image;
    }

    @Override
    protected void initView() {
        setTitleString("设备照片管理");
    }

    @Override
    protected void execute() {
        // Each photo URL becomes a Picture with an empty title; a device without photos passes no
        // list.
        if (images == null) {
            return;
        }
        List<Picture> list = new ArrayList<>();
        for (String item : images) {
            list.add(new Picture(item, ""));
        }
        picGridView.setList(list);
    }

    @OnClick({
            R.id.tv_sure
    })
    public void OnViewClick(View view) {
        switch (view.getId()) {

            case R.id.tv_sure:
                break;
        }
    }
}
