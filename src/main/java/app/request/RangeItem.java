/*
 * Holds a title and a range whose boxed min and max are fixed at construction and read through
 * getters. Either bound may be null, since Integer values are stored as given.
 */
package app.request;

import app.json.FieldName;

import java.io.Serializable;

public final class RangeItem implements Serializable {

    @FieldName("title")
    private String title;
    @FieldName("min")
    private Integer min;
    @FieldName("max")
    private Integer max;



    public RangeItem(String title, Integer min, Integer max) {
        this.title = title;
        this.min = min;
        this.max = max;
    }

    public String getTitle() {
        return title;
    }

    public Integer getMin() {
        return min;
    }

    public Integer getMax() {
        return max;
    }


}
