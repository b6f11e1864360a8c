// Stand-in for the registry and the log agent that fzlog.locator and fzlog.agentproxyobj name,
// which are not rebuilt here. It takes what BaseLogger's REMOTE path sends and nothing more: per
// connection a first line naming the log, then the record until the connection closes.
// Run: java stubs/LogAgent.java PORT DIR   (listens on 127.0.0.1:PORT, stores under DIR)

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class LogAgent {

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        File dir = new File(args[1]);
        try (ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress())) {
            System.out.println("log agent on 127.0.0.1:" + port + ", storing under " + dir);
            while (true) {
                try (Socket connection = server.accept()) {
                    store(connection.getInputStream(), dir);
                } catch (IOException e) {
                    System.out.println("connection failed: " + e);
                }
            }
        }
    }

    /**
     * Appends all that follows the first line to DIR/<first line>.log.
     */
    private static void store(InputStream in, File dir) throws IOException {
        ByteArrayOutputStream stem = new ByteArrayOutputStream();
        for (int b = in.read(); b != -1 && b != '\n'; b = in.read()) {
            stem.write(b);
        }
        dir.mkdirs();
        File file = new File(dir, stem.toString(StandardCharsets.UTF_8) + ".log");
        long stored;
        try (OutputStream out = new FileOutputStream(file, true)) {
            stored = in.transferTo(out);
        }
        System.out.println("stored " + stored + " bytes in " + file);
    }
}
