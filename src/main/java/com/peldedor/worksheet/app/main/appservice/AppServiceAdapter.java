/*
 * Fills a RecyclerView of service modules, one row per ChildrenBean. Each row shows the module's
 * name and an icon chosen by matching moduleCode against fixed values. BaseRVAdapter holds the
 * list and uses getLayoutId for every row; bindData fills one row at a time.
 */
package com.peldedor.worksheet.app.main.appservice;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.common.model.UserPermisionInfo;

import java.util.List;

public class AppServiceAdapter extends BaseRVAdapter<UserPermisionInfo.ModuleListBean.ChildrenBean> {


    /**
     * The context and list are passed unchanged to BaseRVAdapter, which owns them from here on.
     */
    public AppServiceAdapter(Context cxt, List<UserPermisionInfo.ModuleListBean
            .ChildrenBean> data) {
        super(cxt, data);
    }

    @Override
    protected void bindData(BaseViewHolder holder, UserPermisionInfo
            .ModuleListBean.ChildrenBean itemData, int position) {
        // Both views are taken from the row layout given by getLayoutId, so their ids must exist
        // there.
        ImageView iv = holder.getView(R.id.iv_service_icon);
        TextView tv = holder.getView(R.id.tv_service_item);
        // moduleName goes through nullToEmpty before it reaches the TextView.
        tv.setText(StringUtils.nullToEmpty(itemData.moduleName));

        // icon chosen by module code, default icon for unknown codes
        if (itemData.moduleCode == 1220102) {
            // The codes are checked in order and the first match wins; each listed value appears
            // once, so their order does not change the result. For example, moduleCode 1220102
            // stops here with app_hunei.
            iv.setImageResource(R.mipmap.app_hunei);
        } else if (itemData.moduleCode == 1220101) {
            iv.setImageResource(R.mipmap.gongqubaoxiu);
        } else if (itemData.moduleCode == 1220108) {
            iv.setImageResource(R.mipmap.service_im);
        } else if (itemData.moduleCode == 1220104) {
            iv.setImageResource(R.mipmap.serice_notify);
        } else if (itemData.moduleCode == 1220106) {
            iv.setImageResource(R.mipmap.service_fktx);
        } else if (itemData.moduleCode == 1220105) {
            iv.setImageResource(R.mipmap.service_yzrz);
        } else if (itemData.moduleCode == 1220107) {
            iv.setImageResource(R.mipmap.service_zdjf);
        } else if (itemData.moduleCode == 1220501) {
            iv.setImageResource(R.mipmap.service_yhyd);
        } else if (itemData.moduleCode == 1220201) {
            iv.setImageResource(R.mipmap.scan_service);
        } else if (itemData.moduleCode == 1220202) {
            iv.setImageResource(R.mipmap.app_shebeiweihu);
        } else if (itemData.moduleCode == 1220103) {
            iv.setImageResource(R.mipmap.app_gongdan);
        } else if (itemData.moduleCode == 1220502) {
            iv.setImageResource(R.mipmap.app_shebeidangan);
        } else if (itemData.moduleCode == 1220203) {
            iv.setImageResource(R.mipmap.service_zhxj);
        } else if (itemData.moduleCode == 1220204) {
            iv.setImageResource(R.mipmap.service_pzhc);
        } else if (itemData.moduleCode == 1220503) {
            iv.setImageResource(R.mipmap.service_kccx);
        } else if (itemData.moduleCode == 1220401) {
            iv.setImageResource(R.mipmap.service_kfgh);
        } else if (itemData.moduleCode == 1220402) {
            iv.setImageResource(R.mipmap.service_hdgl);
        } else if (itemData.moduleCode == 1220301) {
            iv.setImageResource(R.mipmap.service_bshf);
        } else if (itemData.moduleCode == 1220303) {
            iv.setImageResource(R.mipmap.service_wdc);
        } else if (itemData.moduleCode == 1220302) {
            iv.setImageResource(R.mipmap.service_mydwj);
        } else if (itemData.moduleCode == 1220504) {
            iv.setImageResource(R.mipmap.service_kfhx);
        } else if (itemData.moduleCode == 1220110) {
            iv.setImageResource(R.mipmap.appservice_ygjk);
        }else if (itemData.moduleCode == 1220109) {
            iv.setImageResource(R.mipmap.appserice_dztx);
        }else if (itemData.moduleCode == 1220111) {
            iv.setImageResource(R.mipmap.appservice_fcdj);
        }else if (itemData.moduleCode == 1220505) {
            iv.setImageResource(R.mipmap.service_material_apply);
        }else if (itemData.moduleCode == 1220112) {
            iv.setImageResource(R.mipmap.service_yqsh);
        }else if (itemData.moduleCode == 1220205) {
            iv.setImageResource(R.mipmap.icon_decorate);
        }else if (itemData.moduleCode == 1220601) {
            iv.setImageResource(R.mipmap.icon_decorate_audit);
        }else if (itemData.moduleCode == 1220113){
            iv.setImageResource(R.mipmap.service_tousu);
        }else if (itemData.moduleCode == 1220114){
            iv.setImageResource(R.mipmap.service_zixun);
        }else if(itemData.moduleCode == 1220206){
            iv.setImageResource(R.mipmap.icon_service_cbgl);
        }else {
            // Every branch, this one included, sets an image, so a recycled row never keeps the
            // icon of its earlier item. A code not listed above, such as 1220999, ends here with
            // app_service_default.
            iv.setImageResource(R.mipmap.app_service_default);
        }
    }

    @Override
    protected int getLayoutId() {
        // Each row inflates this layout, which must contain iv_service_icon and tv_service_item
        // for bindData.
        return R.layout.layout_service_item;
    }
}
