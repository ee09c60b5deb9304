/*
 * Pairs an int position with a payload of type T, both given to the one constructor and changeable
 * afterwards through setters; with no no-argument constructor, both must be supplied when the
 * object is made.
 */
package com.syvivex.welfare.common.bean;

public class OperateResult<T> {
    private int position;
    private T extra;

    public OperateResult(int pos,T extra){
        position = pos;
        this.extra = extra;
    }

    public T getExtra() {
        return extra;
    }

    public int getPosition() {
        return position;
    }

    public void setExtra(T extra) {
        this.extra = extra;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
