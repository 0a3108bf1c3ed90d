/*
 * Static front end over a log4j Logger. configure must be called before any log call. It
 * optionally applies a log4j property setup, attaches a dated file appender described by the
 * tracciamento.* properties, installs the Azione code maps and writes a start record.
 * log(SessionInfo, Azione) joins both text blocks into one INFO record that ends with END INFO.
 * main loads two property files, configures the logger and logs the same sample record twice.
 */
package it.zentera.logging;

import biz.minaret.log4j.DatedFileAppender;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;

import org.apache.log4j.Appender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.PropertyConfigurator;

public class Tracer
{
    private static Logger log;
    /**
     * The platform line separator, read once when the class initializes. Azione and SessionInfo
     * end each line with it.
     */
    public static String aCapo;

    static
    {
        Tracer.aCapo = System.getProperty("line.separator");
    }

    public static void configure(Properties appenderParams, Properties logParams, Hashtable azioni,
                                 Hashtable esiti)
    {
        // A null logParams skips PropertyConfigurator and leaves the current log4j setup in place.
        // appenderParams must not be null.
        if (logParams != null)
            PropertyConfigurator.configure(logParams);
        Appender appender =
                new DatedFileAppender
                        (
                                appenderParams.getProperty("tracciamento.dir"),
                                appenderParams.getProperty("tracciamento.fileName"),
                                ".log"
                        );
        appender.setLayout(new PatternLayout(appenderParams.getProperty("tracciamento.pattern")));
        // The logger is named after the file name. Turning additivity off keeps its records out of
        // parent appenders, so they reach only this file.
        Tracer.log = Logger.getLogger(appenderParams.getProperty("tracciamento.fileName"));
        Tracer.log.addAppender(appender);
        Tracer.log.setLevel(Level.ALL);
        Tracer.log.setAdditivity(false);
        // This runs before the start record, so Azione constructors work as soon as configure
        // returns.
        Azione.setMappe(azioni, esiti);
        Tracer.log.info("STARTED!");
    }

    public static void log(String msg)
    {
        // Before configure, log is null and this throws NullPointerException.
        Tracer.log.info(msg);
    }

    public static void log(SessionInfo infoSessione, Azione azione)
    {
        StringBuffer logString = new StringBuffer();
        // The leading space and line break put the session block on its own line within the
        // record.
        logString.append(" ").append(Tracer.aCapo).
                append(infoSessione).
                append(azione).
                append("END INFO").append(Tracer.aCapo);
        Tracer.log.info(logString.toString());
    }

    private Tracer()
    {
        super();
    }
    
    public static void main(String[] args)
    {
        Properties appenderParams = new Properties();
        Properties logParams = new Properties();
        FileInputStream inStream = null;
        try
        {
            inStream = new FileInputStream("C:/base.properties");
            appenderParams.load(inStream);
            inStream.close();
            inStream = new FileInputStream("C:/config.properties");
            logParams.load(inStream);
            // With empty maps, codes 10 and 11 below are both reported on the console as unmapped.
            Tracer.configure(appenderParams, logParams, new Hashtable(), new Hashtable());
            Azione azione = new Azione(10, new HashMap(), 11, "TEST", "OK");
            SessionInfo infoSes = new SessionInfo("pippo", "pippo", "pippo", "pippo", "pippo");
            Tracer.log(infoSes,azione);
            Tracer.log(infoSes,azione);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        finally
        {
            if (inStream != null)
                try {inStream.close();}
                catch(IOException ex1) {}
        }
    }
}
