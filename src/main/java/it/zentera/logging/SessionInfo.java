/*
 * Formats who generated a logged operation as text that Tracer.log writes before the Azione block.
 * The five-argument constructor writes one line of generator and user fields. The nine-argument
 * one delegates to it and then appends a second line of client fields. Null values become "*", and
 * fields are separated by " , ".
 */
package it.zentera.logging;

import java.io.Serializable;

public class SessionInfo implements Serializable
{
    private StringBuffer buffer;

    public SessionInfo
            (
                    String ipGeneratore,
                    String hostnameGeneratore,
                    String utenzaApplicativa,
                    String applicativoClient,
                    String profiloUtente
            )
    {
        buffer = new StringBuffer();
        // Example: ("h1", null, "u1", "app", "p1") yields "IP GENERATORE: h1 , HOSTNAME
        // GENERATORE: * , UTENZA APPLICATIVA: u1 , APPLICATIVO CLIENT: app , PROFILO UTENTE: p1"
        // followed by a line break.
        buffer.
                append("IP GENERATORE: ").
                append(ipGeneratore != null ? ipGeneratore : "*").
                append(" , ").
                append("HOSTNAME GENERATORE: ").
                append(hostnameGeneratore != null ? hostnameGeneratore : "*").
                append(" , ").
                append("UTENZA APPLICATIVA: ").
                append(utenzaApplicativa != null ? utenzaApplicativa : "*").
                append(" , ").
                append("APPLICATIVO CLIENT: ").
                append(applicativoClient != null ? applicativoClient : "*").
                append(" , ").
                append("PROFILO UTENTE: ").
                append(profiloUtente != null ? profiloUtente : "*").
                append(Tracer.aCapo);
    }

    /**
     * The output order differs from the parameter order: IP SORGENTE is written before UTENZA
     * CLIENT, although utenzaClient comes first among the parameters.
     */
    public SessionInfo
            (
                    String ipGeneratore,
                    String hostnameGeneratore,
                    String utenzaApplicativa,
                    String applicativoClient,
                    String profiloUtente,
                    String ipClient,
                    String hostnameClient,
                    String utenzaClient,
                    String ipSorgente
            )
    {
        // The delegated constructor ends its line with aCapo, so the client fields below start on
        // a new line. The last field closes that line too.
        this(ipGeneratore, hostnameGeneratore, utenzaApplicativa, applicativoClient, profiloUtente);
        buffer.append("IP CLIENT: ").append(ipClient != null ? ipClient : "*").
                append(" , ");
        buffer.append("HOSTNAME CLIENT: ").append(hostnameClient != null ? hostnameClient : "*").
                append(" , ");
        buffer.append("IP SORGENTE: ").append(ipSorgente != null ? ipSorgente : "*").
                append(" , ");
        buffer.append("UTENZA CLIENT: ").
                append(utenzaClient != null ? utenzaClient : "*").
                append(Tracer.aCapo);
    }

    /**
     * Returns the live buffer, not a copy.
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
