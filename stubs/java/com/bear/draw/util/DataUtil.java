// Stand-in for the diary editor engine (com.bear.draw): template data helpers.
package com.bear.draw.util;

import com.bear.draw.entity.ItemBaseData;
import com.bear.draw.entity.SerializeData;

import java.util.ArrayList;
import java.util.List;

public class DataUtil {

    /** Copies the views of a template into ItemBaseData (null-safe; null entries are skipped). */
    public static List<ItemBaseData> getViews(List<SerializeData> views) {
        List<ItemBaseData> list = new ArrayList<>();
        if (views != null) {
            for (SerializeData v : views) {
                if (v != null) {
                    list.add(new ItemBaseData(v));
                }
            }
        }
        return list;
    }
}
