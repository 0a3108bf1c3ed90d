/*
 * Exercises Tracer end to end by reading back the dated log file that it writes. configura points
 * each test at a new temporary folder and returns the file expected for today,
 * log/<fileName><yyyy-MM-dd>.log. The assertions then compare the file's content, which starts
 * with the STARTED! line that configure writes.
 */
package it.zentera.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Each test configures its own file name: the logger is static and named after it.
 */
public class TracerTest
{
    private static final String N = Tracer.aCapo;

    @Rule
    public TemporaryFolder cartella = new TemporaryFolder();

    /**
     * Reads the whole file and decodes it with the platform default charset.
     */
    static String leggi(File file) throws IOException
    {
        return new String(Files.readAllBytes(file.toPath()));
    }

    /**
     * Formats the current date the same way it appears in the log file name.
     */
    static String oggi()
    {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private File configura(String fileName)
    {
        Properties appenderParams = new Properties();
        // The "log" subfolder does not exist yet.
        appenderParams.setProperty("tracciamento.dir", new File(cartella.getRoot(), "log").getPath());
        appenderParams.setProperty("tracciamento.fileName", fileName);
        // With the layout [%p] %m%n, each message becomes one line, such as "[INFO] ciao" followed
        // by the separator.
        appenderParams.setProperty("tracciamento.pattern", "[%p] %m%n");
        Hashtable azioni = new Hashtable();
        azioni.put(new Integer(1), "LOGIN");
        Tracer.configure(appenderParams, null, azioni, new Hashtable());
        return new File(cartella.getRoot(), "log/" + fileName + oggi() + ".log");
    }

    @Test
    public void configureWritesStartedIntoTheDatedFile() throws IOException
    {
        assertEquals("[INFO] STARTED!" + N, leggi(configura("avvio")));
    }

    @Test
    public void logAppendsTheMessage() throws IOException
    {
        File file = configura("messaggio");
        Tracer.log("ciao");
        assertEquals("[INFO] STARTED!" + N + "[INFO] ciao" + N, leggi(file));
    }

    /**
     * A record is expected as an INFO line holding a single space, then the session text, the
     * action text, END INFO and an empty line.
     */
    @Test
    public void logWritesSessionThenActionThenEndInfo() throws IOException
    {
        File file = configura("record");
        SessionInfo sessione = new SessionInfo("10.0.0.1", "host", "utente", "app", "admin");
        Azione azione = new Azione(1, null, 0, "conto", "OK");
        Tracer.log(sessione, azione);
        assertEquals("[INFO] STARTED!" + N + "[INFO]  " + N + sessione + azione + "END INFO" + N + N,
                leggi(file));
    }

    /**
     * main is expected to read base.properties and config.properties from C:, so the test copies
     * both from the project's conf folder under the basedir system property.
     */
    @Test
    public void mainLogsTheSampleRecordTwice() throws IOException
    {
        // Runs in surefire's working folder, where "C:/..." is a relative path.
        new File("C:").mkdirs();
        String[] nomi = {"base.properties", "config.properties"};
        for (int i = 0; i < nomi.length; i++)
            Files.copy(Paths.get(System.getProperty("basedir"), "conf", nomi[i]), Paths.get("C:", nomi[i]),
                    StandardCopyOption.REPLACE_EXISTING);
        File file = new File("log/tracciamento" + oggi() + ".log");
        // Deleting today's file first means the counts below include only what this run writes.
        file.delete();
        Tracer.main(new String[0]);
        String testo = leggi(file);
        assertTrue(testo.contains("STARTED!"));
        // split with limit -1 keeps trailing empty pieces, so the number of pieces minus one is
        // the number of occurrences. For example, "aXbX" split on X gives a, b and an empty
        // string, and 3 - 1 = 2.
        assertEquals(2, testo.split("CODICE_AZIONE:   10" + N, -1).length - 1);
        assertEquals(2, testo.split("END INFO" + N, -1).length - 1);
    }
}
