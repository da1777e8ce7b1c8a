// Stand-in for the Matisse picker library (com.zhihu.matisse), which the registry does not serve: only the members the app calls.
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

/**
 * Checks each picked file; a file it returns a cause for is left out of the result.
 */
public abstract class Filter {

    /**
     * The kinds of file this filter checks.
     */
    protected abstract Set<MimeType> constraintTypes();

    /**
     * null when the file may be picked, else why not.
     */
    public abstract IncapableCause filter(Context context, Item item);

    protected boolean needFiltering(Context context, Item item) {
        for (MimeType type : constraintTypes()) {
            if (type.toString().equals(item.mimeType)) {
                return true;
            }
        }
        return false;
    }
}
