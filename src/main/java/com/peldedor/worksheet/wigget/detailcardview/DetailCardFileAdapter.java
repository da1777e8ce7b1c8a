/*
 * Shows each attachment of a file group as a row with name, size, upload time and an icon. Files
 * whose extension matches PNG, JPEG or JPG, ignoring case, get a thumbnail loaded from their HTTP
 * path and open full size when tapped. Any other file shows the generic file icon, and tapping it
 * brings up a short toast telling the user to view it on a PC.
 */
package com.peldedor.worksheet.wigget.detailcardview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cg.baseproject.utils.GlideUtil;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.common.model.bean.FileBean;
import com.peldedor.worksheet.common.model.bean.FileTypeEnum;
import com.peldedor.worksheet.utils.BrowseImageUtils;
import com.peldedor.worksheet.utils.ToastUtils;

import java.util.List;

public class DetailCardFileAdapter extends BaseRVAdapter<FileBean> {

    public DetailCardFileAdapter(Context context, List<FileBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_detail_view_file_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, FileBean fileBean, int position) {
        holder.setText(R.id.tv_file_name, fileBean.fileName);
        // fileSize is printed as given with a K suffix; no unit conversion is done here.
        holder.setText(R.id.tv_file_size, fileBean.fileSize + "K");
        holder.setText(R.id.tv_file_time, fileBean.uploadTime);

        ImageView ivIcon = (ImageView) holder.getView(R.id.iv_file_icon);

        if (fileBean != null && (StringUtils.equalsIgnoreCaseStr(fileBean.fileExtension, FileTypeEnum.PNG.getId())
                || StringUtils.equalsIgnoreCaseStr(fileBean.fileExtension, FileTypeEnum.JPEG.getId())
                || StringUtils.equalsIgnoreCaseStr(fileBean.fileExtension, FileTypeEnum.JPG.getId()))) {
            GlideUtil.load(mContext, fileBean.fileHttpPath, ivIcon);
        } else {
            ivIcon.setBackgroundResource(R.mipmap.file_icon);
        }

        // The click handler reads the bean back from the view tag instead of the bind parameter,
        // so it acts on the item that the recycled row is showing at tap time.
        holder.getRootView().setTag(fileBean);
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileBean fileBean = (FileBean) v.getTag();
                if (fileBean != null && (StringUtils.equalsIgnoreCaseStr(fileBean.fileExtension, FileTypeEnum.PNG.getId())
                        || StringUtils.equalsIgnoreCaseStr(fileBean.fileExtension, FileTypeEnum.JPEG.getId())
                        || StringUtils.equalsIgnoreCaseStr(fileBean.fileExtension, FileTypeEnum.JPG.getId()))) {
                    BrowseImageUtils.lookBigImg(mContext, fileBean.fileHttpPath);
                } else {
                    ToastUtils.showShort("请去PC端查看此文件");
                }

            }
        });
    }
}
