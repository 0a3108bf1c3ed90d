/*
 * Stand-in for biz.minaret.log4j.DatedFileAppender, which no package registry serves. Written from
 * Tracer's call alone: a log4j FileAppender that writes into <directory>/<prefix><yyyy-MM-dd><suffix>
 * for each event's day and moves on to the next day's file when the day changes.
 */
package biz.minaret.log4j;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.FileAppender;
import org.apache.log4j.spi.ErrorCode;
import org.apache.log4j.spi.LoggingEvent;

public class DatedFileAppender extends FileAppender
{
    private String directory;
    private String prefix;
    private String suffix;
    private String giorno;
    private SimpleDateFormat formatoGiorno = new SimpleDateFormat("yyyy-MM-dd");

    public DatedFileAppender(String directory, String prefix, String suffix)
    {
        super();
        this.directory = directory;
        this.prefix = prefix;
        this.suffix = suffix;
    }

    public void append(LoggingEvent event)
    {
        String giornoEvento = formatoGiorno.format(new Date(event.timeStamp));
        if (!giornoEvento.equals(giorno))
        {
            try
            {
                // FileAppender creates the missing folder and closes the previous day's file.
                setFile(new File(directory, prefix + giornoEvento + suffix).getPath(), true, bufferedIO,
                        bufferSize);
                giorno = giornoEvento;
            }
            catch (IOException ex)
            {
                errorHandler.error("Cannot open the log file for " + giornoEvento, ex,
                        ErrorCode.FILE_OPEN_FAILURE);
                return;
            }
        }
        super.append(event);
    }
}
