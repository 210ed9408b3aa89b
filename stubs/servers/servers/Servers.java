/*
 * Launcher of the two replacement servers in stubs/servers: BackendServer (the vendor backend and licence server)
 * and PanelServer (the IPTV provider's Xtream-style panel), both on 127.0.0.1 on the given ports (0 = any free
 * port), reading backend.json and panel.json from stubs/servers (or the folder named by -Dservers.data). Tests and
 * the start harness call start(...) in-process; alone: java servers.Servers [backendPort] [panelPort].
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

    public static Servers start(int backendPort, int panelPort) throws IOException {
        Path data = Path.of(System.getProperty("servers.data", "stubs/servers"));
        BackendServer backend = new BackendServer(backendPort, data.resolve("backend.json"));
        return new Servers(backend, new PanelServer(panelPort, data.resolve("panel.json")));
    }

    public void stop() {
        backend.stop();
        panel.stop();
    }

    public static void main(String[] args) throws Exception {
        Servers servers = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("backend " + servers.backend.url());
        System.out.println("panel   " + servers.panel.url() + " (player_api.php)");
        Thread.currentThread().join();
    }
}
