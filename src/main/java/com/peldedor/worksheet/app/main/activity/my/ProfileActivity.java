/*
 * Shows the user's profile rows: the avatar, the mobile number and change password. onCreating
 * inflates the layout and binds the fields. onLoadAfter sets the title and sends every row click
 * through one shared listener. onStart re-reads the mobile number from UserMgr each time the
 * screen becomes visible. onActivityResult loads the URIs from a Matisse picker result into the
 * avatar with Glide.
 */
package com.peldedor.worksheet.app.main.activity.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.Logger;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.common.base.BaseActivity;
import com.zhihu.matisse.Matisse;

import java.util.List;

public class ProfileActivity extends BaseActivity {

    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.r_head)
    RelativeLayout rHead;
    @BindView(R.id.txt_mobile)
    TextView txtMobile;
    @BindView(R.id.r_mobile)
    RelativeLayout rMobile;
    @BindView(R.id.r_modifypwd)
    RelativeLayout rModifypwd;

    @Override
    protected void onCreating(Bundle savedInstanceState) {
        setContentView(R.layout.activity_profile);
        // Binding must come after setContentView, because the lookups need the inflated views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onLoadAfter(Bundle savedInstanceState) {
        super.onLoadAfter(savedInstanceState);
        showRightPlaceHolder();
        setTitle("我的信息");
        rHead.setOnClickListener(listener);
        rMobile.setOnClickListener(listener);
        rModifypwd.setOnClickListener(listener);
    }

    /**
     * A single listener serves all three rows and dispatches on the clicked view's id.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.r_head) {
                pickerPicture(ProfileActivity.this, 1);
            } else if (v.getId() == R.id.r_mobile) {
                Intent intent = new Intent();
                intent.setClass(ProfileActivity.this, ProfileActivity.class);
                startActivity(intent);
            } else if (v.getId() == R.id.r_modifypwd) {
                Intent intent = new Intent();
                intent.setClass(ProfileActivity.this, ModifyPwdActivity.class);
                startActivity(intent);
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // Placing this in onStart, not onLoadAfter, makes the number refresh when the user returns
        // from another screen.
        txtMobile.setText(UserMgr.getInstance().getMobile());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10000 with RESULT_OK is handled; a cancelled pick or any other code is
        // ignored.
        if (requestCode == 10000 && resultCode == RESULT_OK) {
            Logger.e(String.valueOf(Matisse.obtainOriginalState(data)));
            List<Uri> list = Matisse.obtainResult(data);
            Logger.d("pathResult:" + Matisse.obtainPathResult(data));

            // Every URI loads into the same imgHead. Glide replaces an earlier request on the same
            // target, so when several images are picked the last one is shown.
            for (Uri uri : list) {
                Glide.with(getApplicationContext()).load(uri + "").into(imgHead);
            }
        }
    }
}
