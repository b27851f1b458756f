/*
 * Runnable that, when run, passes its owner, list, index and flag to s.access$900, then empties
 * the list if clearAfter was set.
 */
package com.tencent.b.a;

import java.util.List;

    class t implements Runnable {
    final List a;
    final int b;
    final s e;
    final boolean c;
    final boolean d;

    t(s owner, List items, int index, boolean flag, boolean clearAfter) {
        e = owner;
        a = items;
        b = index;
        c = flag;
        d = clearAfter;
    }

    @Override
    public void run() {
        s.access$900(e, a, b, c);
        if (d) {
            a.clear();
        }
    }
}
