// Stand-in for Fragmentation(X) (me.yokeyword.fragmentation), which no registry serves:
// the handle for transactions with extra options (no option is used by the callers).
package me.yokeyword.fragmentation;

public class ExtraTransaction {
    ExtraTransaction() {
    }
}
