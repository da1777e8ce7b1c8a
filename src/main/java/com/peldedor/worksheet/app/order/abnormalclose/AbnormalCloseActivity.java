/*
 * A screen for an abnormal close that holds a memo field and a list of images. There is no
 * presenter and execute does nothing, so the only flow is the two-step chain in onActivityResult:
 * a picked image goes to the doodle editor, and the edited image's path is added to the picture
 * list before the adapter is told to refresh.
 */
package com.peldedor.worksheet.app.order.abnormalclose;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.backlog.adapter.RecyclerViewImageAdapter;
import com.peldedor.worksheet.app.main.activity.ImageDoodleActivity;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.model.Picture;

import java.util.ArrayList;

/**
 * 非正常关闭
 */
public class AbnormalCloseActivity extends BaseActivity {
    @BindView(R.id.txt1)
    TextView txt1;
    @BindView(R.id.txt2)
    TextView txt2;
    @BindView(R.id.txt3)
    TextView txt3;
    @BindView(R.id.txt_memo)
    EditText txtMemo;

    /**
     * Images gathered so far; it is given to the adapter in initView and grows only in
     * onActivityResult.
     */
    private ArrayList<Picture> pics = new ArrayList<>();
    private RecyclerViewImageAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_abnormal_close;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("非正常关闭");
        adapter = new RecyclerViewImageAdapter(this, pics);
    }

    @Override
    protected void execute() {

    }

    // Activity运行过程中发起的Activity响应回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //图片编辑的回调
        if (requestCode == 10000 && resultCode == RESULT_OK) {
            // A result for request 10000 goes on to the doodle editor under request code 10001, so
            // the edited image comes back through the branch below.
            ImageDoodleActivity.DoodleImage(this, data, 10001);
        }
        //图片编辑触发的回调
        else if (requestCode == 10001 && resultCode == RESULT_OK) {
            String imgPath = data.getStringExtra("key_image_path");
            // A null or empty path means no image came back, so nothing is added.
            if (TextUtils.isEmpty(imgPath)) {
                //取消涂鸦了
                return;
            }
            //添加一个选完了数据的就可以显示
            Picture media = new Picture(imgPath + "", imgPath + "");
            pics.add(media);
            adapter.notifyDataSetChanged();
        }
    }


}
