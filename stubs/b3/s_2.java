// Stand-in (stubs/) for the billing library's service connection. The stand-in binds no service:
// it holds the setup listener (c) until the connection is ended (b), under the lock a.
package b3;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class s_2 implements ServiceConnection {
    public final Object a = new Object();
    public boolean b;
    public c_2 c;

    public s_2(c_2 listener) {
        this.c = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
