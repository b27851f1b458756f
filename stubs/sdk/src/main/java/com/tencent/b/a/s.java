// Stand-in for the obfuscated Tencent SDK class com.tencent.b.a.s, of which the tree keeps only
// three task classes (t, u, x) that call its accessors. Nothing in the app runs those tasks; the
// accessors here do nothing.
package com.tencent.b.a;

import java.util.List;

class s {

    /** Used by t: handles items from index; does nothing here. */
    static void access$900(s owner, List<?> items, int index, boolean flag) {
    }

    /** Used by u: handles items; does nothing here. */
    static void access$1000(s owner, List<?> items, boolean flag) {
    }

    /** Used by x: handles one value; does nothing here. */
    static void access$800(s owner, ag value) {
    }
}
