/*
 * Checks the text blocks that Azione and SessionInfo render and the two-way lookup of MappaCodici.
 * Azione keeps its code tables in static state set by Azione.setMappe, so the @Before method
 * installs the same small tables before each test. N is the line separator taken from
 * Tracer.aCapo, which ends every expected line.
 */
package it.zentera.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

/**
 * The texts of Azione and SessionInfo, and the code tables behind Azione.
 */
public class RecordTest
{
    private static final String N = Tracer.aCapo;
    private Hashtable azioni;

    /**
     * Only action 1 and outcome 0 are mapped, so any other code or description goes down the
     * missing-entry path.
     */
    @Before
    public void mappe()
    {
        azioni = new Hashtable();
        azioni.put(new Integer(1), "LOGIN");
        Hashtable esiti = new Hashtable();
        esiti.put(new Integer(0), "OK");
        Azione.setMappe(azioni, esiti);
    }

    /**
     * With code 99 unmapped, the expected heading is OPERAZIONE RICHIESTA rather than AZIONE. Null
     * parameters print as {}, and a null object or outcome prints as *.
     */
    @Test
    public void azioneByCodesPrintsUnmappedCodesAndPlaceholders()
    {
        assertEquals("OPERAZIONE RICHIESTA: " + N
                + "    CODICE_AZIONE:   99" + N
                + "    PARAMETRI:       {}" + N
                + "    OGGETTO:         *" + N
                + "    RETCODE:         0" + N
                + "    ESITO:           *" + N,
                new Azione(99, null, 0, null, null).toString());
    }

    /**
     * LOGIN resolves to code 1, while KO is absent from the outcome table and therefore yields
     * retcode -1.
     */
    @Test
    public void azioneByDescriptionsLooksUpTheCodes()
    {
        Map parametri = new HashMap();
        parametri.put("id", "7");
        assertEquals("AZIONE: " + N
                + "    CODICE_AZIONE:   1" + N
                + "    PARAMETRI:       {id=7}" + N
                + "    OGGETTO:         conto" + N
                + "    RETCODE:         -1" + N
                + "    ESITO:           negato" + N,
                new Azione("LOGIN", parametri, "KO", "conto", "negato").toString());
    }

    /**
     * The five-argument constructor gives only the generator line, and the nine-argument one adds
     * a client line, where nulls again print as *.
     */
    @Test
    public void sessionInfoPutsTheClientFieldsOnTheSecondLine()
    {
        String generatore = "IP GENERATORE: 10.0.0.1 , HOSTNAME GENERATORE: * , UTENZA APPLICATIVA: utente"
                + " , APPLICATIVO CLIENT: app , PROFILO UTENTE: *" + N;
        assertEquals(generatore, new SessionInfo("10.0.0.1", null, "utente", "app", null).toString());
        assertEquals(generatore + "IP CLIENT: 10.0.0.2 , HOSTNAME CLIENT: * , IP SORGENTE: 10.0.0.3"
                + " , UTENZA CLIENT: *" + N,
                new SessionInfo("10.0.0.1", null, "utente", "app", null, "10.0.0.2", null, null, "10.0.0.3")
                        .toString());
    }

    /**
     * A code with no entry gives null, and a description with no entry gives -1.
     */
    @Test
    public void mappaCodiciLooksUpBothWays()
    {
        MappaCodici mappa = new MappaCodici(azioni);
        assertEquals("LOGIN", mappa.getDescription(1));
        assertEquals(1, mappa.getCode("LOGIN"));
        assertNull(mappa.getDescription(2));
        assertEquals(-1, mappa.getCode("LOGOUT"));
    }
}
