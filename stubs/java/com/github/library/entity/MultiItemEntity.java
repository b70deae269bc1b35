// Stand-in for com.github.library.entity.MultiItemEntity (RecyclerView adapter library, not served).
package com.github.library.entity;

/** Base of a row whose view type is its itemType; BaseMultiItemAdapter picks the layout by it. */
public class MultiItemEntity {
    public int itemType;
}
