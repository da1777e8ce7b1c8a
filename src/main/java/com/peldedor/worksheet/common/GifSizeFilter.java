/*
 * Rejects GIFs in the image picker that are too narrow, too short or too large in bytes, returning
 * a dialog-style IncapableCause that names the limits; every other item passes with null.
 */
package com.peldedor.worksheet.common;

import android.content.Context;
import android.graphics.Point;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils;

import java.util.EnumSet;
import java.util.Set;

/**
 * 相册选择的GIF过滤：宽高不小于最小值，文件不大于最大字节数
 */
public class GifSizeFilter extends Filter {
    private int mMinWidth;
    private int mMinHeight;
    private int mMaxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        mMinWidth = minWidth;
        mMinHeight = minHeight;
        mMaxSize = maxSizeInBytes;
    }

    @Override
    protected Set<MimeType> constraintTypes() {
        return EnumSet.of(MimeType.GIF);
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        // Items whose MIME type is outside constraintTypes, here only GIF, skip the check and are
        // accepted.
        if (!needFiltering(context, item)) {
            return null;
        }
        Point size = PhotoMetadataUtils.getBitmapBound(context.getContentResolver(), item.getContentUri());
        // Dimensions come from the bitmap bounds read through the content URI, while size comes
        // from the item; any single failing test rejects, so with a 320-pixel minimum width a
        // 300-pixel-wide GIF fails whatever its height.
        if (size.x < mMinWidth || size.y < mMinHeight || item.size > mMaxSize) {
            return new IncapableCause(IncapableCause.DIALOG, String.format("GIF图片的宽高不能小于%d×%d，大小不能超过%sM",
                    mMinWidth, mMinHeight, String.valueOf(PhotoMetadataUtils.getSizeInMB(mMaxSize))));
        }
        return null;
    }
}
