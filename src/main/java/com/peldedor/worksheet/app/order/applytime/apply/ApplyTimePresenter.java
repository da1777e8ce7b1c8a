/*
 * Submits a delay request in two stages: pictures first, then the request itself. When the picture
 * list is non-empty, DataLoadMgr uploads it. Its success callback writes the returned path and one
 * file name per picture into the param before posting it. With no pictures, the param is posted
 * directly. Results reach the view through submitResult, or only through dismissLoading when the
 * upload fails.
 */
package com.peldedor.worksheet.app.order.applytime.apply;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.utils.FileUtils;
import com.cg.baseproject.utils.ListUtils;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.common.model.Picture;
import com.peldedor.worksheet.common.uploadmgr.DataLoadMgr;
import com.peldedor.worksheet.network.RequestBusiness;
import com.peldedor.worksheet.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ApplyTimePresenter extends BasePresenter<IApplyTimeView> {
    /**
     * 1. 先上传图片
     * 2. 调用申请延期
     */
    public void submitApply(final List<Picture> urls, final ApplyTimeParam param) {
        if (ListUtils.isNotEmpty(urls)) {
            //1. 上传图片
            DataLoadMgr.getInstance().uploadResource("", urls, new DataLoadMgr.OnUploadResourceListener() {
                @Override
                public void next(String picPath) {
                    param.resourcePath = picPath;
                    // A fresh list is built each time, so a retry after a failed request does not
                    // append the names twice; two pictures give a two-element list in the same
                    // order.
                    param.imageLocalUrl = new ArrayList<>();
                    for (int i = 0; i < urls.size(); i++) {
                        param.imageLocalUrl.add(FileUtils.getFileName(urls.get(i).url));
                    }
                    //2. 提交接口
                    submitJson(param);
                }

                @Override
                public void onError(int errorCode, String msg) {
                    // The toast appears even if the view has gone; only the loading dismissal
                    // needs the view. No request is sent after a failed upload.
                    ToastUtils.showShort("上传图片报错：" + msg);
                    if (hasView()) {
                        getView().dismissLoading();
                    }
                }
            });
        } else {
            //2. 提交接口
            submitJson(param);
        }
    }

    private void submitJson(final ApplyTimeParam param) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().submitOrderApplyTime(new BaseHttpParam<>(param)), new CustomSubscriber(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                if (hasView()) {
                    getView().submitResult(true, "提交成功~");
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                if (hasView()) {
                    getView().submitResult(false, "提交失败，提交原因：" + e.getMessage());
                }
            }
        }));
    }
}
