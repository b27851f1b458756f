// Stand-in for the swipe-menu RecyclerView library's Closeable (com.yanzhenjie.recyclerview.swipe):
// what a menu click listener is handed to close the opened swipe menu.
package com.yanzhenjie.recyclerview.swipe;

public interface Closeable {

    /** Closes the opened swipe menu with an animation. */
    void smoothCloseMenu();
}
