/*
 * Files of the LMS service stand-in (local runs and tests): serves what it hands out links to (/files/...: uploaded
 * pictures and submissions, assignment attachments, transcripts, one-colour icons it draws itself,
 * and videos placed in stubs/server/data/media: it holds one file, cell-tour.mp4, a twelve-second
 * 16x16 grey still of 1 KB (H.264 baseline, one PCM macroblock), and each other video the data
 * lists is a link to it) and
 * takes the PUT of a pre-signed upload address (/uploads/<unique name>), which works once and
 * within its hour.
 */
package lmsserver;

import com.google.gson.JsonElement;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import javax.imageio.ImageIO;

import lmsserver.LmsServer.Req;

import static lmsserver.LmsServer.fail;

final class FileApi {

    private final LmsData data;

    private FileApi(LmsData data) {
        this.data = data;
    }

    static void register(LmsServer server) {
        FileApi api = new FileApi(server.data);
        server.onOpen("GET", "/files/", api::get);
        server.onOpen("PUT", "/uploads/", api::put);
    }

    static String contentType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        return n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg"
                : n.endsWith(".pdf") ? "application/pdf" : n.endsWith(".mp4") ? "video/mp4" : n.endsWith(".vtt") ? "text/vtt"
                : n.endsWith(".txt") || n.endsWith(".srt") ? "text/plain; charset=utf-8" : "application/octet-stream";
    }

    private JsonElement get(Req r) throws IOException {
        String name = r.path().substring("/files/".length());
        byte[] bytes = data.files.get(name);
        if (bytes == null && name.matches("icons/[0-9A-Fa-f]{6}\\.png")) {
            bytes = icon(Integer.parseInt(name.substring(6, 12), 16));
        } else if (bytes == null && name.matches("videos/[\\w.-]+")) {
            Path file = data.mediaDir.resolve(name.substring(7));
            bytes = Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
        }
        if (bytes == null) {
            throw fail(404, "File not found.");
        }
        r.send(200, contentType(name), bytes);
        return null;
    }

    private static byte[] icon(int rgb) throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 48; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private JsonElement put(Req r) throws IOException {
        String unique = r.path().substring("/uploads/".length());
        Long until = data.pendingUploads.remove(unique);
        if (until == null || until < System.currentTimeMillis()) {
            throw fail(403, "The upload address is not valid or has expired.");
        }
        data.files.put("submissions/" + unique, r.raw);
        LmsServer.log("stored upload " + unique + " (" + r.raw.length + " bytes)");
        r.send(200, "text/plain", new byte[0]);
        return null;
    }
}
