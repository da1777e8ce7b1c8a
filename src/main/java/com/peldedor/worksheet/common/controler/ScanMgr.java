/*
 * Launches the scan screen for a result and extracts a business value from the scanned text.
 * parseScanInfo accepts only a JSON object whose integer type equals the caller's type and whose
 * content is present and not JSON null, returning that content as a string. Any other input,
 * including malformed JSON, yields an empty string.
 */
package com.peldedor.worksheet.common.controler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cg.baseproject.utils.StringUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peldedor.worksheet.common.activity.ScanActivity;

/**
 * 扫码管理：打开扫码界面（结果以请求码600返回，内容在 codedContent 中），
 * 并按业务类型解析扫到的内容。
 * 业务二维码的内容为 JSON：{"type":业务类型,"content":"业务值"}，
 * 类型：528 访客通行，529 巡逻点，530 电子通行证，531 电表，532 水表，533 雇员，534 订单。
 */
public class ScanMgr {
    /**
     * Callers compare the request code in onActivityResult against this value.
     */
    public static final int REQUEST_CODE_SCAN = 600;
    public static final String CODED_CONTENT = "codedContent";

    private static ScanMgr instance;

    private ScanMgr() {
    }

    public synchronized static ScanMgr getInstance() {
        if (instance == null) {
            instance = new ScanMgr();
        }
        return instance;
    }

    public void startScan(Activity activity) {
        Intent intent = new Intent(activity, ScanActivity.class);
        activity.startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    /**
     * 取出扫码结果中属于该业务类型的值；内容不是该类型的业务二维码时返回空串
     */
    public String parseScanInfo(Context context, int type, Intent data) {
        if (data == null) {
            return "";
        }
        String content = data.getStringExtra(CODED_CONTENT);
        if (StringUtils.isEmpty(content)) {
            return "";
        }
        try {
            JsonElement element = new JsonParser().parse(content);
            if (!element.isJsonObject()) {
                return "";
            }
            JsonObject object = element.getAsJsonObject();
            // Rejecting JSON null here matters because getAsString would otherwise be called on
            // it.
            if (!object.has("type") || !object.has("content") || object.get("content").isJsonNull()) {
                return "";
            }
            // getAsInt also accepts a numeric string, so "type":"529" matches 529; a non-numeric
            // type throws and ends in the catch.
            if (object.get("type").getAsInt() != type) {
                return "";
            }
            // An object as content makes getAsString throw, which the catch turns into an empty
            // string.
            return object.get("content").getAsString();
        } catch (Exception e) {
            return "";
        }
    }
}
