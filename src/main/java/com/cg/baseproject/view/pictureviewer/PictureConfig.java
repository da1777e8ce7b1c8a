/*
 * Carries ImagePagerActivity's settings through an Intent as a Serializable object, with public
 * fields the activity reads directly and a Builder that fills them. Unset fields keep Java
 * defaults: null list and path, position 0, both flags false and placeholder 0. The activity and
 * adapter treat these as an empty list, the storage root, the first page, no counter, no save
 * button and no placeholder.
 */
package com.cg.baseproject.view.pictureviewer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * ImagePagerActivity的参数：图片地址、起始位置、是否显示页码、是否可保存及保存目录、占位图
 */
public class PictureConfig implements Serializable {

    /**
     * Declared as ArrayList rather than List so the field type itself is serializable.
     */
    public ArrayList<String> list;
    public int position;
    public String downloadPath;
    public boolean isShowNumber;
    public boolean needDownload;
    public int placeHolder;

    public static class Builder {
        /**
         * Every build returns this same instance, so setter calls after build change configs that
         * were already built.
         */
        private PictureConfig config = new PictureConfig();

        public Builder setListData(List<String> list) {
            // Copied into a new ArrayList so later changes to the caller's list don't appear here;
            // null becomes an empty list.
            config.list = list == null ? new ArrayList<String>() : new ArrayList<>(list);
            return this;
        }

        public Builder setPosition(int position) {
            config.position = position;
            return this;
        }

        /**
         * 保存图片的目录，相对于外部存储根目录
         */
        public Builder setDownloadPath(String downloadPath) {
            config.downloadPath = downloadPath;
            return this;
        }

        public Builder setIsShowNumber(boolean isShowNumber) {
            config.isShowNumber = isShowNumber;
            return this;
        }

        public Builder needDownload(boolean needDownload) {
            config.needDownload = needDownload;
            return this;
        }

        public Builder setPlacrHolder(int placeHolder) {
            config.placeHolder = placeHolder;
            return this;
        }

        public PictureConfig build() {
            return config;
        }
    }
}
