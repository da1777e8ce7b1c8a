/*
 * Request body for a paged building search: page number, project id and a search string that may
 * be empty. The constructor takes the page before the project id, and both are ints.
 */
package com.peldedor.worksheet.httpparam;

public class SearchBuildingParam {
        /*"{
            "page":1,
            "busProjectId":12,  //必传
            "searchName":""  //可空，搜索值
        }"*/
    public int page;
    public int busProjectId;
    public String searchName;

    public SearchBuildingParam(int page,int busProjectId,String searchName){
        this.page = page;
        this.busProjectId = busProjectId;
        this.searchName = searchName;
    }
}
