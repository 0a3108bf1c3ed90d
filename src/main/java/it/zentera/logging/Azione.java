/*
 * Builds a multi-line text block that describes one requested operation, for Tracer to log after a
 * SessionInfo block. One constructor takes numeric action and result codes and only checks them
 * against the code maps. The other takes descriptions and writes the codes looked up from them.
 * Both maps are static and shared by every instance. setMappe, which Tracer.configure calls, must
 * run before any constructor, or the map fields are still null.
 */
package it.zentera.logging;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class Azione implements Serializable
{
    private StringBuffer buffer;
    /**
     * Code-to-description table shared by all instances, replaced as a whole by setMappe.
     */
    private static MappaCodici azioni;
    private static MappaCodici esiti;

    /**
     * Replaces both maps for every later instance. Keys must be Integer and values String, because
     * MappaCodici casts them that way.
     */
    public static void setMappe(Hashtable azioni, Hashtable esiti)
    {
        Azione.azioni = new MappaCodici(azioni);
        Azione.esiti = new MappaCodici(esiti);
    }

    public Azione
            (
                    int codiceAzione,
                    Map parametri,
                    int retCode,
                    String oggetto,
                    String esito
            )
    {
        // verifica dei codici: segnala su console quelli non mappati
        Azione.azioni.getDescription(codiceAzione);
        // The return values are discarded, so these lookups only print unknown codes on the
        // console. The numbers are written as given either way.
        Azione.esiti.getDescription(retCode);
        buffer = new StringBuffer();
        buffer.append("OPERAZIONE RICHIESTA: ").append(Tracer.aCapo);
        buffer.append("    ").append("CODICE_AZIONE:   ").append(codiceAzione).append(Tracer.aCapo);
        // A null parametri prints as an empty map, "{}". Each line ends with Tracer.aCapo so the
        // block can follow the session block directly.
        buffer.append("    ").append("PARAMETRI:       ").append(parametri==null?new HashMap():parametri).
                append(Tracer.aCapo);
        buffer.append("    ").append("OGGETTO:         ").append(oggetto!=null?oggetto:"*").append(Tracer.aCapo);
        buffer.append("    ").append("RETCODE:         ").append(retCode).append(Tracer.aCapo);
        buffer.append("    ").append("ESITO:           ").append(esito!=null?esito:"*").append(Tracer.aCapo);
    }

    public Azione
            (
                    String descrizioneAzione,
                    Map parametri,
                    String descrizioneEsito,
                    String oggetto,
                    String esito
            )
    {
        buffer = new StringBuffer();
        // The header here reads "AZIONE", unlike the "OPERAZIONE RICHIESTA" header of the
        // code-based constructor.
        buffer.append("AZIONE: ").append(Tracer.aCapo);
        // An unknown description makes getCode return -1, so the line reads "CODICE_AZIONE:   -1".
        buffer.append("    ").append("CODICE_AZIONE:   ").append(azioni.getCode(descrizioneAzione)).
                append(Tracer.aCapo);
        buffer.append("    ").append("PARAMETRI:       ").append(parametri==null?new HashMap():parametri).
                append(Tracer.aCapo);
        buffer.append("    ").append("OGGETTO:         ").append(oggetto!=null?oggetto:"*").append(Tracer.aCapo);
        buffer.append("    ").append("RETCODE:         ").append(esiti.getCode(descrizioneEsito)).
                append(Tracer.aCapo);
        buffer.append("    ").append("ESITO:           ").append(esito!=null?esito:"*").append(Tracer.aCapo);
    }

    /**
     * Returns the live buffer, so appending to it changes what toString and later logs show.
     */
    public StringBuffer getBuffer()
    {
        return buffer;
    }

    public String toString()
    {
        return buffer.toString();
    }
}
