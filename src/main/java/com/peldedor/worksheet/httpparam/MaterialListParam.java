/*
 * Request body for a material list: a repository id, kept as a String, and a search name that the
 * constructor stores even when it is null or empty.
 */
package com.peldedor.worksheet.httpparam;

//"{
//        "repoRepositoryId":"8", //所属仓库id
//        "searchName":""    //当前可空不参与搜索,不传为查询所有
//        }"
public class MaterialListParam {
    public String repoRepositoryId;
    public String searchName;

    public MaterialListParam(String repoRepositoryId,String searchName){
        this.repoRepositoryId = repoRepositoryId;
        this.searchName = searchName;
    }
}
