/*
 * Binds each DetailCardItemBean to one row of a card list and picks one of three sections of the
 * row layout by the bean's detailType: an attachment list for 3, a titled image grid for 4, and a
 * text section for every other value. The text section shows an image grid for type 40 and
 * otherwise a nested vertical list of strings drawn by DetailCardContentAdapter, while the
 * attachment section hands the group's files to DetailCardFileAdapter. Rows are recycled, so each
 * branch sets the visibility of all three sections itself instead of relying on layout defaults.
 */
package com.peldedor.worksheet.wigget.detailcardview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.ImageGridView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;

import java.util.ArrayList;
import java.util.List;

public class DetailCardAdapter extends BaseRVAdapter<DetailCardItemBean> {

    public DetailCardAdapter(Context context, List<DetailCardItemBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_card_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, DetailCardItemBean bean, int position) {
        // Type 3 beans come from the FileGroupBean constructor, which leaves name and contentList
        // unset, so this branch reads only fileGroup.
        if (bean.detailType == 3) {
            holder.getView(R.id.ll_file).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_text).setVisibility(View.GONE);
            holder.getView(R.id.ll_ims).setVisibility(View.GONE);
            // With a null group the file section is shown but its label and nested list are not
            // touched.
            if (bean.fileGroup != null) {
                holder.setText(R.id.tv_filegroup_name, StringUtils.nullToBar(bean.fileGroup.attachGroupName) + "：");
                RecyclerView rvFile = (RecyclerView) holder.getView(R.id.rv_file);
                // Overriding the default layout params makes each nested row fill the width and
                // wrap its height; a new manager and adapter are built on every bind.
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
                    @Override
                    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                    }
                };
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                rvFile.setLayoutManager(layoutManager);
                rvFile.setAdapter(new DetailCardFileAdapter(mContext, bean.fileGroup.attachList));
            }
        } else if (bean.detailType == 4) {
            holder.getView(R.id.ll_file).setVisibility(View.GONE);
            holder.getView(R.id.ll_text).setVisibility(View.GONE);
            holder.getView(R.id.ll_ims).setVisibility(View.VISIBLE);
            // The title and the remark both get a colon appended.
            holder.setText(R.id.tv_title,bean.name+":");
            holder.setText(R.id.tv_remark,bean.remark+":");
            ImageGridView imsv = (ImageGridView) holder.getView(R.id.rv_pic);
            imsv.setVisibility(View.VISIBLE);
            imsv.setImageList(bean.contentList);
        } else {
            holder.getView(R.id.ll_file).setVisibility(View.GONE);
            holder.getView(R.id.ll_ims).setVisibility(View.GONE);
            holder.getView(R.id.ll_text).setVisibility(View.VISIBLE);
            // The card name and its divider line are shown or hidden together on the same
            // emptiness test, and the name text is set either way.
            holder.getView(R.id.tv_card_name).setVisibility(StringUtils.isNotEmpty(bean.name) ? View.VISIBLE : View.GONE);
            holder.getView(R.id.line_view).setVisibility(StringUtils.isNotEmpty(bean.name) ? View.VISIBLE : View.GONE);
            holder.setText(R.id.tv_card_name, bean.name + ":");
            ImageGridView imsv = (ImageGridView) holder.getView(R.id.card_img);
            RecyclerView cardContent = (RecyclerView) holder.getView(R.id.rv_card_content);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
                @Override
                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                    return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                }
            };
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            cardContent.setLayoutManager(layoutManager);
            LinearLayout lLContent = (LinearLayout) holder.getView(R.id.ll_content);
            // Type 40 is set only by the two-argument list constructor; the image grid replaces
            // the text list instead of adding to it.
            if (bean.detailType == 40) {
                lLContent.setVisibility(View.GONE);
                imsv.setVisibility(View.VISIBLE);
                imsv.setImageList(bean.contentList);
            } else {

                lLContent.setVisibility(View.VISIBLE);
                imsv.setVisibility(View.GONE);
                // A null or empty list is replaced on the bean itself by a list holding one "-",
                // so the row shows a dash, and later binds of the same bean reuse that list.
                if (ListUtils.isEmpty(bean.contentList)) {
                    bean.contentList = new ArrayList<>();
                    bean.contentList.add("-");
                }
                cardContent.setAdapter(new DetailCardContentAdapter(mContext, bean.contentList));
            }
        }
    }
}
