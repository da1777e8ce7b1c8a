// Stands in for the MaterialRefreshLayout library (com.cjj): forwards to the project's own
// com.cg.baseproject.refreshview.MaterialRefreshLayout.
package com.cjj;

import android.content.Context;
import android.util.AttributeSet;

public class MaterialRefreshLayout extends com.cg.baseproject.refreshview.MaterialRefreshLayout {

    public MaterialRefreshLayout(Context context) {
        super(context);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
