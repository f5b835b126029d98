package com.sylanix.takeout.merchant;

/** Starts the stand-in server (stubs/server) once for the test JVM and points the app's server setting at it. */
public final class TestServer {
    private static int port;

    private TestServer() {
    }

    /** The biz of each call of one interface (or path) that the stand-in has answered, oldest first. */
    public static java.util.List<String> callsOf(String name) {
        java.util.List<String> found = new java.util.ArrayList<>();
        synchronized (server.StubServer.calls()) {
            for (String c : server.StubServer.calls()) {
                if (c.startsWith(name + " biz=")) found.add(c.substring(name.length() + 5));
            }
        }
        return found;
    }

    public static synchronized int start() {
        if (port == 0) {
            String given = System.getProperty("server.root");
            if (given != null && given.startsWith("http://127.0.0.1:")) {
                port = Integer.parseInt(given.replaceAll(".*:(\\d+)/?$", "$1"));
            } else {
                try {
                    port = server.StubServer.start(null);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                System.setProperty("server.root", "http://127.0.0.1:" + port + "/");
            }
        }
        return port;
    }
}
