/*
 * Launcher of the two replacement servers in stubs/servers: BackendServer (the vendor backend and licence server)
 * and PanelServer (the IPTV provider's Xtream-style panel), both on 127.0.0.1 on any free port, reading backend.json
 * and panel.json from stubs/servers. Tests and the start harness call start() in-process.
 */
package servers;

import java.io.IOException;
import java.nio.file.Path;

public final class Servers {
    public final BackendServer backend;
    public final PanelServer panel;

    Servers(BackendServer backend, PanelServer panel) {
        this.backend = backend;
        this.panel = panel;
    }

    public static Servers start() throws IOException {
        Path data = Path.of("stubs/servers");
        return new Servers(new BackendServer(data.resolve("backend.json")), new PanelServer(data.resolve("panel.json")));
    }

    public void stop() {
        backend.stop();
        panel.stop();
    }
}
