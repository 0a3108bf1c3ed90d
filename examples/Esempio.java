/*
 * A calling program: configures the tracer with two code tables, then logs one message and two
 * records into target/log/esempio<yyyy-MM-dd>.log.
 */
import it.zentera.logging.Azione;
import it.zentera.logging.SessionInfo;
import it.zentera.logging.Tracer;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;

public class Esempio
{
    public static void main(String[] args)
    {
        // The three properties give the log folder, the file-name prefix that the date and ".log"
        // follow, and the log4j layout pattern.
        Properties appenderParams = new Properties();
        appenderParams.setProperty("tracciamento.dir", "target/log");
        appenderParams.setProperty("tracciamento.fileName", "esempio");
        appenderParams.setProperty("tracciamento.pattern", "%d %-5p %m%n");
        // The action and outcome tables map Integer codes to descriptions, and Azione looks codes
        // up in them in both directions.
        Hashtable azioni = new Hashtable();
        azioni.put(new Integer(1), "LOGIN");
        azioni.put(new Integer(2), "BONIFICO");
        Hashtable esiti = new Hashtable();
        esiti.put(new Integer(0), "OK");
        esiti.put(new Integer(1), "KO");
        Tracer.configure(appenderParams, null, azioni, esiti);

        SessionInfo sessione = new SessionInfo("10.0.0.1", "srv01", "app_user", "portale", "operatore",
                "10.0.0.20", "pc-rossi", "mrossi", "10.0.0.20");
        Tracer.log("Sessione aperta");
        // This action is built from codes, so action 1 and retcode 0 appear in the record as
        // numbers.
        Tracer.log(sessione, new Azione(1, null, 0, "utente mrossi", "accesso consentito"));
        Map parametri = new HashMap();
        parametri.put("importo", "100.00");
        // This action is built from descriptions, so BONIFICO and KO become codes 2 and 1 through
        // the tables configured above.
        Tracer.log(sessione, new Azione("BONIFICO", parametri, "KO", "conto 42", "fondi insufficienti"));
    }
}
