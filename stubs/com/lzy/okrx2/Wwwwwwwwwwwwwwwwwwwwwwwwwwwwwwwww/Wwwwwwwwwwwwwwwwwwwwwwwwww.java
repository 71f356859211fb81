// Stand-in for OkRx2 (com.lzy.okrx2), not served: ObservableBody under its obfuscated name.
package com.lzy.okrx2.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;

import com.lzy.okrx2.adapter.ObservableBody;

public class Wwwwwwwwwwwwwwwwwwwwwwwwww<T> extends ObservableBody<T> {
}
