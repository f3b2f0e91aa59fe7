// Stand-in (stubs/) for the Firebase tasks API's completion listener, the one v6.z_2.b takes.
package listeners;

import v6.z_2;

public interface CompleteListener {
    void onComplete(z_2<?> task);
}
