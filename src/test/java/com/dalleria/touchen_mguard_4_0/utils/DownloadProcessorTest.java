package com.dalleria.touchen_mguard_4_0.utils;

import static org.junit.Assert.assertArrayEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadProcessorTest {
    private static final byte[] BODY = "0123456789abcdefghij".getBytes(StandardCharsets.US_ASCII);

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;

    // a server that ignores Range and always answers 200 with the whole file
    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, BODY.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(BODY);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void download(int type, File dest) throws Exception {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/files/agent.apk";
        DownloadProcessor.startDownload(RuntimeEnvironment.getApplication(), null, type,
                new String[] {url}, new String[] {dest.getPath()}).join(10000);
    }

    @Test
    public void resumeAnsweredWithTheWholeFileKeepsJustTheFile() throws Exception {
        File dest = folder.newFile("agent.apk");
        Files.write(dest.toPath(), "0123".getBytes(StandardCharsets.US_ASCII));
        download(DownloadProcessor.DOWNLOAD_APPEND, dest);
        assertArrayEquals(BODY, Files.readAllBytes(dest.toPath()));
    }

    @Test
    public void aFolderDestinationGetsTheUrlsFileName() throws Exception {
        File dir = folder.newFolder("downloads");
        download(DownloadProcessor.DOWNLOAD_OVERWRITE, dir);
        assertArrayEquals(BODY, Files.readAllBytes(new File(dir, "agent.apk").toPath()));
    }
}
