/*
 * Callback that reports a clicked row by its position only.
 */
package com.iot.potelectric.adapter;

public interface ItemClickListener {
    public void onClick(int position);
}
