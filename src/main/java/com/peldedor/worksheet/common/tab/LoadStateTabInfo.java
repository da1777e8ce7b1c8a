package com.peldedor.worksheet.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;

import java.io.Serializable;

/**
 * 整单把控上传时候的模块状态（0 没有数据  1有数据  2当前模块上传成功）
 */
public class LoadStateTabInfo extends LitePalSupport implements Serializable {

    /**
     * Keyed by module, project and user as three separate int fields. There is no combined onlyId
     * as in the other tables.
     */
    public long id;
    public int loadState ; //0 没有数据  1有数据  2当前模块上传成功
    public int moudleId;//模块id
    public int projectId;//项目ID
    public int userId;
    public long upDataTime;
}
