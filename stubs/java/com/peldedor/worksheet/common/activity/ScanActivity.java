// Stand-in for the scanner device (the camera QR-code scanner, which a host without a camera
// lacks): the code the scanner would read is typed into the box, and 确定 returns it as
// codedContent to the screen that opened it (request code ScanMgr.REQUEST_CODE_SCAN); an empty
// box returns RESULT_CANCELED.
package com.peldedor.worksheet.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldedor.worksheet.common.controler.ScanMgr;

/**
 * 扫码界面：二维码内容由输入框给出，确定后以 codedContent 返回给打开它的界面。
 */
public class ScanActivity extends Activity {
    private EditText contentET;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleTV = new TextView(this);
        titleTV.setText("扫一扫");
        root.addView(titleTV);
        contentET = new EditText(this);
        contentET.setHint("二维码内容");
        root.addView(contentET);
        Button okBtn = new Button(this);
        okBtn.setText("确定");
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = contentET.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    setResult(RESULT_CANCELED);
                } else {
                    Intent data = new Intent();
                    data.putExtra(ScanMgr.CODED_CONTENT, content);
                    setResult(RESULT_OK, data);
                }
                finish();
            }
        });
        root.addView(okBtn);
        setContentView(root);
    }
}
