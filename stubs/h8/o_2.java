// Stand-in (stubs/) for the Play review library's task under its obfuscated name; it is tasks.Task.
package h8;

import tasks.CompleteListener;
import tasks.Task;

public final class o_2 extends Task {
    public final void a(CompleteListener listener) {
        addOnCompleteListener(listener);
    }
}
