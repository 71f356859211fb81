// Stand-in for China Mobile MM purchase SDK (mm.purchasesdk, vendor jar): the listener, with the
// obfuscated method names its callers implement (query failed/succeeded, order failed/succeeded,
// pay completed, pay started, order started, query finished).
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
    void Wwwwwwwwwwwwwwwwwwwwwwwwwww(String code);

    void Wwwwwwwwwwwwwwwwwwwwwwwwwwww(String code, HashMap<String, Object> info);

    void Wwwwwwwwwwwwwwwwwwwwwwwwwwwww(String code);

    void Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww(String code, HashMap<String, Object> info);

    void Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww();

    void Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww();

    void Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww();

    void Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww();
}
