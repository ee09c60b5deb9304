/*
 * Generic wrapper whose records list holds a page of items of type T; records is null until set.
 */
package com.syvivex.welfare.common.bean;

import java.util.List;

public class ArrayEntity<T> {
    private List<T> records;

    public List<T> getRecords() {
        return records;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }
}
