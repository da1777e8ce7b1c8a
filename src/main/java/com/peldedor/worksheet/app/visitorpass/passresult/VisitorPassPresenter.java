/*
 * Loads the pass for a scanned id and submits its approval, both through RequestBusiness with a
 * progress subscriber. requestData must succeed first: its onNext stores the pass here and
 * forwards it to the view. passVisitor then reads the stored pass and, on success, calls the
 * view's passVisitorResult. Each callback checks hasView, so a response arriving while no view is
 * attached is not forwarded.
 */
package com.peldedor.worksheet.app.visitorpass.passresult;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.httpparam.GetVisitorPassParam;
import com.peldedor.worksheet.httpparam.PassVisitorParam;
import com.peldedor.worksheet.network.RequestBusiness;
import com.peldedor.worksheet.utils.ToastUtils;

class VisitorPassPresenter extends BasePresenter<IVisitorPassView> {

    /**
     * Last pass returned by requestData; passVisitor refuses to send while it is null.
     */
    private VisitorPassInfo visitorPassInfo;

    /**
     * 获取用户扫码结果
     *
     * @param mContext 上下文
     * @param scanId   二维码扫描得到的值
     */
    public void requestData(Context mContext, String scanId) {
        // The request carries the current user's project id alongside the scanned value, wrapped
        // in the common BaseHttpParam envelope.
        GetVisitorPassParam param = new GetVisitorPassParam(UserMgr.getInstance().getProjectId(),
                scanId);
        BaseHttpParam<GetVisitorPassParam> baseHttpParam = new BaseHttpParam<>(param);
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().getVisitorPassInfo(baseHttpParam),
                new ProgressSubscriber(new SubscriberOnNextListener<VisitorPassInfo>() {
                    @Override
                    public void onNext(VisitorPassInfo visitorPassInfo) {
                        // Stored before the view check, so passVisitor can use it even if no view
                        // was attached when the response arrived.
                        VisitorPassPresenter.this.visitorPassInfo = visitorPassInfo;
                        if (hasView()) {
                            getView().requestDataResult(visitorPassInfo);
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        // super.onError runs the listener's default handling first; the view then
                        // gets the code and exception through dealNetError.
                        super.onError(code, e);
                        if (hasView()) {
                            getView().dealNetError(code, e);
                        }
                    }
                }, mContext));
    }

    /**
     * 提交通行请求
     */
    public void passVisitor(Context mContext) {
        if (visitorPassInfo == null) {
            ToastUtils.showShort("请重新加载~");
            return;
        }
        // Approval is sent by guestLicensesId with the Pass type id and an empty remark string.
        PassVisitorParam param = new PassVisitorParam(
                visitorPassInfo.guestLicensesId,
                VisitorPassType.Pass.getId(),
                "");
        BaseHttpParam<PassVisitorParam> baseHttpParam = new BaseHttpParam<>(param);
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().passVisitor(baseHttpParam),
                new ProgressSubscriber(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object object) {
                        // No onError override here, so failures get only the listener's default
                        // handling.
                        if (hasView()) {
                            getView().passVisitorResult();
                        }
                    }
                }, mContext));
    }
}
