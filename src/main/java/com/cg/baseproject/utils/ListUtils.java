/*
 * Null-tolerant list helpers: the emptiness checks treat null as empty, listToString joins items
 * with "、", and resetList clears in place so callers keep the same reference.
 */
package com.cg.baseproject.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 集合工具
 */
public class ListUtils {

    private ListUtils() {
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }

    /**
     * 把各项用 "、" 连接，如 [张三, 李四] 为 "张三、李四"；null 或空集合为 ""
     */
    public static String listToString(List<?> list) {
        if (isEmpty(list)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            // The separator goes before every item but the first, so [a] gives "a" and [a, b, c]
            // gives "a、b、c" with no trailing mark.
            if (i > 0) {
                builder.append("、");
            }
            builder.append(list.get(i));
        }
        return builder.toString();
    }

    /**
     * 返回清空后的同一个集合；为 null 时返回新的空集合
     */
    public static <T> List<T> resetList(List<T> list) {
        if (list == null) {
            return new ArrayList<>();
        }
        // Clearing in place means every other holder of this list sees it emptied too.
        list.clear();
        return list;
    }
}
