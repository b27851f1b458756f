// Stand-in for the obfuscated Tencent SDK class com.tencent.b.a.ag: only a type the task class x
// holds and passes on; nothing reads it.
package com.tencent.b.a;

class ag {
}
