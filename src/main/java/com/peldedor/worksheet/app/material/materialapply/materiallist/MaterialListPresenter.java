/*
 * Runs the material search and turns the reply into MaterialTypeInfo groups for IMaterialListView.
 * A non-empty order number selects the order-scoped endpoint and body; otherwise the warehouse
 * search is used. Each material row is read by the column indexes in its type's MaterialKey. The
 * result goes to the view only while a view is attached.
 */
package com.peldedor.worksheet.app.material.materialapply.materiallist;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.httpparam.MaterialListParam;
import com.peldedor.worksheet.network.RequestBusiness;

import java.util.ArrayList;
import java.util.List;

public class MaterialListPresenter extends BasePresenter<IMaterialListView> {
    /**
     * 请求数据
     * @param context
     * @param repoRepositoryId
     */
    public void requestData(Context context, String orderNo, String repoRepositoryId, String searchName) {
        String urlMath = "";
        BaseHttpParam param;
        // For example, an orderNo of "" or null goes to the warehouse search with only the
        // warehouse id and keyword.
        if(StringUtils.isNotEmpty(orderNo)){        //订单内物料
            urlMath = "/app/kfOrder/operate/materialApply/searchMaterial/v2";
            param = new BaseHttpParam<>(new GetOrderMaterialListParam(orderNo, repoRepositoryId,searchName));
        }else{
            urlMath = "/app/repo/materialApply/searchMaterial";
            param = new BaseHttpParam<>(new MaterialListParam(repoRepositoryId, searchName));
        }

        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getMaterialList(urlMath, param),
                new ProgressSubscriber(new SubscriberOnNextListener<MaterialListEntity>() {
            @Override
            public void onNext(MaterialListEntity result) {
                // Skips all work if the view has gone before the reply arrives.
                if(hasView()){
                    if(result == null){
                        // Null reaches the activity, which then shows its empty state.
                        getView().requestDataResult(null);
                        return;
                    }

                    //将请求回来的数据处理成业务所需要的数据格式
                    List<MaterialListEntity.MaterialTypeEntity> entityList = result.materialTypeList;
                    List<MaterialTypeInfo> rsList = new ArrayList<>();
                    if(ListUtils.isNotEmpty(entityList)){
                        for(int i = 0; i < entityList.size(); i++){
                            MaterialTypeInfo rsInfo = new MaterialTypeInfo();
                            rsInfo.materialTypeName = entityList.get(i).materialTypeName;
                            List<List<String>> dataList = entityList.get(i).materialList;   //物料数据
                            MaterialListEntity.MaterialKey key = entityList.get(i).materialKey;
                            rsInfo.materialList = new ArrayList<>();
                            if(ListUtils.isNotEmpty(dataList)){
                                for(int j= 0; j < dataList.size(); j++){
                                    MaterialTypeInfo.MaterialInfo info = new MaterialTypeInfo.MaterialInfo();

                                    try{
                                        // Both numbers share one try, so if the id fails to parse,
                                        // the count is never read. A missing column gives "",
                                        // which makes valueOf throw and leaves the int fields at
                                        // 0. A count left at 0 makes the row unselectable.
                                        info.materialId = Integer.valueOf(parseData(dataList.get(j), key.materialId));
                                        info.materialCurrentCount = Integer.valueOf(parseData(dataList.get(j), key.materialCurrentCount) );   //物料当前数量
                                    }catch (Exception ex){
                                        //不处理，Bean里会有默认值
                                    }

                                    // Text fields take the raw string, or "" when the column lies
                                    // beyond the row.
                                    info.materialUnit = parseData(dataList.get(j), key.materialUnit);   //物料单位
                                    info.materialName = parseData(dataList.get(j), key.materialName);   //物料名称
                                    info.materialNo = parseData(dataList.get(j), key.materialNo);   //物料编号
                                    rsInfo.materialList.add(info);
                                }
                            }
                            // A type with no rows is still added, with an empty list.
                            rsList.add(rsInfo);
                        }
                    }

                    getView().requestDataResult(rsList);
                }
            }

            @Override
            public void onError(int errorCode, Throwable e) {
                // The error goes to the view after the base handling, again only while a view is
                // attached.
                super.onError(errorCode, e);
                if(hasView()){
                    getView().dealNetError(errorCode, e);
                }
            }
        }, context));
    }

    /*按下标取值，下标越界时返回空串*/
    private String parseData(List<String> list, int keyIndex){
        // For example, in a row of 3 strings, index 1 gives the second string and index 3 gives
        // "".
        String name = "";
        if(keyIndex < list.size()){
            name = list.get(keyIndex);
        }
        return name;
    }
}
