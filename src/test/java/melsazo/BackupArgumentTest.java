/*
 * Starts the program in a separate JVM with a temporary data directory and backup target. It waits
 * for the run to end, then checks that exactly one zip appears whose entries hold the data files
 * under the data directory's own name.
 */
package melsazo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.Test;

/**
 * The start argument backup=&lt;dir&gt; writes the zip of the data directory and ends the program.
 */
class BackupArgumentTest {

    @Test
    void backupArgumentWritesZipOfDataFiles() throws Exception {
        Path data = Files.createTempDirectory("core-data");
        // One top-level file and one nested file, so the zip must include subdirectories.
        Files.writeString(data.resolve("DATA014"), "<settings/>");
        Files.createDirectories(data.resolve("images"));
        Files.writeString(data.resolve("images").resolve("logo.png"), "png");
        Path target = Files.createTempDirectory("core-backup");

        // Uses the same java executable and classpath as the test. Headless mode keeps AWT from
        // needing a display. pfad= carries the temporary data directory and backup= carries the
        // target.
        Process p = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                "-Djava.awt.headless=true", "-cp", System.getProperty("java.class.path"),
                "melsazo.TmRechnungstoolCloud", "pfad=" + data, "backup=" + target)
                .redirectErrorStream(true).start();
        // Reading the whole output before waiting keeps a full pipe from blocking the child
        // process. readAllBytes returns only when the process closes its output.
        String output = new String(p.getInputStream().readAllBytes());
        // waitFor returns false if the process is still running after 60 seconds.
        assertTrue(p.waitFor(60, TimeUnit.SECONDS));
        assertTrue(output.contains("Backup is done"), output);

        File[] zips = target.toFile().listFiles((dir, name) -> name.endsWith(".zip"));
        assertEquals(1, zips.length);
        List<String> names = new ArrayList<>();
        try (ZipFile zip = new ZipFile(zips[0])) {
            names.addAll(Collections.list(zip.entries()).stream().map(e -> e.getName()).toList());
        }
        // Entries are prefixed with the data folder's name, for example core-data123/DATA014.
        String dir = data.getFileName().toString();
        assertTrue(names.contains(dir + "/DATA014"), names.toString());
        assertTrue(names.contains(dir + "/images/logo.png"), names.toString());
    }
}
