/*
 * Runnable that passes its owner, list and flag to s.access$1000, then clears the list when
 * clearAfter is true.
 */
package com.tencent.b.a;

import java.util.List;

    class u implements Runnable {
    final List a;
    final s d;
    final boolean b;
    final boolean c;

    u(s owner, List items, boolean flag, boolean clearAfter) {
        d = owner;
        a = items;
        b = flag;
        c = clearAfter;
    }

    @Override
    public void run() {
        s.access$1000(d, a, b);
        if (c) {
            a.clear();
        }
    }
}
