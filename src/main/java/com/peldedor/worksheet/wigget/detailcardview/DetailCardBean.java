/*
 * Carries one card's header values and the item rows that DetailCardView.setData copies into its
 * own list.
 */
package com.peldedor.worksheet.wigget.detailcardview;

import java.util.ArrayList;
import java.util.List;

public class DetailCardBean {
    public int iconId;

    public int stateIcon;

    public String titleStr;

    public String chaoStr;

    public String tuiStr;

    public List<DetailCardItemBean> dataList = new ArrayList<>();


}
