// Stand-in for the swipe-menu RecyclerView library's SwipeMenuItemClickListener
// (com.yanzhenjie.recyclerview.swipe): told when an item of a swipe menu is clicked.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuItemClickListener {

    /**
     * closeable closes the menu; adapterPosition is the row, menuPosition the clicked menu item,
     * direction the side the menu came from.
     */
    void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction);
}
