/*
 * Binds each search result row: the building, unit and floor names as plain text, then the room
 * name and the joined user names in TagTextViews that colour the current keyword blue. The
 * activity pushes each submitted keyword in through upDataKeyWord before requesting data, so rows
 * bound after that use the new term.
 */
package com.peldedor.worksheet.app.buildingmanager.search;

import android.content.Context;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.TagTextView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;

/**
 * 单元搜索适配器
 *
 */
class BuildingSearchAdapter extends BaseRVAdapter<BuildingSearchInfo> {

    /**
     * Null until the first search and read only when a row is bound.
     */
    private String keyword;

    public BuildingSearchAdapter(Context context) {
        super(context, null);
    }

    public void upDataKeyWord(String text) {
        keyword = text;
    }

    @Override
    protected void bindData(BaseViewHolder holder, BuildingSearchInfo entity, int position) {
        // 楼栋
        holder.setText(R.id.tv_buidingName, entity.busBuildingName + "-" + entity.busBuildingUnitName + "-" + entity.busBuildingFloorName + "-");

        TagTextView tvRoom = holder.getView(R.id.tv_room);
        TagTextView tvYz = holder.getView(R.id.tv_yz);

        tvRoom.setSpecifiedTextsColor(entity.busBuildingRoomName, keyword, mContext.getResources().getColor(R.color.blue));
        // The owner field is filled when there is at least one user, and cleared otherwise.
        if(ListUtils.isNotEmpty(entity.busRoomUserList)){
            StringBuilder sb = new StringBuilder();
            // Joins users with ';' and adds no trailing separator, e.g. [a, b, c] becomes 'a;b;c'
            // and a single [a] stays 'a'.
            for (int i=0 ; i<entity.busRoomUserList.size();i++ ) {
                if(i == entity.busRoomUserList.size() -1){
                    sb.append(entity.busRoomUserList.get(i));
                } else {
                    sb.append(entity.busRoomUserList.get(i)+";");
                }

            }
            tvYz.setSpecifiedTextsColor(sb.toString(), keyword, mContext.getResources().getColor(R.color.blue));

        } else {
            holder.setText(R.id.tv_yz, "");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_building_search_item;
    }
}
