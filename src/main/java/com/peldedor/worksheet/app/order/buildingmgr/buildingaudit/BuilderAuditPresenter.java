/*
 * Submits a builder audit, uploading photos first when there are any. With photos, DataLoadMgr
 * uploads them and its callback fills resourcePath and imageList on the caller's param before
 * submitJson posts it. Without photos, the param is posted directly. Every outcome reaches the
 * view through submitResult, but only while a view is still attached.
 */
package com.peldedor.worksheet.app.order.buildingmgr.buildingaudit;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.utils.FileUtils;
import com.cg.baseproject.utils.ListUtils;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.common.model.Picture;
import com.peldedor.worksheet.common.uploadmgr.DataLoadMgr;
import com.peldedor.worksheet.network.RequestBusiness;

import java.util.ArrayList;
import java.util.List;

public class BuilderAuditPresenter extends BasePresenter<IBuilderAuditView> {


	public BuilderAuditPresenter() {

	}


	public void submitAudit(final AuditBuilderParam param, final List<Picture> picList) {

		if (ListUtils.isNotEmpty(picList)) {
			// 需要提交图片
			DataLoadMgr.getInstance().uploadResource("", picList, new DataLoadMgr.OnUploadResourceListener() {
				@Override
				public void next(String outPutPath) {
					param.resourcePath = outPutPath;
					// imageList is rebuilt on each upload. It holds only the file name taken from
					// each picture's url, in picList order, while the upload location is carried
					// separately in resourcePath.
					param.imageList = new ArrayList<String>();
					for (int i = 0; i < picList.size(); i++) {
						Picture picture = picList.get(i);
						String fileName = FileUtils.getFileName(picture.url);
						param.imageList.add(fileName);
					}
					submitJson(param);
				}

				@Override
				public void onError(int code, String error) {
					// An upload failure never reaches submitJson, so nothing is posted, and the
					// view gets a fixed message instead of the error text.
					if (hasView()) {
						getView().submitResult(false, "上传图片提交失败~");
					}
				}
			});

		} else {
			submitJson(param);
		}


	}


	private void submitJson(AuditBuilderParam param) {
		BaseHttpParam<AuditBuilderParam> httpParam = new BaseHttpParam<AuditBuilderParam>(param);

		// The response body is ignored and any onNext counts as success. A failure appends the
		// throwable's message to the prefix shown to the user.
		RequestBusiness.getInstance().toSubscribe(
				RequestBusiness.getInstance().getAPI().submitBuilderAudit(httpParam),
				new CustomSubscriber<Object>(new SubscriberOnNextListener<Object>() {
					@Override
					public void onNext(Object o) {
						if (hasView()) {
							getView().submitResult(true, "提交成功~");
						}
					}

					@Override
					public void onError(int code, Throwable e) {
						if (hasView()) {
							getView().submitResult(false, "提交失败~" + e.getMessage());
						}
					}
				}));
	}

}
