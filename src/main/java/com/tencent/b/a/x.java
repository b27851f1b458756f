/*
 * Runnable that hands its stored owner and value to s.access$800.
 */
package com.tencent.b.a;

    class x implements Runnable {
    final ag a;
    final s b;

    x(s owner, ag value) {
        b = owner;
        a = value;
    }

    @Override
    public void run() {
        s.access$800(b, a);
    }
}
