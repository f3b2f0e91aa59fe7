// Stand-in (stubs/) for Firebase Remote Config's set-settings work: applies the settings to the
// config when run (through v6.l_2.c on the config's executor).
package ya;

import java.util.concurrent.Callable;

public final class a_2 implements Callable<Void> {
    public final d_2 config;
    public final i_2 settings;

    public a_2(d_2 config, i_2 settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.settings = settings;
        return null;
    }
}
