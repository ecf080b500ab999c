/*
 * Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity (not served by any registry reached
 * here): an item that names its own item type.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
